/*
 * Deletes one unsent order from local storage through the adapter's MsLogic, then broadcasts "del"
 * on the adapter's notify action.
 */
package com.pritaza.msvendor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pritaza.msvendor.server.domain.Order;

class DeleteClickListener implements View.OnClickListener {
	final UnsendMenuAdapter adapter;
	private final Order order;

	DeleteClickListener(UnsendMenuAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Log.e(adapter.logTag, "getid" + order.getId());
		// Only the stored order is removed here; the adapter's own list is left as it is.
		adapter.logic.deleteLocalOrderByMenuId(order.getId());
		Intent intentBroadcast = new Intent("com.pritaza.msvendor.notifiadapter");
		intentBroadcast.putExtra("errorMessage", "del");
		adapter.context.sendBroadcast(intentBroadcast);
	}
}
