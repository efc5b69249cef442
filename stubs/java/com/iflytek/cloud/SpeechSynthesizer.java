// Stand-in for the speech service's synthesizer (not the real library): speaks through Android's own TextToSpeech.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.iflytek.speech.SynthesizerListener;

public class SpeechSynthesizer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final TextToSpeech tts;
	private boolean ready;
	// Text asked for before the engine was ready; like a new request, it replaces an older one.
	private String pendingText;
	private SynthesizerListener pendingListener;
	private int speed = 50;
	private int volume = 100;

	private SpeechSynthesizer(Context context, final InitListener listener) {
		tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				ready = status == TextToSpeech.SUCCESS;
				if (listener != null) {
					listener.onInit(ready ? 0 : status);
				}
				if (ready && pendingText != null) {
					speak(pendingText, pendingListener);
					pendingText = null;
					pendingListener = null;
				}
			}
		});
	}

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		return new SpeechSynthesizer(context, listener);
	}

	// "speed" and "volume" (0..100, 50 = normal speed) are applied; other keys, e.g. the voice name, are ignored.
	public boolean setParameter(String key, String value) {
		try {
			if ("speed".equals(key)) {
				speed = Integer.parseInt(value);
			} else if ("volume".equals(key)) {
				volume = Integer.parseInt(value);
			}
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public int startSpeaking(String text, SynthesizerListener listener) {
		if (!ready) {
			pendingText = text;
			pendingListener = listener;
			return 0;
		}
		return speak(text, listener);
	}

	private int speak(String text, final SynthesizerListener listener) {
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			@Override
			public void onStart(String utteranceId) {
				if (listener != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onSpeakBegin();
						}
					});
				}
			}

			@Override
			public void onDone(String utteranceId) {
				finished(listener, 0);
			}

			@Override
			public void onError(String utteranceId) {
				finished(listener, -1);
			}
		});
		tts.setSpeechRate(Math.max(speed, 1) / 50f);
		Bundle params = new Bundle();
		params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume / 100f);
		return tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "speech");
	}

	private void finished(final SynthesizerListener listener, final int error) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onCompleted(error);
				}
			});
		}
	}
}
