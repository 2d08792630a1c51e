/*
 * Binds eight views of SearchAddressActivity into its fields. Clicks from four of them all go to
 * the activity's single onClick(View): the back button, the city text, the common-address button
 * and the confirm button. Each lookup uses findRequiredView, which throws with the quoted
 * description if the id is missing. castView checks each view against its field's type. unbind
 * nulls the eight fields but leaves the listeners on the views.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quarinor.worker.R;

public class SearchAddressActivity$$ViewBinder<T extends SearchAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_btn_back, "field 'searchBtnBack' and method 'onClick'");
    target.searchBtnBack = finder.castView(view, R.id.search_btn_back, "field 'searchBtnBack'");
    // Passes the clicked view through, so the activity's onClick can tell the four sources apart
    // by view id. The debouncing base drops a second click that arrives before its posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.search_et_search_address, "field 'searchEtSearchAddress'");
    target.searchEtSearchAddress = finder.castView(view, R.id.search_et_search_address, "field 'searchEtSearchAddress'");

    view = finder.findRequiredView(source, R.id.search_tv_city, "field 'searchTvCity' and method 'onClick'");
    target.searchTvCity = finder.castView(view, R.id.search_tv_city, "field 'searchTvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.search_rl_top, "field 'searchRlTop'");
    target.searchRlTop = finder.castView(view, R.id.search_rl_top, "field 'searchRlTop'");

    view = finder.findRequiredView(source, R.id.search_view_top, "field 'searchViewTop'");
    // searchViewTop is declared as a plain View, so it is assigned directly with no castView type
    // check.
    target.searchViewTop = view;

    view = finder.findRequiredView(source, R.id.search_btn_com_address, "field 'searchBtnComAddress' and method 'onClick'");
    target.searchBtnComAddress = finder.castView(view, R.id.search_btn_com_address, "field 'searchBtnComAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.search_ll_view, "field 'searchLlView'");
    target.searchLlView = finder.castView(view, R.id.search_ll_view, "field 'searchLlView'");

    view = finder.findRequiredView(source, R.id.address_btn_confirm, "field 'addressBtnConfirm' and method 'onClick'");
    target.addressBtnConfirm = finder.castView(view, R.id.address_btn_confirm, "field 'addressBtnConfirm'");
    // The confirm button's clicks go to the same onClick as the others; the activity's switch
    // decides what they do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields does not remove the four click listeners, which still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.searchBtnBack = null;
    target.searchEtSearchAddress = null;
    target.searchTvCity = null;
    target.searchRlTop = null;
    target.searchViewTop = null;
    target.searchBtnComAddress = null;
    target.searchLlView = null;
    target.addressBtnConfirm = null;
  }
}
