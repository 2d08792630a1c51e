/*
 * Shows one order to a worker and lets the worker grab, complete or cancel it. initViews reads the
 * intent extras, shows the buttons for the passed state and starts the detail request. When that
 * request returns an order, initPageData fills the labels and image grid, re-applies the buttons
 * from the server state, and starts location plus geocoding for an order without coordinates. The
 * location and geocode callbacks share latStart and latEnd; whichever finds both set draws the
 * start and end markers and starts a driving route search. Grab, complete and cancel each run an
 * asynchronous request whose success updates the buttons and orderInfo's Clzt and sends a
 * broadcast.
 */
package com.quarinor.worker.ui.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.base.future.core.AgnettyFuture;
import com.android.agm.lib.base.future.core.AgnettyResult;
import com.android.agm.lib.base.utils.UtilLog;
import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.AddressInfo;
import com.quarinor.worker.data.bean.base.LocationInfo;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.future.base.OuerFutureListener;
import com.quarinor.worker.system.global.XunApplication;
import com.quarinor.worker.system.global.XunDispatcher;
import com.quarinor.worker.ui.adapter.ImageGridAdapter;
import com.quarinor.worker.ui.dialog.CHintDialog;
import com.quarinor.worker.ui.dialog.NativeDialog;
import com.quarinor.worker.utils.UtilBaiduMap;
import com.quarinor.worker.utils.UtilOuer;
import com.quarinor.worker.utils.overlayutil.DrivingRouteOverlay;
import com.quarinor.worker.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：订单详情页面
 */

