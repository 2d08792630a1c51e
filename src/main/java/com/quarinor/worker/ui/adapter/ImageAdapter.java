/*
 * Gives a ViewPager one page per image location in fileList. instantiateItem inflates
 * layout_item_image, passes the location to the app-wide image loader, adds the page to the
 * container and returns that same view as the page's key. destroyItem later removes that view, and
 * isViewFromObject matches pages by identity. The constructor reads the device width and height
 * once from UtilDevice.
 */
package com.quarinor.worker.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.agm.lib.base.utils.UtilDevice;
import com.android.agm.lib.base.utils.UtilList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunApplication;

import java.util.List;

public class ImageAdapter extends PagerAdapter {

    private Context mContext;
    List<String> fileList;

    public float mPagerHight;
    private float mDeviceWidth;
    private float mDeviceHeight;

    public ImageAdapter(Context context, List<String> fileList) {
        this.fileList = fileList;
        mContext = context;

        mDeviceWidth = UtilDevice.getDevice(mContext).getWidth();
        mDeviceHeight = UtilDevice.getDevice(mContext).getHeight();
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(fileList) ? fileList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE whenever there are pages makes the pager drop and rebuild every
        // page after notifyDataSetChanged, so the pages follow a changed fileList.
        return getCount() > 0 ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_image, null);
        SimpleDraweeView itemImageIdImg = (SimpleDraweeView) view.findViewById(R.id.item_image_id_img);
        TextView itemImageIdDesc = (TextView) view.findViewById(R.id.item_image_id_desc);

        // An empty click listener makes the page clickable, so taps on it are handled here and go
        // no further.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        XunApplication.mImageLoader.loadImage(itemImageIdImg, fileList.get(position));
        container.addView(view);

        return view;
    }


}
