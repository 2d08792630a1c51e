/*
 * Feeds a ListView with rows built from a list of OrderInfo in layout_item_order_market, recycling
 * views through a ViewHolder kept in the view's tag. getView writes goods type, order type, time
 * and address for the order at each position. It also gives the grab button the row position and
 * the caller's MyClickListener, and makes a row tap open order details through XunDispatcher.
 * addItem, refreshItem and deleteItem change the backing list and call notifyDataSetChanged;
 * getList returns that same list object.
 */
package com.quarinor.worker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilList;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.AddressInfo;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.system.global.XunDispatcher;

import java.util.List;

/**
 * 用于抢单列表！！！
 */
public class WorkerOrderAdapter extends BaseAdapter {

    private List<OrderInfo> list;
    private Context mContext;
    private MyClickListener myClickListener;

    public WorkerOrderAdapter(Context context, List<OrderInfo> list, MyClickListener listener) {
        mContext = context;
        this.list = list;
        this.myClickListener = listener;
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the order; the order at a row is
        // getList().get(position).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The rows shown, all pages appended.
     */
    public List<OrderInfo> getList() {
        return list;
    }

    /**
     * Appends into the current list in place. With no list yet, the given list itself becomes the
     * backing list.
     */
    public void addItem(List<OrderInfo> item) {
        if (list != null) {
            list.addAll(item);
            notifyDataSetChanged();
        } else
            refreshItem(item);
    }

    public void refreshItem(List<OrderInfo> item) {
        this.list = item;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order_market, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderInfo info = list.get(position);

        // Each check sets text on both branches, so a recycled row always shows this order's
        // values. order_class "1" gives "大件" and anything else gives "小件"; order_type "1" gives
        // "即时" and anything else gives "预约".
        if (info.getOrder_class().equals("1"))
            viewHolder.itemOrderTvGoodsType.setText("大件");
        else
            viewHolder.itemOrderTvGoodsType.setText("小件");
        if (info.getOrder_type().equals("1"))
            viewHolder.itemOrderTvType.setText("即时");
        else
            viewHolder.itemOrderTvType.setText("预约");


        AddressInfo addressInfo = info.getUserAddress();

        viewHolder.itemOrderTvTime.setText("回收时间：" + info.getSm_time());
        viewHolder.itemOrderTvAddress.setText("地址：" + addressInfo.getAddress());

        // The tag is rewritten on every bind because the recycled button may still carry another
        // row's position. Tapping the grab button on row 2 then calls myOnClick(2, button).
        viewHolder.itemOrderBtnGrabOrder.setTag(position);
        viewHolder.itemOrderBtnGrabOrder.setOnClickListener(myClickListener);


        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The third argument is the order's clzt value, passed together with the order
                // number and the row position.
                XunDispatcher.goOrderDetailsActivity(mContext, info.getOrder_number(), info.getClzt(), position);

            }
        });
        return convertView;
    }


    static
    class ViewHolder {
        @Bind(R.id.item_order_tv_goods_type)
        TextView itemOrderTvGoodsType;
        @Bind(R.id.item_order_btn_cancel)
        Button itemOrderBtnCancel;
        @Bind(R.id.item_order_tv_type)
        TextView itemOrderTvType;
        @Bind(R.id.item_order_tv_time)
        TextView itemOrderTvTime;
        @Bind(R.id.item_order_tv_phone)
        TextView itemOrderTvPhone;
        @Bind(R.id.item_order_tv_address)
        TextView itemOrderTvAddress;
        @Bind(R.id.item_order_ll_left)
        LinearLayout itemOrderLlLeft;
        @Bind(R.id.item_order_btn_grab_order)
        LinearLayout itemOrderBtnGrabOrder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reads the row position back from the clicked view's Integer tag and hands it, with the view,
     * to myOnClick.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View view);
    }

}
