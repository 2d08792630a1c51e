/*
 * Lists OwnersInfo entries in an adapter view, one layout_item_my_worker row per entry. Rows are
 * recycled with a ButterKnife-bound ViewHolder kept as the view's tag. getView fills each row from
 * its entry: the user id becomes the phone text, and the name and address blocks are hidden when
 * those strings are empty. addItem appends to the held list and refreshItem replaces it, and each
 * then calls notifyDataSetChanged so the visible rows are rebound.
 */
package com.quarinor.worker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilList;
import com.android.agm.lib.base.utils.UtilString;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.OwnersInfo;
import com.quarinor.worker.system.global.XunApplication;

import java.util.List;

public class MyOwnersAdapter extends BaseAdapter {
    private Context mContext;
    private List<OwnersInfo> list;

    public MyOwnersAdapter(Context context, List<OwnersInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end gives null. This check reads list.size(), so the list must
        // not be null here.
        return list.size() > position ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When the held list is null, addItem acts like refreshItem and takes the passed list itself
     * as the data.
     */
    public void addItem(List<OwnersInfo> item) {
        if (list != null) {
            list.addAll(item);
            this.notifyDataSetChanged();
        } else {
            refreshItem(item);
        }
    }

    /**
     * Keeps the passed reference, so later addItem calls append into the caller's list.
     */
    public void refreshItem(List<OwnersInfo> item) {
        this.list = item;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so the XML root's layout parameters are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_worker, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OwnersInfo info = list.get(position);
        // Every row gets the same default header image from the app's resources, whatever the item.
        XunApplication.mImageLoader.loadCircleImage(viewHolder.itemWorkerSdvHeader,
                "res://" + mContext.getPackageName() + "/" + R.drawable.default_avatar);
        // Both branches set visibility, which matters for recycled rows: a row that hid the name
        // block for one entry must show it again for the next. The address block below follows the
        // same rule.
        if (UtilString.isEmpty(info.getUsername())) {
            viewHolder.itemWorkerLlName.setVisibility(View.GONE);
        } else {
            viewHolder.itemWorkerTvName.setText(info.getUsername());
            viewHolder.itemWorkerLlName.setVisibility(View.VISIBLE);
        }

        // The phone text comes from getUserid, and its visibility is never toggled, unlike the
        // name and address.
        viewHolder.itemWorkerTvPhone.setText(info.getUserid());

        if (UtilString.isEmpty(info.getAddress())) {
            viewHolder.itemWorkerLlAddress.setVisibility(View.GONE);
        } else {
            viewHolder.itemWorkerTvAddress.setText(info.getAddress());
            viewHolder.itemWorkerLlAddress.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.item_worker_sdv_header)
        SimpleDraweeView itemWorkerSdvHeader;
        @Bind(R.id.item_worker_tv_name)
        TextView itemWorkerTvName;
        @Bind(R.id.item_worker_tv_phone)
        TextView itemWorkerTvPhone;
        @Bind(R.id.item_worker_tv_address)
        TextView itemWorkerTvAddress;
        @Bind(R.id.item_worker_ll_address)
        LinearLayout itemWorkerLlAddress;
        @Bind(R.id.item_worker_ll_name)
        LinearLayout itemWorkerLlName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
