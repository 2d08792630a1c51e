package com.android.agm.lib.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of FragmentTab, in list order. The page title is the tab title,
 * so TabLayout.setupWithViewPager names its tabs from it. A null list has no pages.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<FragmentTab> mTabs;

    public FragmentTabAdapter(FragmentManager fm, List<FragmentTab> tabs) {
        super(fm);
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTitle();
    }
}
