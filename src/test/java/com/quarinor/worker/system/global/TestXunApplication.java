package com.quarinor.worker.system.global;

import android.support.v4.content.LocalBroadcastManager;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's application: SoLoader has no nativeLibraryDir under Robolectric, so Fresco's
 * initialisation needs SoLoader in test mode first. Each test gets a new application in the same
 * JVM, so static state an earlier test left is reset here, as a new process would have it: the
 * logged-in user, ButterKnife's click debounce (left off when a test ends right after a tap) and
 * the LocalBroadcastManager holding earlier tests' receivers.
 */
public class TestXunApplication extends XunApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        XunApplication.mUser = null;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
