/*
 * Supplies rows of AddressInfo items to an adapter view. getCount and getItem read the held list.
 * addItem and refreshItem change that list and then call notifyDataSetChanged so the view asks for
 * rows again. getView inflates a new row or reuses a recycled one, and keeps a ButterKnife-bound
 * ViewHolder as the row's tag so a reused row does not search for its views again.
 */
package com.quarinor.worker.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilList;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.AddressInfo;

import java.util.List;

/**
 * Adapter for AddressInfo rows using layout_item_address. It holds the caller's list rather than a
 * copy, so addItem appends to that same list.
 */
public class AddressListAdapter extends BaseAdapter {

    private Activity mContext;
    private List<AddressInfo> list;

    public AddressListAdapter(Activity context, List<AddressInfo> datas) {
        this.mContext = context;
        this.list = datas;
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever UtilList.isNotEmpty rejects the list.
        return UtilList.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end gives null instead of throwing. This line reads
        // list.size() directly, so it needs a non-null list.
        return list.size() > position ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When no list is held yet, the passed list becomes the data through refreshItem instead of
     * being appended to.
     */
    public void addItem(List<AddressInfo> item) {
        if (list != null) {
            list.addAll(item);
            this.notifyDataSetChanged();
        } else {
            refreshItem(item);
        }
    }

    /**
     * Keeps the passed reference as it is, so later addItem calls append into this list.
     */
    public void refreshItem(List<AddressInfo> item) {
        this.list = item;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout parameters on the XML root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * The constructor fills the image and the two text fields through ButterKnife.bind, which uses
     * AddressListAdapter$ViewHolder$$ViewBinder.
     */
    class ViewHolder {

        @Bind(R.id.item_address_img_position)
        ImageView itemAddressImgPosition;
        @Bind(R.id.address_tv_content)
        TextView addressTvContent;
        @Bind(R.id.address_tv_details)
        TextView addressTvDetails;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
