/*
 * Wraps a cloud speech synthesizer that reads text aloud. getInstance creates a shared instance on
 * first use, and its constructor registers the SDK utility, creates the synthesizer and applies
 * fixed voice settings, in that order. TTSPlay starts speaking, and onDestroy stops and releases
 * the synthesizer and drops the shared instance. The listeners log start, pause, resume,
 * completion and session events, and store buffering and playback percentages.
 */
package com.quarinor.worker.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.agm.lib.base.utils.UtilLog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechUtil {
	private final static String TAG = SpeechUtil.class.getSimpleName();
	
    private static SpeechUtil mInstance;
    private Context mContext;
    /**
     * Created in initSpeech and released in onDestroy.
     */
    private SpeechSynthesizer mTts;
	
    // 缓冲进度
	private int mPercentForBuffering = 0;
	// 播放进度
	private int mPercentForPlaying = 0;

	/**
	 * Building one directly also creates its own synthesizer, separate from the one getInstance
	 * shares.
	 */
	public SpeechUtil(Context context)
	{
		this.mContext = context;
		initSpeech();
	}

	/**
	 * Only the first context passed is kept; later calls return the same instance until onDestroy.
	 */
	public static synchronized SpeechUtil getInstance(Context context) {
		// Creation runs under the class lock, so concurrent first calls build only one instance.
		if (mInstance == null) {
			mInstance = new SpeechUtil(context);
		}
		return mInstance;
	}
    
	private void initSpeech() {
		SpeechUtility.createUtility(mContext, "appid=" + "YOUR_APP_ID");
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
		setParam();
	}

	
    /**
     * Runs once after the synthesizer is created. Values are passed as strings, e.g. speed and
     * pitch 50 and volume 100.
     */
    private void setParam(){
    	//清空参数
        mTts.setParameter("params", null);
        //根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        //设置在线合成发音人
        mTts.setParameter("voice_name", "xiaoyan");
        //设置合成语速
        mTts.setParameter("speed", "50");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "100");
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
		
    }

    
	/**
	 * 文本转语音
	 */
	public void TTSPlay(String ttsText) {
		// Codes other than 0 and 21001 are logged, and no retry is made.
		int code = mTts.startSpeaking(ttsText, mTtsListener);
		// 21001: 组件未安装,不记录错误
		if (code != 0 && code != 21001) {
			UtilLog.e("语音合成失败,错误码: " + code);
		}
	}

	/**
	 * Playback is stopped before the synthesizer is released. The shared instance is dropped, so
	 * the next getInstance builds a new synthesizer.
	 */
	public void onDestroy() {
        // The null check keeps onDestroy from failing when no synthesizer was created.
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        mInstance = null;
	}


	/**
	 * 初始化监听。
	 */
	private InitListener mTtsInitListener = new InitListener() {
		@Override
		public void onInit(int code) {
			Log.d(TAG, "InitListener init() code = " + code);
			// A nonzero init code is only logged; TTSPlay can still be called afterwards.
			if (code != 0) {
				UtilLog.e("初始化失败,错误码："+code);
			}
		}
	};

	/**
	 * 合成回调监听。
	 */
	private SynthesizerListener mTtsListener = new SynthesizerListener() {
		@Override
		public void onSpeakBegin() {
			UtilLog.i("开始播放");
		}

		@Override
		public void onSpeakPaused() {
			UtilLog.i("暂停播放");
		}

		@Override
		public void onSpeakResumed() {
			UtilLog.i("继续播放");
		}

		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos,
									 String info) {
			// 合成进度
			mPercentForBuffering = percent;
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
			// Stores the playback percentage reported by the synthesizer.
			mPercentForPlaying = percent;
		}

		@Override
		public void onCompleted(SpeechError error) {
			if (error == null) {
				UtilLog.i("播放完成");
			} else if (error != null) {
				UtilLog.e(error.getPlainDescription(true));
			}
		}

		@Override
		public void onEvent(int eventType, int extra1, int extra2, Bundle bundle) {
			// 20001: 会话id事件,记录与云端的会话id
			if (20001 == eventType) {
				// The session id is only logged.
				String sid = bundle.getString("session_id");
				Log.d(TAG, "session id =" + sid);
			}
		}
	};
}
