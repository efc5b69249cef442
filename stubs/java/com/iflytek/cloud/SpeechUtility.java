// Stand-in for the speech service's set-up call (not the real library): no account, nothing to connect to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
