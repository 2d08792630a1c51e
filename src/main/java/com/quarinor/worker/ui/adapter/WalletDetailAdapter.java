package com.quarinor.worker.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 钱包明细 adapter. The row type is not fixed yet, so each row shows its item's text in a plain
 * TextView. A null list gives zero rows.
 */
public class WalletDetailAdapter extends BaseAdapter {
    private Activity mAct;
    private List<?> list;

    public WalletDetailAdapter(Activity act, List<?> list) {
        this.mAct = act;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mAct);
        }
        tv.setText(String.valueOf(getItem(position)));
        return tv;
    }
}
