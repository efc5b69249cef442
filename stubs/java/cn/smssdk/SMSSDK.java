// Stand-in for the SMS verification service (sign-in service, not rebuilt; not the real library): no keys, nothing to set up.
package cn.smssdk;

import android.content.Context;

public class SMSSDK {
	public static void initSDK(Context context, String appKey, String appSecret) {
	}
}
