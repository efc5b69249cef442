// Stand-in for the speech service's synthesis callbacks (not the real library).
package com.iflytek.speech;

import android.os.Bundle;

public interface SynthesizerListener extends android.os.IInterface {
	void onSpeakBegin();

	void onSpeakPaused();

	void onSpeakResumed();

	void onBufferProgress(int percent, int beginPos, int endPos, String info);

	void onSpeakProgress(int percent, int beginPos, int endPos);

	void onCompleted(int error);

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
