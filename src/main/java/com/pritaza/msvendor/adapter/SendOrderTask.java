package com.pritaza.msvendor.adapter;

import android.content.Intent;
import android.util.Log;

import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.TaskResponse;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.server.domain.Order;
import com.pritaza.msvendor.sync.AppHelper;

import java.io.IOException;

class SendOrderTask implements Runnable {
	final SendClickListener sender;
	private final Order order;

	SendOrderTask(SendClickListener sender, Order order) {
		this.sender = sender;
		this.order = order;
	}

	@Override
	public void run() {
		try {
			// Sends "view" before the blocking request starts.
			Intent intentToast = new Intent("com.pritaza.msvendor.notifiadapter");
			intentToast.putExtra("errorMessage", "view");
			sender.adapter.context.sendBroadcast(intentToast);
			RequestJson requestJson = new RequestJson();
			UserTb user = new UserTb();
			user.setAccount(MSCache.getInstance().getLogin(sender.adapter.context).getUserName());
			user.setPassword(MSCache.getInstance().getLogin(sender.adapter.context).getUserPasswd());
			requestJson.setAction("backorder_addOrderByJson");
			requestJson.setParam(sender.adapter.copyOrder(order));
			// Each send posts its own SyncTb, so two sends running at once keep their own orders.
			SyncTb syncTb = new SyncTb();
			syncTb.setUrl(StaticConfig.HTTP_URL(sender.adapter.context));
			syncTb.setJsonStr(sender.adapter.gson.toJson(requestJson));
			String result = AppHelper.postJson(syncTb);
			// A one-character result sends no further broadcast, so receivers see only the earlier
			// "view".
			if (result != null) {
				if (result.length() > 1) {
					Log.e(sender.adapter.logTag, "getBackResult====" + result);
					TaskResponse errorMessage = sender.adapter.gson.fromJson(result, TaskResponse.class);
					// The local order is deleted only when the error code is 0. Any other code
					// keeps it. The info text is broadcast in both cases.
					if (errorMessage.getError().getCode() == 0) {
						Log.e(sender.adapter.logTag, "order.getID=========" + order.getId());
						sender.adapter.logic.deleteLocalOrderByMenuId(order.getId());
						Log.e(sender.adapter.logTag, "list........." + sender.adapter.orders.size());
					}
					Intent intentBroadcast = new Intent("com.pritaza.msvendor.notifiadapter");
					intentBroadcast.putExtra("errorMessage", errorMessage.getError().getInfo());
					sender.adapter.context.sendBroadcast(intentBroadcast);
				}
			} else {
				// No answer (a network failure or a status other than 200) fails like an exception.
				throw new IOException("no answer");
			}
		} catch (Exception e) {
			// Any failure, including unparsable JSON or a missing error object, is reported so the
			// screen closes its dialog and shows it.
			Log.e(sender.adapter.logTag, "sendError====" + e.getMessage());
			Intent intentError = new Intent("com.pritaza.msvendor.notifiadapter");
			intentError.putExtra("errorMessage", "发送失败");
			sender.adapter.context.sendBroadcast(intentError);
		}
	}
}
