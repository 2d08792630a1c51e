/*
 * Declares no members and, unlike its siblings, does not extend BaseUIActivity.
 */
package com.android.agm.lib.ui.base.defaults.activity;

public class BaseRecyclerActivity {

}
