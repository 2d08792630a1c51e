/*
 * Lists NoticeInfo items as layout_item_notice rows, each with a title and a picture. getView
 * recycles rows through a ButterKnife ViewHolder stored as the row's tag and sets the title text.
 * It then asks the app-wide image loader for the notice picture, using a hierarchy builder that
 * fades in over 300 ms and shows the notice_bg drawable until the picture arrives. addItem appends
 * to the held list, or adopts the passed list when none is held. refreshItem replaces the list,
 * and both then call notifyDataSetChanged.
 */
package com.quarinor.worker.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilList;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;
import com.quarinor.worker.data.bean.base.NoticeInfo;
import com.quarinor.worker.system.global.XunApplication;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NoticeInfo> list;

    public NoticeListAdapter(Context context, List<NoticeInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(list) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives null only when UtilList.isNotEmpty rejects the list. Any position in a non-empty
        // list goes straight to list.get, with no size check.
        return UtilList.isNotEmpty(list) ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * When no list is held, refreshItem takes the passed list on as the data instead of appending
     * to it.
     */
    public void addItem(List<NoticeInfo> item) {
        if (list != null) {
            list.addAll(item);
            this.notifyDataSetChanged();
        } else {
            refreshItem(item);
        }
    }

    public void refreshItem(List<NoticeInfo> item) {
        this.list = item;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_notice, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NoticeInfo info = list.get(position);

        // The placeholder bitmap is decoded from notice_bg, and the builder is created again, on
        // every getView call, including for recycled rows.
        Resources res = mContext.getResources();
        BitmapDrawable defaultPlaceholderDrawable = new BitmapDrawable(res,
                BitmapFactory.decodeResource(res, R.drawable.notice_bg));

        // FIT_XY stretches the picture in each direction on its own to fill the view, so its
        // aspect ratio is not kept.
        final GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(res)
                .setFadeDuration(300)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(defaultPlaceholderDrawable);

        viewHolder.itemNoticeTvTitle.setText(info.getNotice_title());

        XunApplication.mImageLoader.loadImage(viewHolder.itemNoticeSdvImage, info.getNotice_pic(), hierarchyBuilder);
        return convertView;
    }

    /**
     * Declared static so holders keep no reference to the adapter. The constructor fills both
     * fields through ButterKnife.
     */
    static class ViewHolder {
        @Bind(R.id.item_notice_tv_title)
        TextView itemNoticeTvTitle;
        @Bind(R.id.item_notice_sdv_image)
        SimpleDraweeView itemNoticeSdvImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