public class OrderDetailsActivity extends BaseSystemActivity {
    /**
     * Set to this activity in initViews and used as the Context for dialogs, toasts, dispatch
     * calls and map services, including from inside the anonymous listeners.
     */
    private Activity mAct;

    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_right_btn)
    ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right)
    TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right)
    LinearLayout topTitleLlRight;
    @Bind(R.id.item_order_tv_goods_type)
    TextView itemOrderTvGoodsType;
    @Bind(R.id.item_order_tv_type)
    TextView itemOrderTvType;
    @Bind(R.id.item_order_tv_state)
    TextView itemOrderTvState;
    @Bind(R.id.item_order_tv_time)
    TextView itemOrderTvTime;
    @Bind(R.id.item_order_tv_address)
    TextView itemOrderTvAddress;
    @Bind(R.id.item_order_tv_phone)
    TextView itemOrderTvPhone;
    @Bind(R.id.order_detail_ll_top)
    LinearLayout orderDetailLlTop;
    /**
     * The activity forwards onResume, onPause and onDestroy to this view; after onDestroy the
     * field is null.
     */
    @Bind(R.id.detail_map_view)
    MapView mMapView;
    /**
     * Its text follows the order state, and onViewClicked grabs the order when Clzt is "2" and
     * completes it when Clzt is "1".
     */
    @Bind(R.id.order_detail_tv_grab_order)
    TextView mTvGrabOrder;
    @Bind(R.id.item_order_img_gridview)
    MyGridView imgGridView;
    @Bind(R.id.item_order_tv_contacts)
    TextView itemOrderTvContacts;
    @Bind(R.id.order_detail_tv_navigation)
    TextView mTvNavigation;
    @Bind(R.id.order_detail_ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Null until initLocation runs, which happens only after order details load, so the location
     * callback and onDestroy check it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Holds the first route line of the latest successful driving search.
     */
    private DrivingRouteLine drivingRouteLine;
    /**
     * Also null until initLocation; onDestroy stops it only when set.
     */
    private LocationClient mLocationClient;
    private BDMapLocationListener mapListener;
    /**
     * City name and street address from the latest location fix; startAddress becomes the start
     * label in the navigation dialog.
     */
    private String mCity;
    private String startAddress;
    /**
     * From the "goMain" extra, default false; when true the back button opens the main activity
     * before finishing.
     */
    private boolean goMain=false;
    /**
     * Taken from orderInfo in initPageData; it supplies the geocode input, the navigation end
     * label and the info-window text.
     */
    private AddressInfo addressInfo;
    /**
     * Null until the detail request completes with a result; the grab/complete tap checks it, and
     * submit and cancel rewrite its Clzt so the next tap takes the matching path.
     */
    private OrderInfo orderInfo;
    private ImageGridAdapter imgAdapter;
    /**
     * orderId first comes from the intent and is then replaced by the loaded order's number;
     * orderState is the intent's state and only shapes the buttons shown before details load.
     */
    private String userId, orderId, orderState;
    /**
     * List position sent back in the submit and cancel broadcasts. It is -1 when the caller gives
     * no "index" extra.
     */
    private int index;
    /**
     * latStart comes from the location fix and latEnd from the order's stored coordinates or from
     * geocoding; markers, route search and navigation all wait until both are set.
     */
    private LatLng latStart, latEnd;
    /**
     * Boxed values parsed from the address strings; each stays null when its string is empty.
     */
    private Double latitude, longitude;
    /**
     * Set on each showInfoWindow call to the options and markers of the latest start and end
     * points.
     */
    private MarkerOptions startMarkerOptions, endMarkerOptions;
    private Marker startMarker, endMarker;
    private GeoCoder mGeoCoder;
    private InfoWindow mInfoWindow;
    /**
     * Inflated once by getInfoWindowView and reused on later calls.
     */
    private View infoView;
    private RoutePlanSearch routePlanSearch;

    @Override
    protected void initLayout() {
        // ButterKnife.bind in initViews searches this content view, so it must be set before that
        // call.
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initViews() {
        // Must come first: every view field below is null until this binds it.
        ButterKnife.bind(this);
        mAct = OrderDetailsActivity.this;
        goMain=getIntent().getBooleanExtra("goMain",false);
        orderId = getIntent().getStringExtra("orderId");
        orderState = getIntent().getStringExtra("orderState");
        index = getIntent().getIntExtra("index", -1);
        // The user id is read once here and sent with the grab, complete and cancel requests.
        userId = XunApplication.mUser.getUserId();
        topTitleText.setText(R.string.order_title_details);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);

        // The grab button starts hidden and each state branch re-shows what it needs. State "1"
        // shows the cancel text in the title, the complete button and navigation; "2" shows only
        // the confirm button; "3" hides the whole bottom bar and marks the state completed. Any
        // other value keeps the button hidden.
        mTvGrabOrder.setVisibility(View.GONE);
        if (orderState.equals("1")) {
            topTitleTxtRight.setText(R.string.order_text_cancel_order);
            topTitleTxtRight.setVisibility(View.VISIBLE);
            mTvGrabOrder.setText(R.string.order_text_completed_order);
            mTvGrabOrder.setVisibility(View.VISIBLE);
            mTvNavigation.setVisibility(View.VISIBLE);
        } else if (orderState.equals("2")) {
            mTvGrabOrder.setText(R.string.main_text_confirm_order);
            mTvGrabOrder.setVisibility(View.VISIBLE);
        } else if (orderState.equals("3")) {
            mLlBottom.setVisibility(View.GONE);
            itemOrderTvState.setText(R.string.order_text_completed);
        }
        // Created with no data; initPageData later passes in the order's pictures through update.
        imgAdapter = new ImageGridAdapter(mAct, null, false);
        imgGridView.setAdapter(imgAdapter);

        // The fix itself is requested later in initLocation, after details load; here only the GPS
        // check runs.
        if (!UtilOuer.isOpen(mAct)) {
            UtilOuer.openGPS(mAct);
        }
        // Everything that depends on the order, including the map, starts from this request's
        // completion.
        getOrderDetails();
    }

    @Override
    protected void initSystem() {

    }

    /**
     * A single handler for the four clickable views; the ViewBinder registers it on each, and it
     * branches on the view id.
     */
    @OnClick({R.id.order_detail_tv_grab_order, R.id.top_title_txt_right, R.id.order_detail_tv_navigation, R.id.top_title_left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_tv_grab_order:
                // Without a logged-in user the tap opens login and nothing else runs.
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct,false);
                    return;
                }
                // Depends on the loaded orderInfo, so a tap before it has loaded does nothing. Clzt
                // "2" submits at once, "1" asks for confirmation before completing, and any other
                // value does nothing.
                if (orderInfo == null) {
                    return;
                }
                if (orderInfo.getClzt().equals("2")) {
                    submitOrder();
                } else if (orderInfo.getClzt().equals("1")) {
                    // The left button's callback is empty and the right one completes the order.
                    CHintDialog dialog = new CHintDialog(mAct, R.style.res_theme_dialog_base);
                    dialog.setMessage("您确定要完成订单");
                    dialog.show();
                    dialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {
                                                   @Override
                                                   public void onLeft() {

                                                   }
                                               },
                            new CHintDialog.OnBtnRightListener() {
                                @Override
                                public void onRight() {
                                    completeOrder();
                                }
                            });
                }
                break;

            case R.id.top_title_txt_right:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct,false);
                    return;
                }
                // The confirmation dialog's right button runs cancelOrder; its left callback is
                // empty.
                CHintDialog dialog = new CHintDialog(mAct, R.style.res_theme_dialog_base);
                dialog.setMessage("您确定要取消订单");
                dialog.show();
                dialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {
                                               @Override
                                               public void onLeft() {

                                               }
                                           },
                        new CHintDialog.OnBtnRightListener() {
                            @Override
                            public void onRight() {
                                cancelOrder();
                            }
                        });
                break;

            case R.id.order_detail_tv_navigation:
                // Needs both the device fix and the order location, so a tap before both are known
                // does nothing. The start label is the current street address, the end label the
                // order address.
                if (latStart == null || latEnd == null) {
                    return;
                }
                // addressInfo is non-null here, since latEnd is set only after initPageData has
                // assigned it.
                LocationInfo locationStart = new LocationInfo(latStart.latitude, latStart.longitude, startAddress);
                LocationInfo locationEnd = new LocationInfo(latEnd.latitude, latEnd.longitude, addressInfo.getAddress());

                NativeDialog msgDialog = new NativeDialog(mAct, locationStart, locationEnd);
                msgDialog.show();
                break;
            case R.id.top_title_left_btn:
                // With goMain set, the main activity is opened before this one finishes.
                if (goMain){
                    XunDispatcher.goMainActivity(mAct);
                }
                finish();
                break;
        }
    }

    /**
     * Requires a non-null orderInfo. It also replaces orderId with the loaded order number, so
     * later grab, complete and cancel requests send that number.
     */
    private void initPageData() {
        orderId = orderInfo.getOrder_number();
        // Order_class "1" adds only the dimensions that are present. For example, length "2",
        // empty width and height "3" give mLength "长：2*", mWidth "" and mHeight "高：3", so the
        // label ends in "(长：2*高：3)".
        if (orderInfo.getOrder_class().equals("1")) {
            String mLength = "", mWidth = "", mHeight = "";
            if (UtilString.isNotEmpty(orderInfo.getPro_length()))
                mLength = "长：" + orderInfo.getPro_length() + "*";
            if (UtilString.isNotEmpty(orderInfo.getPro_width()))
                mWidth = "宽：" + orderInfo.getPro_width() + "*";
            if (UtilString.isNotEmpty(orderInfo.getPro_height()))
                mHeight = "高：" + orderInfo.getPro_height();
            String mDetails = "大件:" + orderInfo.getOrder_detailed() + "(" + mLength + mWidth + mHeight + ")";
            itemOrderTvGoodsType.setText(mDetails);
        } else if (orderInfo.getOrder_class().equals("2")) {
            itemOrderTvGoodsType.setText("小件：" + orderInfo.getOrder_detailed());
        }
        // Here and below, a label is only overwritten when the server value is non-empty, so an
        // empty value keeps the layout's text.
        if (UtilString.isNotEmpty(orderInfo.getSm_time()))
            itemOrderTvTime.setText(orderInfo.getSm_time());
        // Every address read below goes through addressInfo, so the order must carry a user
        // address.
        addressInfo = orderInfo.getUserAddress();
        if (UtilString.isNotEmpty(addressInfo.getAddress()))
            itemOrderTvAddress.setText(addressInfo.getAddress());
        if (UtilString.isNotEmpty(addressInfo.getContacts()))
            itemOrderTvContacts.setText(addressInfo.getContacts());
        if (UtilString.isNotEmpty(addressInfo.getTel()))
            itemOrderTvPhone.setText(addressInfo.getTel());
        // The picture string is turned into a list by UtilString.convertStrToList and handed to
        // the grid adapter.
        if (UtilString.isNotEmpty(orderInfo.getPic()))
            imgAdapter.update(UtilString.convertStrToList(orderInfo.getPic()));

        // The else pairs with the inner if: type "1" shows instant, any other non-empty type shows
        // appointment, and an empty type leaves the label as it was.
        if (UtilString.isNotEmpty(orderInfo.getOrder_type()))
            if (orderInfo.getOrder_type().equals("1"))
                itemOrderTvType.setText("即时");
            else
                itemOrderTvType.setText("预约");

        // Status "1", "2" and "3" map to in progress, completed and cancelled; other values leave
        // the label unchanged.
        if (UtilString.isNotEmpty(orderInfo.getOrder_status()))
            if (orderInfo.getOrder_status().equals("1")) {
                itemOrderTvState.setText("进行中");
            } else if (orderInfo.getOrder_status().equals("2")) {
                itemOrderTvState.setText("已完成");
            } else if (orderInfo.getOrder_status().equals("3")) {
                itemOrderTvState.setText("已取消");
            }

        // Applies the same button layout as initViews, this time from the server's Clzt instead of
        // the intent's state, on top of what initViews already set.
        if (UtilString.isNotEmpty(orderInfo.getClzt())) {
            if (orderInfo.getClzt().equals("1")) {
                topTitleTxtRight.setText(R.string.order_text_cancel_order);
                topTitleTxtRight.setVisibility(View.VISIBLE);
                mTvGrabOrder.setText(R.string.order_text_completed_order);
                mTvGrabOrder.setVisibility(View.VISIBLE);
                mTvNavigation.setVisibility(View.VISIBLE);
            } else if (orderInfo.getClzt().equals("2")) {
                mTvGrabOrder.setText(R.string.main_text_confirm_order);
                mTvGrabOrder.setVisibility(View.VISIBLE);
            } else if (orderInfo.getClzt().equals("3")) {
                mLlBottom.setVisibility(View.GONE);
                itemOrderTvState.setText(R.string.order_text_completed);
            }
        }
        // Double.valueOf throws NumberFormatException on a non-numeric string, and nothing here
        // catches it.
        if (UtilString.isNotEmpty(addressInfo.getLatitude()))
            latitude = Double.valueOf(addressInfo.getLatitude());
        if (UtilString.isNotEmpty(addressInfo.getLongitude()))
            longitude = Double.valueOf(addressInfo.getLongitude());
        // latEnd needs both strings. For example, latitude "39.9" with an empty longitude sets
        // latitude but leaves latEnd null, so the order falls back to geocoding.
        if (UtilString.isNotEmpty(addressInfo.getLatitude()) && UtilString.isNotEmpty(addressInfo.getLongitude()))
            latEnd = new LatLng(latitude, longitude);
        if (latEnd == null) {
            setGeoCoder();
        }
        // Location starts either way. Whichever of the location callback and the geocode callback
        // comes second, when latStart and latEnd are both known, draws the markers and starts the
        // route search.
        initLocation();
    }

    /**
     * Fetches the order by orderId and, on a result, fills the page through initPageData. Like
     * every request here, its future is passed to attachDestroyFutures.
     */
    private void getOrderDetails() {
        AgnettyFuture future = XunApplication.mOuerFuture.queryOrderDetails(orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                // The waiting dialog is shown at start and hidden in the complete, exception and
                // no-network callbacks.
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // A null attach, or an order whose toString is empty, skips initPageData and
                // leaves only what initViews set from the intent.
                orderInfo = (OrderInfo) result.getAttach();
                if (orderInfo != null && UtilString.isNotEmpty(orderInfo.toString())) {
                    initPageData();
                }

            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                setWaitingDialog(false);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Grabs the order. On a true result it shows the bottom bar with the complete button and
     * navigation, marks the order in progress and sends the submit broadcast with index; on false
     * it only shows a failure toast.
     */
    private void submitOrder() {
        AgnettyFuture future = XunApplication.mOuerFuture.submitOrder(userId, orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                // The attach is unboxed to boolean, so it must be a non-null Boolean.
                boolean flag = (boolean) result.getAttach();
                if (flag) {
                    mTvGrabOrder.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.VISIBLE);
                    mTvGrabOrder.setText(R.string.order_text_completed_order);
                    mTvGrabOrder.setVisibility(View.VISIBLE);
                    mTvNavigation.setVisibility(View.VISIBLE);
                    itemOrderTvState.setText("进行中");
                    // Clzt "1" sends the next tap on the same button to the completion dialog.
                    orderInfo.setClzt("1");
                    XunDispatcher.sendSubmitOrderBroadcast(mAct, index);
                    UtilOuer.toast(mAct, "抢单成功");
                } else {
                    UtilOuer.toast(mAct, "抢单失败，请重试");
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                UtilOuer.toast(mAct, "抢单异常，请重试");
                // String.valueOf turns a null message into the text "null" for the log.
                Log.e("抢单异常", String.valueOf(result.getException().getMessage()));
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Completes the order. On a true result it hides the bottom bar and the cancel text, marks the
     * order completed and sends the complete broadcast, which carries no index.
     */
    private void completeOrder() {
        AgnettyFuture future = XunApplication.mOuerFuture.completeOrder(userId, orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                boolean flag = (boolean) result.getAttach();
                if (flag) {
                    UtilOuer.toast(mAct, "订单已完成");
                    mLlBottom.setVisibility(View.GONE);
                    XunDispatcher.sendCompleteBroadcast(mAct);
                    topTitleTxtRight.setVisibility(View.GONE);
                    itemOrderTvState.setText(R.string.order_text_completed);

                } else {
                    UtilOuer.toast(mAct, "完成订单失败！请重试");
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                UtilOuer.toast(mAct, "完成订单异常，请重试！");
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Cancels the order. On a true result it hides navigation and the cancel text and turns the
     * button back into the confirm button.
     */
    private void cancelOrder() {
        AgnettyFuture future = XunApplication.mOuerFuture.cancelOrder(userId, orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
                boolean flag = (boolean) result.getAttach();
                if (flag) {
                    UtilOuer.toast(mAct, "取消成功");
                    // Clzt "2" makes the next tap on the button submit the order again.
                    orderInfo.setClzt("2");
                    mTvNavigation.setVisibility(View.GONE);
                    topTitleTxtRight.setVisibility(View.GONE);
                    mTvGrabOrder.setText(R.string.main_text_confirm_order);
                    // The order lists listen: the in-progress tab drops the row at index.
                    XunDispatcher.sendCancelOrderBroadcast(mAct, index);
                    // The row it named has been dropped, so a later grab reports no row.
                    index = -1;
                } else {
                    UtilOuer.toast(mAct, "取消失败，请重试！");
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setWaitingDialog(false);
                UtilOuer.toast(mAct, "取消异常，请重试！");
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }

    /**
     * Handles a location fix. It records the start point and address, centres the map, draws the
     * markers and starts a route search once latEnd is known, then stops the client.
     */
    private class BDMapLocationListener implements BDLocationListener {
        /**
         * A null fix, or a map not yet obtained, is ignored; the client then keeps running until a
         * usable fix arrives or onDestroy stops it.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            setWaitingDialog(false);
            if (bdLocation != null && mBaiduMap != null) {
                UtilLog.e(bdLocation.toString());

                // The location layer gets the fix's accuracy radius and direction as well as its
                // coordinates.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                mCity = bdLocation.getCity();
                startAddress = bdLocation.getAddrStr();
                latStart = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                // FOLLOWING mode keeps the map centred on the location point, with direction shown
                // and the default location icon, since the custom icon is null.
                MyLocationConfiguration configuration = new
                        MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                        true, null);
                mBaiduMap.setMyLocationConfigeration(configuration);
                mBaiduMap.setMyLocationEnabled(true);
                mBaiduMap.setMyLocationData(locData);

                // Centres on latStart at zoom level 14.
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(latStart)
                        .zoom(14)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.animateMapStatus(mMapStatusUpdate);

                // showInfoWindow clears the map. The route overlay arrives later from the
                // asynchronous search, so the clear does not remove it. Without latEnd yet, the
                // geocode result draws them.
                if (latEnd != null) {
                    showInfoWindow(latStart, latEnd);
                    startRouteSearch(latStart, latEnd);
                }
                // Applies the same centre and zoom at once after the animated change.
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                // Stopping after the first usable fix means later movement is not tracked on this
                // page.
                mLocationClient.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Each call destroys the previous RoutePlanSearch, creates a new one and stores it in
     * routePlanSearch, which onDestroy destroys.
     */
    private void startRouteSearch(LatLng start, LatLng end) {
        // Both nodes are raw coordinates, so no address matching is involved in the search.
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);

        if (routePlanSearch != null)
            routePlanSearch.destroy();
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Ambiguous addresses are only logged. An unfinished permission check retries with
                // the current latStart and latEnd, which destroys the current search object and
                // starts another. NO_ERROR draws the first route line, and any other error shows a
                // not-found toast.
                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    Log.d("baiduMap", "起终点或途经点地址有岐义");
                } else if (result.error == SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
                    Log.d("baiduMap", "权限鉴定未完成,再次尝试");
                    startRouteSearch(latStart, latEnd);
                } else {
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                            drivingRouteLine = result.getRouteLines().get(0);
                            // The overlay draws on mBaiduMap with the line colour and start and
                            // end icons set in MyDrivingRouteOverlay.
                            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    return false;
                                }
                            });
                            overlay.setData(result.getRouteLines().get(0));
                            overlay.addToMap();
                            overlay.zoomToSpan();
                        }
                    } else {
                        UtilOuer.toast(mAct, "抱歉，未找到结果");
                    }

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * Called once per detail load, from initPageData. It takes the map from mMapView, removes the
     * map view's child at index 1 and applies the options from UtilBaiduMap. It then registers the
     * listener before starting the client, so the first fix is delivered.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(mAct);
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mLocationClient.setLocOption(UtilBaiduMap.initLocation());
        mapListener = new BDMapLocationListener();

        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setTrafficEnabled(true);
        mLocationClient.registerLocationListener(mapListener);
        mLocationClient.start();
    }

    /**
     * Used only when the order has no stored coordinates. The result sets latEnd and, when the
     * location fix has already set latStart, draws the markers and starts a route search.
     */
    private void setGeoCoder() {
        // 初始化地理编码服务模块
        mGeoCoder = GeoCoder.newInstance();
        //地理编码路径的根据城市名称+地址详情，进行匹配距离
        GeoCodeOption geoCodeOption = new GeoCodeOption();
        // The geocoder matches the order's address within the order's city.
        geoCodeOption.city(addressInfo.getCity()).address(addressInfo.getAddress());

        mGeoCoder.geocode(geoCodeOption);
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // When the lookup gives no location, latEnd is null and the check below skips
                // drawing.
                latEnd = geoCodeResult.getLocation();
                if (latStart != null && latEnd != null) {
                    showInfoWindow(latStart, latEnd);
                    startRouteSearch(latStart, latEnd);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
    }

    public void nodeClick(View view) {

    }

    /**
     * Clears every overlay, including a route drawn earlier, then adds draggable start and end
     * markers at z-index 5 with the grow animation.
     */
    private void showInfoWindow(LatLng latLng, LatLng latLngEnd) {
        mBaiduMap.clear();
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start);
        BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end);

        startMarkerOptions = new MarkerOptions()
                .position(latLng)
                .icon(startIcon)
                .zIndex(5)//设置marker所在层级
                .draggable(true)//设置手势拖拽
                .animateType(MarkerOptions.MarkerAnimateType.grow);//设置动画样式

        endMarkerOptions = new MarkerOptions()
                .position(latLngEnd)
                .icon(endIcon)
                .zIndex(5)//设置marker所在层级
                .draggable(true)//设置手势拖拽
                .animateType(MarkerOptions.MarkerAnimateType.grow);

        List<OverlayOptions> optionsList = new ArrayList<>();
        optionsList.add(startMarkerOptions);
        optionsList.add(endMarkerOptions);

        startMarker = (Marker) mBaiduMap.addOverlay(startMarkerOptions);
        endMarker = (Marker) mBaiduMap.addOverlay(endMarkerOptions);

        mBaiduMap.addOverlays(optionsList);

        startIcon.recycle();
        endIcon.recycle();

    }

    /**
     * Inflates the pop-up layout on the first call and reuses it after that, at half opacity. The
     * contact and address texts are only overwritten when non-empty, so otherwise a reused view
     * keeps the previous values.
     */
    private View getInfoWindowView() {
        if (infoView == null) {
            infoView = LayoutInflater.from(mAct).inflate(R.layout.layout_map_pop, null);
        }
        infoView.setAlpha(0.5f);
        TextView tv_stationName = (TextView) infoView.findViewById(R.id.map_tv_station_name);
        TextView tv_stationAddr = (TextView) infoView.findViewById(R.id.map_tv_station_address);
        if (addressInfo != null) {
            if (UtilString.isNotEmpty(addressInfo.getContacts())) {
                tv_stationName.setText(addressInfo.getContacts());
            }
            if (UtilString.isNotEmpty(addressInfo.getAddress())) {
                tv_stationAddr.setText(addressInfo.getAddress());
            }
        }

        tv_stationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return infoView;
    }

    /**
     * Driving route overlay with the app's blue line and its own start and end point icons.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
            // ContextCompat resolves the colour resource against mAct on each call.
            return ContextCompat.getColor(mAct, R.color.common_blue);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.start_point);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.end_point);
        }
    }

    /**
     * Releases the route search, geocoder, location client and location layer before destroying
     * the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (routePlanSearch != null)
            routePlanSearch.destroy();
        // mGeoCoder exists only for an order without stored coordinates.
        if (mGeoCoder != null)
            mGeoCoder.destroy();
        // 订单详情未加载时定位与地图尚未初始化
        if (mLocationClient != null)
            mLocationClient.stop();
        // 关闭定位图层
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        // mBaiduMap comes from this view, so the location layer is switched off before the view is
        // destroyed.
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

}
