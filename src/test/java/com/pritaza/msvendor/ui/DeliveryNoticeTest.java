package com.pritaza.msvendor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.pritaza.msvendor.AppTestBase;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Job 20: a pushed order is spoken by receiver.MyReceiver. */
public class DeliveryNoticeTest extends AppTestBase {

	/** Delivers a push message broadcast as the push service does and returns what the speech engine says. */
	static String spoken(String message) {
		Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
		push.addCategory("com.pritaza.msvendor");
		push.putExtra(JPushInterface.EXTRA_MESSAGE, message);
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return shadowOf(tts).getLastSpokenText();
	}

	@Test
	public void pushedOrderIsSpoken() {
		// an order as the server answers it
		String order = "{\"id\":\"1008\",\"createTime\":\"2026-12-17T13:23:23+08:00\",\"deliveryTime\":\"2026-12-17T13:49:16+08:00\","
				+ "\"customerName\":\"黄敏\",\"orAddress\":\"永宁门西侧\",\"eName\":\"黄敏\",\"eAddress\":\"西安市碑林区南大街1号\","
				+ "\"eLat\":34.251,\"totalCharge\":38,\"courierName\":\"李师傅\",\"courierId\":\"201\",\"orderStatus\":6,\"shopId\":1}";
		assertEquals("西安市碑林区南大街1号永宁门西侧,李师傅的订单已经送达", spoken(order));
	}
}
