/*
 * Shows a grid of image paths and loads each picture through the app-wide image loader. A long
 * press on an image sets the shared isShow flag and rebinds the grid, and getView then shows the
 * delete icons. Tapping an icon removes that entry from imgList and rebinds again. update,
 * resetList and the delete icon all change the same imgList that getImgList returns, so a caller
 * that holds the list sees each removal.
 */
package com.quarinor.worker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.agm.lib.base.utils.UtilList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunApplication;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> imgList;
    /**
     * Set by a long press and read by getView to choose the delete icon's visibility on every row.
     */
    private boolean isShow = false;
    private boolean isLocal = false;
    private MyClickListener clickListener;

    public ImageGridAdapter(Context context, List<String> list, boolean local) {
        this.mContext = context;
        this.imgList = list;
        isLocal = local;

        // When UtilList.isEmpty accepts the given list, the adapter works on a new ArrayList of
        // its own, so later edits do not reach the caller's list.
        if (UtilList.isEmpty(imgList)) {
            imgList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return UtilList.isNotEmpty(imgList) ? imgList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return imgList != null && imgList.size() > 0 ? imgList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Takes the passed list as it is, without the replacement step the constructor applies.
     */
    public void update(List<String> list) {
        imgList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so any reference obtained earlier from getImgList or passed to
     * update is emptied too.
     */
    public void resetList() {
        imgList.clear();
        this.notifyDataSetChanged();
    }

    public List<String> getImgList() {
        return imgList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_img, parent, false);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.item_grid_image);
            holder.imgDel = (ImageView) convertView.findViewById(R.id.item_grid_image_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // While isShow is set, rows whose position is below imgList.size() show the delete icon.
        // Otherwise the icon stays hidden, and the row resets it when it is recycled.
        if (isShow) {
            if (position != imgList.size()) {
                holder.imgDel.setVisibility(View.VISIBLE);
            } else {
                holder.imgDel.setVisibility(View.GONE);
            }
        } else {
            holder.imgDel.setVisibility(View.GONE);
        }

        String imgStr = imgList.get(position);

        if (isLocal) {
            XunApplication.mImageLoader.loadImage(holder.image, "file://" + imgStr);
        } else  {
            XunApplication.mImageLoader.loadImage(holder.image, imgStr);
        }

        // The listener keeps the position this row had when it was bound. Removing an entry shifts
        // later entries down, and notifyDataSetChanged rebinds every row so the kept positions
        // match again. isShow is cleared only when more than one image is left: removing from 3
        // leaves 2 and turns it off, while removing from 2 leaves 1 and it stays on.
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgList.remove(position);
                if (1 < imgList.size()) {
                    isShow = false;
                }
                notifyDataSetChanged();
            }
        });

        // A long press turns on delete mode for the whole grid and rebinds every row. Returning
        // false leaves the event unconsumed.
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (position != getCount()) {
                    isShow = true;
                    notifyDataSetChanged();
                }
                return false;
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public SimpleDraweeView image;
        public ImageView imgDel;
    }

    /**
     * Reads the row position from the clicked view's tag, so that view must carry an Integer tag
     * or the cast fails.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Like MyClickListener, it takes the position from an Integer tag on the view. It returns
     * false so the long press is not consumed.
     */
    public abstract static class MyOnItemLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            myOnItemLongClick((Integer) v.getTag(), v);
            return false;
        }

        public abstract void myOnItemLongClick(int position, View v);
    }
}
