/*
 * Feeds a ListView with rows built from a list of OrderInfo in layout_item_order, recycling views
 * through a ViewHolder kept in each view's tag. getView writes type, class, details, time and
 * address for the order at each position and hides the cancel button and state text. A row tap
 * opens details through XunDispatcher.goOrderDetailsActivity1 with order number, order type and
 * position. addItem, refreshItem and deleteItem edit the backing list, then call
 * notifyDataSetChanged to redraw.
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

public class OrderAdapter2 extends BaseAdapter {

	private Activity mContext;
	private List<OrderInfo> list;
	CancelOrderClickListener listener;

	/**
	 * 类似抢单页面的列表
	 * 1.不显示取消订单按钮，也不显示订单状态
	 * 2.点击事件跳转到 goOrderDetailsActivity1
	 */
	public OrderAdapter2(Activity context, List<OrderInfo> datas, CancelOrderClickListener listener) {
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
		// With 3 orders, position 3 gives null and positions 0 to 2 give the order.
		return list.size() > position ? list.get(position) : null;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	public void deleteItem(int position) {

		// Later rows shift up by one. Their positions in tags and click listeners are rewritten
		// when the redraw binds them again.
		list.remove(position);
		notifyDataSetChanged();

	}

	/**
	 * Appends in place when a list exists; otherwise the passed list itself becomes the backing
	 * list.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order,
					null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final OrderInfo info = list.get(position);



        // These views are hidden on every bind, not only at inflation, so no row ever shows them.
        viewHolder.mBtnCancel.setVisibility(View.GONE);

		viewHolder.mTvState.setVisibility(View.GONE);

		// Only "1" and "2" set the type label; any other value leaves the text a recycled row
		// already had.
		if (info.getOrder_type().equals("1")){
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


		viewHolder.mBtnCancel.setTag(position);
		viewHolder.mBtnCancel.setOnClickListener(listener);


		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				XunDispatcher.goOrderDetailsActivity1(mContext, info.getOrder_number(),info.getOrder_type(),position);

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
	 * Passes the row position, stored as an Integer tag on the clicked view, to myOnClick together
	 * with the view.
	 */
	public static abstract class CancelOrderClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			myOnClick((Integer) v.getTag(), v);
		}

		public abstract void myOnClick(int position, View view);
	}

}
