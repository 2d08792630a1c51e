/*
 * Looks up the three order-screen views in the bound source by resource id, casts each to its
 * field type and stores it on the target fragment; unbind clears the same three fields.
 * findRequiredView fails with the given field description when a view is missing, so a wrong
 * layout surfaces at bind time rather than later.
 */
package com.quarinor.worker.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quarinor.worker.R;

public class OrderFragment2$$ViewBinder<T extends OrderFragment2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.order_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.order_ll_empty, "field 'orderLlEmpty'");
        target.orderLlEmpty = finder.castView(view, R.id.order_ll_empty, "field 'orderLlEmpty'");
    }

    /**
     * Nulling the fields lets the fragment's callbacks tell that its views are gone, as its
     * delayed refresh-complete check does.
     */
    @Override public void unbind(T target) {
        target.mListView = null;
        target.tvEmpty = null;
        target.orderLlEmpty = null;
    }
}
