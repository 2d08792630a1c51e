/*
 * Declares a class with no fields or methods; it extends only Object.
 */
package com.android.agm.lib.ui.base.defaults.fragment;

public class BaseRecyclerFragment {
}
