/*
 * Shows one order loaded from the server, lets the worker grab, complete or cancel it, and draws a
 * driving route from the device to the order address. initViews reads the order id, state and list
 * index from the intent, sets the buttons for that state and requests the details. The reply fills
 * orderInfo, and initPageData then takes the destination from stored coordinates or by geocoding,
 * and starts a single location reading. The location reading and the geocode reply each set one
 * end point, in latStart and latEnd, and whichever finishes with both known clears the map, draws
 * the markers and starts the route search. The grab, complete and cancel requests update the same
 * widgets and orderInfo's clzt, and clzt decides what the bottom button does on the next tap.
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

public class OrderDetailsActivity1 extends BaseSystemActivity {

    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    /**
     * orderState comes from the intent and only chooses the first layout. After that, orderInfo's
     * clzt drives the button behaviour.
     */
    private String orderState;
    /**
     * orderId starts as the intent value used for the detail query and is replaced by the loaded
     * order number, which the grab, complete and cancel requests send.
     */
    private String orderId;
    private String userId;
    private Activity mAct;
    /**
     * latitude and longitude hold the parsed order coordinates and stay null when the address has
     * none.
     */
    private Double latitude;
    private Double longitude;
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

    @Bind(R.id.detail_map_view)
    MapView mMapView;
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
    private LocationClient mLocationClient;
    private BDMapLocationListener mapListener;
    private BaiduMap mBaiduMap;
    private String mCity;
    private OrderInfo orderInfo;
    private ImageGridAdapter imgAdapter;
    private String startAddress;
    private DrivingRouteLine drivingRouteLine;
    private RoutePlanSearch routePlanSearch;
    /**
     * latStart comes from the location reading, and latEnd comes from the order coordinates or the
     * geocoder. Either may arrive first, and the route is drawn only once both are non-null.
     */
    private LatLng latStart;
    private LatLng latEnd;
    private GeoCoder mGeoCoder;
    private MarkerOptions startMarkerOptions;
    private MarkerOptions endMarkerOptions;
    private InfoWindow mInfoWindow;
    private Marker startMarker;
    private Marker endMarker;
    private AddressInfo addressInfo;
    /**
     * Pop-up view cached by getInfoWindowView so that it is inflated only once.
     */
    private View infoView;
    /**
     * Position of this order in the calling screen, or -1 when the intent has none. It is passed
     * back in the grab broadcast.
     */
    private int index;
    /**
     * When true, leaving through the back button starts the main screen before this one finishes.
     */
    private boolean goMain = false;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initViews() {
        // Binding has to come first, because every following line touches a bound view.
        ButterKnife.bind(this);
        mAct = this;
        goMain = getIntent().getBooleanExtra("goMain",false);
        orderId = getIntent().getStringExtra("orderId");
        orderState = getIntent().getStringExtra("orderState");
        index = getIntent().getIntExtra("index", -1);
        // Reads the user id from XunApplication.mUser, so the screen expects a user to be set when
        // it opens.
        userId = XunApplication.mUser.getUserId();
        topTitleText.setText(R.string.order_title_details);
        topTitleLeftBtn.setBackgroundResource(R.drawable.common_back);
        // Both bottom controls start hidden, and only the state branches below reveal them. A
        // state that matches no branch leaves them hidden.
        mTvGrabOrder.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        // The intent must carry orderState, because equals is called on it. For "1" the complete
        // button and navigation are shown and the cancel text is hidden. For "2" the confirm
        // button is shown. For "3" only the state label is set to completed.
        if (orderState.equals("1")) {
            topTitleTxtRight.setVisibility(View.GONE);
            mTvGrabOrder.setText(R.string.order_text_completed_order);
            mTvGrabOrder.setVisibility(View.VISIBLE);
            mTvNavigation.setVisibility(View.VISIBLE);
        } else if (orderState.equals("2")){
            mTvGrabOrder.setText(R.string.main_text_confirm_order);
            mTvGrabOrder.setVisibility(View.VISIBLE);
        } else if (orderState.equals("3")){
            mLlBottom.setVisibility(View.GONE);
            itemOrderTvState.setText(R.string.order_text_completed);
        }
        // The adapter starts with no images, and initPageData fills it once the order loads.
        imgAdapter = new ImageGridAdapter(mAct, null, false);
        imgGridView.setAdapter(imgAdapter);
        // The request is asynchronous, so everything derived from orderInfo is still null when
        // initViews returns.
        getOrderDetails();
    }

    @Override
    protected void initSystem() {

    }

    @OnClick({R.id.order_detail_tv_grab_order, R.id.order_detail_tv_navigation, R.id.top_title_left_btn, R.id.top_title_txt_right})
    public void onViewClicked(View view) {
        // Each case checks its own preconditions, because taps can arrive before the order or the
        // location has loaded.
        switch (view.getId()) {
            case R.id.order_detail_tv_grab_order:
                // Grabbing and completing both need a user. Without one, the login screen opens
                // and this screen stays where it is.
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                    return;
                }
                // The action follows the loaded order's clzt rather than the intent state, so it
                // reflects grab and cancel results from this screen. "2" grabs immediately. "1"
                // asks for confirmation before completing. Before orderInfo has loaded the tap does
                // nothing.
                if (orderInfo == null) {
                    return;
                }
                if (orderInfo.getClzt().equals("2")) {
                    submitOrder();
                } else if (orderInfo.getClzt().equals("1")) {
                    // Completion runs only from the dialog's right button. The left button has no
                    // action of its own here.
                    CHintDialog completeDialog = new CHintDialog(mAct, R.style.res_theme_dialog_base);
                    completeDialog.setMessage("您确定要完成订单");
                    completeDialog.show();
                    completeDialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {
                        @Override
                        public void onLeft() {

                        }
                    }, new CHintDialog.OnBtnRightListener() {
                        @Override
                        public void onRight() {
                            completeOrder();
                        }
                    });
                }
                break;
            case R.id.order_detail_tv_navigation:
                // The start label is startAddress, which holds the device's address string from the
                // location fix. The end label is the order address. Before both points are known
                // the tap does nothing.
                if (latStart == null || latEnd == null) {
                    return;
                }
                // addressInfo is assigned in initPageData before latEnd can be set, so it is
                // non-null once both points exist.
                LocationInfo locationStart = new LocationInfo(latStart.latitude, latStart.longitude, startAddress);
                LocationInfo locationEnd = new LocationInfo(latEnd.latitude, latEnd.longitude, addressInfo.getAddress());
                NativeDialog msgDialog = new NativeDialog(mAct, locationStart, locationEnd);
                msgDialog.show();
                break;
            case R.id.top_title_left_btn:
                // When goMain is set, the main screen is started first. This screen finishes in
                // both cases.
                if (goMain) {
                    XunDispatcher.goMainActivity(mAct);
                }
                finish();
                break;
            case R.id.top_title_txt_right:
                if (XunApplication.mUser == null) {
                    XunDispatcher.goLoginActivity(mAct, false);
                    return;
                }
                // Cancelling is also confirmed through a dialog, and only its right button calls
                // cancelOrder.
                CHintDialog dialog = new CHintDialog(mAct, R.style.res_theme_dialog_base);
                dialog.setMessage("您确定要取消订单");
                dialog.show();
                dialog.setOnDoubleListener(new CHintDialog.OnBtnLeftListener() {
                    @Override
                    public void onLeft() {

                    }
                }, new CHintDialog.OnBtnRightListener() {
                    @Override
                    public void onRight() {
                        cancelOrder();
                    }
                });
                break;
        }
    }

    private void initPageData() {
        // From here on, the requests use the server's order number instead of the intent id.
        orderId = orderInfo.getOrder_number();
        // order_class "1" builds a size summary and "2" a short label. Any other class leaves the
        // goods type text unchanged. Each dimension is added only when it is non-empty, and only
        // length and width carry a trailing "*". For example, length 10, an empty width and height
        // 5 give "(长：10*高：5)".
        if (orderInfo.getOrder_class().equals("1")) {
            String mLength = "";
            String mWidth = "";
            String mHeight = "";
            if (UtilString.isNotEmpty(orderInfo.getPro_length())) {
                mLength = "长：" + orderInfo.getPro_length() + "*";
            }
            if (UtilString.isNotEmpty(orderInfo.getPro_width())) {
                mWidth = "宽：" + orderInfo.getPro_width() + "*";
            }
            if (UtilString.isNotEmpty(orderInfo.getPro_height())) {
                mHeight = "高：" + orderInfo.getPro_height();
            }
            String mDetails = "大件:" + orderInfo.getOrder_detailed() + "(" + mLength + mWidth + mHeight + ")";
            itemOrderTvGoodsType.setText(mDetails);
        } else if (orderInfo.getOrder_class().equals("2")) {
            itemOrderTvGoodsType.setText("小件：" + orderInfo.getOrder_detailed());
        }
        // An empty field keeps whatever the layout already shows instead of being overwritten.
        if (UtilString.isNotEmpty(orderInfo.getSm_time())) {
            itemOrderTvTime.setText(orderInfo.getSm_time());
        }
        // getUserAddress must return a non-null address, because its fields are read straight
        // away.
        addressInfo = orderInfo.getUserAddress();
        if (UtilString.isNotEmpty(addressInfo.getAddress())) {
            itemOrderTvAddress.setText(addressInfo.getAddress());
        }
        if (UtilString.isNotEmpty(addressInfo.getContacts())) {
            itemOrderTvContacts.setText(addressInfo.getContacts());
        }
        if (UtilString.isNotEmpty(addressInfo.getTel())) {
            itemOrderTvPhone.setText(addressInfo.getTel());
        }
        // The picture string is turned into a list by UtilString.convertStrToList and shown in the
        // grid.
        if (UtilString.isNotEmpty(orderInfo.getPic())) {
            imgAdapter.update(UtilString.convertStrToList(orderInfo.getPic()));
        }
        // Order type "1" shows the first label, and any other non-empty value shows the second. An
        // empty type leaves the text as it was.
        if (UtilString.isNotEmpty(orderInfo.getOrder_type())) {
            if (orderInfo.getOrder_type().equals("1")) {
                itemOrderTvType.setText("即时");
            }else {
                itemOrderTvType.setText("预约");
            }
        }
        mLlBottom.setVisibility(View.GONE);
        // Each coordinate is parsed with Double.valueOf, so it must be numeric text. latEnd is
        // built only when both coordinates are present; otherwise the address is geocoded.
        if (UtilString.isNotEmpty(addressInfo.getLatitude())) {
            latitude = Double.valueOf(addressInfo.getLatitude());
        }
        if (UtilString.isNotEmpty(addressInfo.getLongitude())) {
            longitude = Double.valueOf(addressInfo.getLongitude());
        }
        if (UtilString.isNotEmpty(addressInfo.getLatitude()) && UtilString.isNotEmpty(addressInfo.getLongitude())) {
            latEnd = new LatLng(latitude, longitude);
        }
        if (latEnd == null) {
            setGeoCoder();
        }
        // The location reading is requested in both cases, and whichever of it and the geocode
        // reply comes last draws the route.
        initLocation();
    }

    private void getOrderDetails() {
        // The listener shows the waiting dialog while the request runs. A null reply, or one whose
        // toString is empty, leaves the page unfilled and never calls initPageData, so the map and
        // location are not started either.
        AgnettyFuture future = XunApplication.mOuerFuture.queryOrderDetails(orderId, new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult result) {
                super.onStart(result);
                setWaitingDialog(true);
            }

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                setWaitingDialog(false);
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

    private void submitOrder() {
        // The reply's attach is read as a boolean success flag.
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
                boolean flag = (boolean) result.getAttach();
                // On success the button switches to the complete action and clzt becomes "1", so
                // the next tap opens the completion dialog instead of grabbing again. The
                // broadcast carries the index taken from the intent.
                if (flag) {
                    mTvGrabOrder.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.VISIBLE);
                    mTvGrabOrder.setText(R.string.order_text_completed_order);
                    mTvGrabOrder.setVisibility(View.VISIBLE);
                    mTvNavigation.setVisibility(View.VISIBLE);
                    itemOrderTvState.setText("进行中");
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
                // String.valueOf keeps the log call from receiving a null message when the
                // exception has none.
                Log.e("抢单异常", String.valueOf(result.getException().getMessage()));
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
            }
        });
        attachDestroyFutures(future);
    }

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
                // On success the bottom area and the cancel text are hidden and the state label
                // reads completed.
                if (flag) {
                    UtilOuer.toast(mAct, "订单已完成");
                    mLlBottom.setVisibility(View.GONE);
                    // sendCompleteBroadcast is called without the index, unlike the grab
                    // broadcast.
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
                    // Setting clzt back to "2" makes the next tap on the bottom button grab the
                    // order again, which matches the confirm text set below.
                    orderInfo.setClzt("2");
                    mTvNavigation.setVisibility(View.GONE);
                    topTitleTxtRight.setVisibility(View.GONE);
                    mTvGrabOrder.setText(R.string.main_text_confirm_order);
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

    // 驾车路线规划
    private void startRouteSearch(LatLng start, LatLng end) {
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);
        // Only one RoutePlanSearch is kept at a time. The previous one is destroyed before a new
        // one is made, and onDestroy releases the last.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.drivingSearch((new DrivingRoutePlanOption()
                .from(stNode).to(enNode)));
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
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // An ambiguous address is only logged. An unfinished permission check retries
                // using the current latStart and latEnd fields rather than the arguments, and
                // repeats for as long as that error comes back.
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    Log.d("baiduMap", "起终点或途经点地址有岐义");
                } else if (drivingRouteResult.error == SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
                    Log.d("baiduMap", "权限鉴定未完成,再次尝试");
                    startRouteSearch(latStart, latEnd);
                } else if (drivingRouteResult != null && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // 取第一条路线
                    if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        // Only the first route line is drawn, and any other alternatives in the
                        // result are ignored.
                        drivingRouteLine = drivingRouteResult.getRouteLines().get(0);
                        // 创建该类的实例
                        DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                        //listener 监听接口
                        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                            public boolean onMarkerClick(Marker drivingMarker) {
                                return false;
                            }
                        });
                        //overlay为绘制路线类，绘制指定路线
                        overlay.setData(drivingRouteResult.getRouteLines().get(0));
                        overlay.addToMap();
                        //适配整个路线图，完全显示在视窗中
                        overlay.zoomToSpan();
                    }
                } else {
                    // Any other error, including an empty result, shows a single toast.
                    UtilOuer.toast(mAct, "抱歉，未找到结果");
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

    // 自定义路线image
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        /**
         * Overrides only the line colour and the start and end icons. Drawing itself stays in
         * DrivingRouteOverlay.
         */
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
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

    // 定位回调
    private class BDMapLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The waiting dialog is hidden first, so it closes even when the reading is ignored.
            setWaitingDialog(false);
            // A null reading, or one that arrives while mBaiduMap is unset, is dropped. The client
            // keeps running in that case, because stop is reached only further down.
            if (bdLocation == null || mBaiduMap == null) {
                return;
            }
            UtilLog.e(bdLocation.toString());
            // 设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    // 设置定位数据的精度信息，单位：米
                    .accuracy(bdLocation.getRadius()).direction(bdLocation.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            mCity = bdLocation.getCity();
            // startAddress later labels the start point in the navigation dialog.
            startAddress = bdLocation.getAddrStr();
            latStart = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            mBaiduMap.setMyLocationConfigeration(configuration);
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMyLocationData(locData);
            // Centres on the device at zoom level 14. The animated move and setMapStatus below
            // both use this update, and setMapStatus applies it without animation.
            MapStatus mMapStatus = new MapStatus.Builder().target(latStart).zoom(14).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
            // showInfoWindow clears the map. It must run before the route overlay is added, or the
            // route would be wiped. Without latEnd yet, the geocode result draws them.
            if (latEnd != null) {
                showInfoWindow(latStart, latEnd);
                startRouteSearch(latStart, latEnd);
            }
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            // Stopping after the first reading makes the location a single sample, so the route is
            // not redrawn as the device moves.
            mLocationClient.stop();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }


    // 初始化地图与定位
    private void initLocation() {
        // Runs only from initPageData, after the order has loaded, and needs mMapView to still be
        // bound. The map's child at index 1 is then removed before location is set up.
        mLocationClient = new LocationClient(mAct);
        // 对地图的控制和对图层绘制都是通过BaiduMap完成的
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mLocationClient.setLocOption(UtilBaiduMap.initLocation());
        // Location options come from UtilBaiduMap.initLocation. The listener is registered before
        // start, so the first reading reaches it.
        mapListener = new BDMapLocationListener();
        // 允许开启图层的定位功能
        mBaiduMap.setMyLocationEnabled(true);
        // 展示实时路况图层 // 交通图
        mBaiduMap.setTrafficEnabled(true);
        // 注册监听
        mLocationClient.registerLocationListener(mapListener);
        // 得到定位的坐标
        mLocationClient.start();
    }

    // 地址编译到地理坐标
    private void setGeoCoder() {
        // Turns the address plus city into latEnd, then, when the location fix has already set
        // latStart, draws the markers and starts a route from it.
        mGeoCoder = GeoCoder.newInstance();
        // The city and the address both come from the order's address. A null location in the
        // result leaves latEnd null, so the check below skips drawing, and a later location
        // reading skips it as well.
        mGeoCoder.geocode(new GeoCodeOption()
                .city(addressInfo.getCity())
                .address(addressInfo.getAddress()));
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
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

    // 描绘marker
    private void showInfoWindow(LatLng latLng, LatLng latLngEnd) {
        //清除所有图层
        mBaiduMap.clear();
        // 构建MarkerOption，用于在地图上添加Marker
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start);
        BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end);

        // Both markers share z-index 5, can be dragged, and grow in when they are added.
        startMarkerOptions = new MarkerOptions().position(latLng)
                .icon(startIcon).zIndex(5).draggable(true)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        endMarkerOptions = new MarkerOptions().position(latLngEnd)
                .icon(endIcon).zIndex(5).draggable(true)
                .animateType(MarkerOptions.MarkerAnimateType.grow);
        List<OverlayOptions> optionsList = new ArrayList<>();
        optionsList.add(startMarkerOptions);
        optionsList.add(endMarkerOptions);
        startMarker = (Marker) mBaiduMap.addOverlay(startMarkerOptions);
        endMarker = (Marker) mBaiduMap.addOverlay(endMarkerOptions);
        mBaiduMap.addOverlays(optionsList);
        // The icons are recycled only after the overlays have been built from them.
        startIcon.recycle();
        endIcon.recycle();
    }

    // 集成气泡布局
    private View getInfoWindowView() {
        // Each call resets the cached view's alpha to 0.5 and refreshes its two texts.
        if (infoView == null) {
            infoView = LayoutInflater.from(mAct).inflate(R.layout.layout_map_pop, null);
        }
        infoView.setAlpha(0.5f);
        TextView tv_stationName = (TextView) infoView.findViewById(R.id.map_tv_station_name);
        TextView tv_stationAddr = (TextView) infoView.findViewById(R.id.map_tv_station_address);
        // An empty contact or address leaves the previous text in place.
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
            public void onClick(View view) {
            }
        });
        return infoView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search, geocoder and location client created during the screen's
        // life. Each may be null when the order never loaded.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mLocationClient != null)
            mLocationClient.stop();
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        // The map view is destroyed after the map's location layer has been turned off, and then
        // the field is cleared.
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView follows the activity's resume and pause through these forwarded calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
