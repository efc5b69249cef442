// Stand-in for the speech service's synthesizer (not the real library): speaks through Android's own TextToSpeech; the app passes no listeners, so none is called.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.iflytek.speech.SynthesizerListener;

public class SpeechSynthesizer {
	private final TextToSpeech tts;
	private boolean ready;
	// Text asked for before the engine was ready; like a new request, it replaces an older one.
	private String pendingText;
	private int speed = 50;
	private int volume = 100;

	private SpeechSynthesizer(Context context) {
		tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				ready = status == TextToSpeech.SUCCESS;
				if (ready && pendingText != null) {
					speak(pendingText);
					pendingText = null;
				}
			}
		});
	}

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		return new SpeechSynthesizer(context);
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
			return 0;
		}
		return speak(text);
	}

	private int speak(String text) {
		tts.setSpeechRate(Math.max(speed, 1) / 50f);
		Bundle params = new Bundle();
		params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume / 100f);
		return tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "speech");
	}
}
