/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): synthesizer start-up callback.
 * Our own code written from the app's calls.
 */
package com.iflytek.cloud;

public interface InitListener {
    /**
     * @param code 0 when the speech engine is ready, otherwise an error code
     */
    void onInit(int code);
}
