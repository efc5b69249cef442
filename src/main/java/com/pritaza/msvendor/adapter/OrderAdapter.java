/*
 * Fills one row per Order from a private copy of the list, keeping the row's views in a ViewHolder
 * stored as the view tag. Null values become empty text through text(), the charge gets a currency
 * prefix and the create time a fixed date pattern. For orders that already have a courier, the
 * location button starts LocationMapActivity with the courier id as the "id" extra. The newOrders
 * flag, fixed at construction, decides which of the two behaviours every row gets.
 */
package com.pritaza.msvendor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.entity.Order;
import com.pritaza.msvendor.ui.LocationMapActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists orders with receiver, phone, address, amount, time and courier. The "骑手位置" button opens
 * the courier's location; new orders (no courier yet) hide it.
 */
public class OrderAdapter extends BaseAdapter {
	Context context;
	List<Order> orders;
	private boolean newOrders;

	public OrderAdapter(Context context, List<Order> orders) {
		// Defaults to orders that already have a courier, so the location button shows.
		this(context, orders, false);
	}

	public OrderAdapter(Context context, List<Order> orders, boolean newOrders) {
		this.context = context;
		// A copy: the pages refill their lists on worker threads while the rows show.
		this.orders = new ArrayList<Order>(orders);
		this.newOrders = newOrders;
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int id) {
		return orders.get(id);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
			holder.name = (TextView) view.findViewById(R.id.tv_order_name);
			holder.tel = (TextView) view.findViewById(R.id.tv_order_tel);
			holder.address = (TextView) view.findViewById(R.id.tv_order_address);
			holder.charge = (TextView) view.findViewById(R.id.tv_order_charge);
			holder.time = (TextView) view.findViewById(R.id.tv_order_time);
			holder.courier = (TextView) view.findViewById(R.id.tv_order_courier);
			holder.locationButton = (Button) view.findViewById(R.id.btn_order_location);
			// Inflating the row and looking up its seven views happens once per row view; later
			// binds read them back from the tag.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final Order order = orders.get(position);
		holder.name.setText(text(order.geteName()));
		holder.tel.setText(text(order.geteTel()));
		// Joined without a separator, as the order detail does.
		holder.address.setText(text(order.geteAddress()) + text(order.getOrAddress()));
		// totalCharge is a double and never null; 12.5 shows as ￥:12.5 and 12 as ￥:12.0.
		holder.charge.setText("￥:" + text(order.getTotalCharge()));
		// A missing create time shows as empty text instead of being passed to format.
		holder.time.setText(order.getCreateTime() == null ? ""
				: new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(order.getCreateTime()));
		holder.courier.setText(text(order.getCourierName()));
		if (newOrders) {
			holder.locationButton.setVisibility(View.GONE);
		} else {
			holder.locationButton.setVisibility(View.VISIBLE);
			// The listener is set again on every bind, because a recycled row must open the
			// courier of the order now at this position, not the one it showed before.
			holder.locationButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, LocationMapActivity.class);
					intent.putExtra("id", text(order.getCourierId()));
					context.startActivity(intent);
				}
			});
		}
		return view;
	}

	/** A null value shows as empty text. */
	private static String text(Object value) {
		return value == null ? "" : value.toString();
	}

	public final class ViewHolder {
		public TextView name, tel, address, charge, time, courier;
		public Button locationButton;
	}
}
