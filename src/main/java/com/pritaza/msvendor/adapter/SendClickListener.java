/*
 * Starts a background send of one unsent order when its send button is tapped. Each tap starts a
 * new thread running SendOrderTask, so two taps send the order twice in parallel.
 */
package com.pritaza.msvendor.adapter;

import android.view.View;

import com.pritaza.msvendor.server.domain.Order;

class SendClickListener implements View.OnClickListener {
	final UnsendMenuAdapter adapter;
	private final Order order;

	SendClickListener(UnsendMenuAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		final Runnable task = new SendOrderTask(this, order);
		new Thread(task).start();
	}
}
