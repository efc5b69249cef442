/*
 * Waits 1.5 seconds off the main thread, then sends one empty message to the start activity's
 * handler. An interrupted sleep sends the message at once, so an interrupt does not skip it.
 */
package com.pritaza.msvendor.ui;

import android.os.Message;

class StartDelayThread extends Thread{
	final StartActivity activity;
	
	StartDelayThread(StartActivity activity){
		this.activity = activity;
	}

	public void run() {
		try {
			// 休眠指定的时间后，发送一条信息到handler
			Thread.sleep(1500);
			Message msg = activity.handler.obtainMessage();
			activity.handler.sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
			// 休眠被中断后，直接发消息到handler
			Message msg = activity.handler.obtainMessage();
			activity.handler.sendMessage(msg);
		}
	}}
