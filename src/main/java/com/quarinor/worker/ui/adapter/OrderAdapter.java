/*
 * Feeds a ListView with order rows from a list of OrderInfo, inflating layout_item_order only when
 * no recycled view is offered and keeping a ViewHolder in the view's tag. getView fills each row
 * from the order at its position and shows the cancel button only when clzt is "1". Cancel taps go
 * to the caller's CancelOrderClickListener with the row position, and row taps go to the details
 * screen through XunDispatcher. addItem, refreshItem and deleteItem change the backing list, then
 * call notifyDataSetChanged to redraw.
 */
package com.quarinor.worker.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilList;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.AddressInfo;
import com.quarinor.worker.data.bean.base.OrderInfo;
import com.quarinor.worker.system.global.XunDispatcher;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Activity mContext;
    private List<OrderInfo> list;
    /**
     * One listener serves every row's cancel button; it learns the row from the button's tag.
     */
    CancelOrderClickListener listener;


    public OrderAdapter(Activity context, List<OrderInfo> datas,CancelOrderClickListener listener) {
        this.mContext = context;
        this.list = datas;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper end is checked: with 3 orders, position 3 gives null and positions 0 to 2
        // give an order.
        return list.size() > position ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Removes the order and redraws. Every later row moves up one position.
     */
    public void deleteItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object. When there is none yet, the passed list itself becomes
     * the backing list, so later changes edit the caller's list.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderInfo info = list.get(position);

        /**
         * 用于在列表中标示用户是否可以取消订单
         * 1  可以取消
         */
        if (info.getClzt().equals("1")) {
            // Visibility is set on both branches on each bind, so a recycled row never keeps the
            // previous order's button state.
            viewHolder.mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBtnCancel.setVisibility(View.GONE);
        }


        /**
         * 1  即时
         * 2  预约
         */
        if (info.getOrder_type().equals("1")){
            // Only "1" and "2" set text; any other order_type leaves whatever a recycled row last
            // showed.
            viewHolder.mTvType.setText(R.string.order_text_type_jishi);
        }else if ("2".equals(info.getOrder_type())){
            viewHolder.mTvType.setText(R.string.main_text_make);
        }


        // The empty default clears the class label for values other than "2" and "1".
        String orderClass="";

        if (info.getOrder_class().equals("2"))
                orderClass="小类:";
        else if (info.getOrder_class().equals("1"))
                orderClass="大类:";


        viewHolder.mTvClass.setText(orderClass);
        viewHolder.mTvDetails.setText(info.getOrder_detailed());


        viewHolder.mTvTime.setText(info.getSm_time());

        AddressInfo addressInfo = info.getUserAddress();
        viewHolder.mTvAddress.setText(addressInfo.getAddress());
        viewHolder.mTvPhone.setText(addressInfo.getTel());
        viewHolder.mTvContacts.setText(addressInfo.getContacts());

        // The tag is rewritten on every bind because a recycled button may still hold another
        // row's position. Tapping the button on row 4 then calls myOnClick(4, button).
        viewHolder.mBtnCancel.setTag(position);
        viewHolder.mBtnCancel.setOnClickListener(listener);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                XunDispatcher.goOrderDetailsActivity(mContext, info.getOrder_number(),info.getOrder_type(),position);

            }
        });

        return convertView;

    }


    static class ViewHolder {
        @Bind(R.id.item_order_tv_class)
        TextView mTvClass;
        @Bind(R.id.item_order_tv_details)
        TextView mTvDetails;
        @Bind(R.id.item_order_tv_type)
        TextView mTvType;
        @Bind(R.id.item_order_tv_state)
        TextView mTvState;
        @Bind(R.id.item_order_btn_cancel)
        Button mBtnCancel;
        @Bind(R.id.item_order_tv_time)
        TextView mTvTime;
        @Bind(R.id.item_order_tv_address)
        TextView mTvAddress;
        @Bind(R.id.item_order_tv_contacts)
        TextView mTvContacts;
        @Bind(R.id.item_order_tv_phone)
        TextView mTvPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Converts a click into myOnClick, using the position read from the view's Integer tag.
     * getView sets that tag before it attaches this listener.
     */
    public static abstract class CancelOrderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View view);
    }

}
