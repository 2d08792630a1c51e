/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): progress of one synthesis.
 * Our own code written from the app's calls (the seven methods its listener implements).
 */
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Called on the main thread. The stand-in reports only onSpeakBegin and onCompleted.
 */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    /**
     * @param error null when the text was spoken to the end
     */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
