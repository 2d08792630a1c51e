/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): SDK set-up with the app id.
 * Our own code written from the app's calls. Speech goes through Android's TextToSpeech, which
 * needs no app id, so there is nothing to set up.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sInstance;

    private SpeechUtility() {
    }

    /**
     * @param params e.g. "appid=..."; not needed by the stand-in
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (sInstance == null) {
            sInstance = new SpeechUtility();
        }
        return sInstance;
    }
}
