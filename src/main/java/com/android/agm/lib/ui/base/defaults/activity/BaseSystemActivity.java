/*
 * Pairs a content container with the system bar. initOptions ORs OPTION_CONTENT and
 * OPTION_SYSTEM_BAR, initSystemBar hands off to the abstract initSystem, and addFragment swaps
 * BaseUIFragment subclasses into getContentId().
 */
package com.android.agm.lib.ui.base.defaults.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.agm.lib.ui.R;
import com.android.agm.lib.ui.base.BaseUIActivity;
import com.android.agm.lib.ui.base.BaseUIFragment;

public abstract class BaseSystemActivity extends BaseUIActivity {
    @Override
    protected long initOptions() {
        return OPTION_CONTENT | OPTION_SYSTEM_BAR;
    }

    @Override
    protected void initSystemBar() {
        initSystem();
    }

    public int getContentId() {
        return R.id.base_id_content_root;
    }

    public void addFragment(Class<? extends BaseUIFragment> fragmentClzz) {
        addFragment(fragmentClzz, null);
    }
    public void addFragment(Class<? extends BaseUIFragment> fragmentClzz, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The replace goes on the back stack only when getFragments() returns a non-null list, so
        // Back can restore the previous fragment.
        if (fm.getFragments() != null) {
            ft.addToBackStack(null);
        }
        // Enter, exit, pop-enter and pop-exit animations, in that order.
        ft.setCustomAnimations(R.anim.res_translate_left_in, R.anim.res_translate_left_out, R.anim.res_translate_right_in, R.anim.res_translate_right_out);
        try {
            // Needs a public no-argument constructor; on failure the stack trace is printed and no
            // transaction is committed.
            BaseUIFragment fragment = fragmentClzz.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            ft.replace(getContentId(), fragment).commit();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
    }

    protected abstract void initSystem();
}
