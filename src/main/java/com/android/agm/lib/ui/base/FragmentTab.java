package com.android.agm.lib.ui.base;

/**
 * One page of a FragmentTabAdapter: the tab title and the fragment shown under it.
 */
public class FragmentTab {

    private String mTitle;
    private BaseUIFragment mFragment;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public BaseUIFragment getFragment() {
        return mFragment;
    }

    public void setFragment(BaseUIFragment fragment) {
        mFragment = fragment;
    }
}
