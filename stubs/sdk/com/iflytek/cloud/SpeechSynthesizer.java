/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): text to speech.
 * Our own code written from the app's calls. It wraps Android's TextToSpeech: the parameters
 * "speed", "pitch" (0-100, 50 = normal) and "volume" (0-100) are applied to each utterance, and
 * start and end of each are reported to its listener on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One speech engine.
 */
public class SpeechSynthesizer {
    /** Code of the error reported when an utterance fails. */
    private static final int ERROR_SPEAK = 20999;

    private final TextToSpeech mTts;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    /** Listener of each utterance not yet finished, by utterance id. */
    private final Map<String, SynthesizerListener> mListeners = new HashMap<>();
    private int mUtteranceCount;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // TextToSpeech.SUCCESS is 0, as the caller expects for success.
                initListener.onInit(status);
            }
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SynthesizerListener listener = mListeners.get(utteranceId);
                        if (listener != null) {
                            listener.onSpeakBegin();
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                complete(utteranceId, null);
            }

            @Override
            public void onError(String utteranceId) {
                complete(utteranceId, new SpeechError(ERROR_SPEAK, "语音合成失败"));
            }
        });
    }

    /**
     * Creates the engine; initListener hears on the main thread whether it is ready.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        return new SpeechSynthesizer(context, initListener);
    }

    /**
     * Sets a parameter; a null value removes it, and key "params" with a null value clears all.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            mParams.clear();
        } else if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * Queues the text after what is being spoken.
     *
     * @return 0 when it was queued, otherwise TextToSpeech's error code (e.g. before the engine is
     * ready)
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        mTts.setSpeechRate(param("speed", 50) / 50f);
        mTts.setPitch(param("pitch", 50) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, param("volume", 100) / 100f);
        String utteranceId = "utterance-" + (++mUtteranceCount);
        mListeners.put(utteranceId, listener);
        int result = mTts.speak(text, TextToSpeech.QUEUE_ADD, params, utteranceId);
        if (result != TextToSpeech.SUCCESS) {
            mListeners.remove(utteranceId);
        }
        return result;
    }

    /**
     * Stops speaking and drops the queue; the utterances stopped report nothing more.
     */
    public void stopSpeaking() {
        mTts.stop();
        mListeners.clear();
    }

    /**
     * Releases the engine; it cannot speak afterwards.
     */
    public void destroy() {
        mTts.shutdown();
    }

    private float param(String key, float defaultValue) {
        String value = mParams.get(key);
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    private void complete(final String utteranceId, final SpeechError error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SynthesizerListener listener = mListeners.remove(utteranceId);
                if (listener != null) {
                    listener.onCompleted(error);
                }
            }
        });
    }
}
