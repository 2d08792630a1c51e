/*
 * Shows the address search screen. initLayout sets the layout and initViews binds the views.
 * Clicks from four bound views arrive at one onClick, which branches on the view id. The back
 * button closes the screen and the common-address button opens the address list through
 * XunDispatcher.
 */
package com.quarinor.worker.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.system.global.XunDispatcher;

//搜索地址
public class SearchAddressActivity extends BaseSystemActivity {


    /**
     * Fields are package-private so the binder in this package can assign and clear them.
     */
    @Bind(R.id.search_btn_back)
    ImageButton searchBtnBack;
    @Bind(R.id.search_et_search_address)
    EditText searchEtSearchAddress;
    @Bind(R.id.search_tv_city)
    TextView searchTvCity;
    @Bind(R.id.search_rl_top)
    RelativeLayout searchRlTop;
    @Bind(R.id.search_view_top)
    View searchViewTop;
    @Bind(R.id.search_btn_com_address)
    Button searchBtnComAddress;
    @Bind(R.id.search_ll_view)
    LinearLayout searchLlView;
    @Bind(R.id.address_btn_confirm)
    Button addressBtnConfirm;


    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_search_address);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

    }

    /**
     * Every click from these four views reaches this method, and the case for the clicked view's
     * id decides what happens.
     */
    @OnClick({R.id.search_btn_back, R.id.search_tv_city, R.id.search_btn_com_address, R.id.address_btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.search_btn_back:
                finish();
                break;
            case R.id.search_btn_com_address:
                XunDispatcher.goAddressListActivity(this);
                break;


        }
    }
}
