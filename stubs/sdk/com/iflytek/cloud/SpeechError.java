/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a speech error.
 * Our own code written from the app's calls.
 */
package com.iflytek.cloud;

/**
 * Error code and description.
 */
public class SpeechError {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    /**
     * @param withCode true: the code follows the description
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + " (错误码:" + errorCode + ")" : description;
    }
}
