package com.quarinor.worker.system.global;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application: SoLoader has no nativeLibraryDir under Robolectric, so Fresco's
 * initialisation needs SoLoader in test mode first.
 */
public class TestXunApplication extends XunApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
