// Stand-in for the speech service's start-up callback (not the real library): 0 = ready.
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
