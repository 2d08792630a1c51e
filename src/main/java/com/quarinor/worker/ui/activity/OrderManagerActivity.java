/*
 * Shows orders under three tabs, each backed by its own fragment class and titled from a string
 * resource. initViews binds the views, sets the title and back button, then calls initTabs.
 * initTabs calls addTab once per tab, which collects title and fragment pairs in mTabs. It then
 * gives that list to a FragmentTabAdapter on the ViewPager and links the TabLayout to the pager.
 * Tabs must be added after binding and before the adapter is created.
 */
package com.quarinor.worker.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.agm.lib.base.utils.UtilString;
import com.android.agm.lib.ui.base.BaseUIFragment;
import com.android.agm.lib.ui.base.FragmentTab;
import com.android.agm.lib.ui.base.FragmentTabAdapter;
import com.android.agm.lib.ui.base.defaults.activity.BaseSystemActivity;
import com.quarinor.worker.R;
import com.quarinor.worker.ui.fragment.OrderFragment;
import com.quarinor.worker.ui.fragment.OrderFragment1;
import com.quarinor.worker.ui.fragment.OrderFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能: 订单管理Activity
 */
public class OrderManagerActivity extends BaseSystemActivity {

    @Bind(R.id.top_title_left_btn)
    ImageButton topTitleLeftBtn;
    @Bind(R.id.top_title_text)
    TextView topTitleText;
    @Bind(R.id.top_title_right_btn)
    ImageView topTitleRightBtn;
    @Bind(R.id.top_title_txt_right)
    TextView topTitleTxtRight;
    @Bind(R.id.top_title_ll_right)
    LinearLayout topTitleLlRight;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created by the first accepted addTab call with an initial capacity of 4. It stays null if
     * every call is skipped.
     */
    private List<FragmentTab> mTabs;
    private int mTabIndex = 0;
    /**
     * Off-screen page limit for the pager: a value of 1 keeps one page on each side of the current
     * page. With three tabs, selecting the middle one keeps all three fragments.
     */
    private int cachePagers = 1;

    @Override
    protected void initSystem() {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_manager);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        topTitleText.setText(R.string.order_title_manager);
        topTitleLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTabs();
    }


    protected void initTabs() {
        //tab显示方式
        setAppTabMode(TabLayout.MODE_FIXED);
        setAppTabGravity(TabLayout.GRAVITY_FILL);

        addTab(getString(R.string.order_text_conduct), OrderFragment.class, null);
        addTab(getString(R.string.order_text_completed), OrderFragment1.class, null);
        addTab(getString(R.string.order_text_canceled), OrderFragment2.class, null);
        // The adapter receives mTabs as it stands at this point, so calls to addTab must come
        // first.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), mTabs));
        // setupWithViewPager builds the tab strip from the pager's adapter, so the titles come
        // from the FragmentTab entries added above.
        mTabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(cachePagers);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.common_text_content), getResources().getColor(R.color.common_blue));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_blue));
        // When a tab is picked, its position selects the page with the same index, which relies on
        // tabs and pages being in the same order.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    /**
     * 动态增加标签
     */
    public void addTab(String title, Class<? extends BaseUIFragment> cls, Bundle args) {
        // The call is skipped when the views are not bound yet or when the title is blank. A
        // skipped call adds no entry to mTabs, so that tab never appears.
        if (mTabLayout != null && UtilString.isNotBlank(title)) {
            // Fragment.instantiate builds the fragment from its class name through a public
            // no-argument constructor and passes args when given. The cast holds because cls must
            // extend BaseUIFragment.
            final BaseUIFragment fragment = (BaseUIFragment) Fragment.instantiate(this, cls.getName(), args);
            if (mTabs == null) {
                mTabs = new ArrayList<FragmentTab>(4);
            }
            final FragmentTab fragmentTab = new FragmentTab();
            fragmentTab.setTitle(title);
            fragmentTab.setFragment(fragment);
            mTabs.add(fragmentTab);
        }
    }
}
