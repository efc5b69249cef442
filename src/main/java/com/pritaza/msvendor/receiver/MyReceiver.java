/*
 * On each broadcast, reads the JPush message extra, logs it, sets up an iFlytek speech
 * synthesizer, and when a message is present parses it into an Order with Gson and speaks a
 * sentence built from that order's two address fields and courier name.
 */
package com.pritaza.msvendor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.speech.SynthesizerListener;
import com.pritaza.msvendor.entity.Order;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * initSpeech replaces this with a newly created synthesizer on every onReceive call.
	 */
	SpeechSynthesizer mTts;
	
	SynthesizerListener mSynthesizerListener = new SynthesizerListener() {
		@Override
		public IBinder asBinder() {
			return null;
		}
		
		@Override
		public void onSpeakBegin() {
		}

		@Override
		public void onSpeakPaused() {
		}

		@Override
		public void onSpeakResumed() {
		}

		@Override
		public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
			// 合成进度
		}

		@Override
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
			// 播放进度
		}

		@Override
		public void onCompleted(int error) {
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
			// 以下回调接口为预留
		}
	};
	
	
	//参数设置
	public void initSpeech(Context context){
		mTts = SpeechSynthesizer.createSynthesizer( context , null );
		//设置发音人
		mTts.setParameter( "voice_name" , "xiaoyan" );
		//设置合成语速
		mTts.setParameter( "speed" , "50" );
		//设置合成音量
		mTts.setParameter( "volume" , "100" );
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Runs before initSpeech so the speech utility exists by the time createSynthesizer is
		// called.
		SpeechUtility.createUtility( context , "appid=YOUR_IFLYTEK_APPID" );
		Bundle bundle = intent.getExtras();
		String message = bundle.getString( JPushInterface.EXTRA_MESSAGE );
		Log.e("" , ""+message );
		initSpeech( context );
		// getString returns null when the broadcast lacks the message extra, and then nothing is
		// parsed or spoken.
		if (message!=null) {
			Order order = new Gson().fromJson( message , Order.class);
			
			// String concatenation turns any null field into the text "null"; addresses "A" and
			// "B" with courier "C" give "AB,C的订单已经送达".
			String tip = order.geteAddress() + order.getOrAddress() + ","+order.getCourierName()+"的订单已经送达";				
	        mTts.startSpeaking ( tip , null );
		}
	}
}
