/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api): result of setting an alias.
 * Our own code written from the app's calls.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told on the main thread whether an alias was set: code 0 on success.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
