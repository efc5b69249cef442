/*
 * Lists orders that are stored locally but not yet sent, one row per Order with address, customer,
 * phone, dish count, total and pay icon, plus delete and send buttons. Rows are reused through a
 * ViewHolder in the view tag. Each bind attaches fresh DeleteClickListener and SendClickListener
 * objects for that row's order. Those listeners, and the SendOrderTask they start, read the
 * package-visible context, logic, gson, orders and logTag. copyOrder builds the order body that
 * the send task posts.
 */
package com.pritaza.msvendor.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.server.domain.Order;

import java.util.ArrayList;
import java.util.List;

public class UnsendMenuAdapter extends BaseAdapter {
	String logTag = "msd_Cy_UnSendMenuAdapter";
	/**
	 * Used to inflate rows and, by the listeners and the send task, to send the notify broadcasts.
	 */
	Context context;
	/**
	 * Removes orders from local storage by id, both for the delete button and after a successful
	 * send.
	 */
	MsLogic logic;
	/**
	 * The screen's SyncTb; each send task posts a SyncTb of its own instead.
	 */
	SyncTb syncTb;
	/**
	 * Shared with the send task to serialise the request and parse the answer.
	 */
	Gson gson;
	private Integer status = 0;
	/**
	 * Replaced in the constructor by the caller's list; the send task reads only its size, for
	 * logging.
	 */
	List<Order> orders = new ArrayList<Order>();
	private BroadcastReceiver receiver;

	public UnsendMenuAdapter(Context context, List<Order> orders, MsLogic logic, Gson gson, SyncTb syncTb,
			Integer status) {
		this.context = context;
		this.orders = orders;
		this.logic = logic;
		this.gson = gson;
		this.syncTb = syncTb;
		this.status = status;
	}

	public int getCount() {
		// how many Items
		return orders.size();
	}

	public Object getItem(int id) {
		return orders.get(id);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_unsendmenu, null);
			holder.username = (TextView) view.findViewById(R.id.txt_item_unUsername);
			holder.phone = (TextView) view.findViewById(R.id.txt_item_unUserphone);
			holder.address = (TextView) view.findViewById(R.id.txt_item_unAddress);
			holder.money = (TextView) view.findViewById(R.id.txt_item_unUsermoney);
			holder.dishCountText = (TextView) view.findViewById(R.id.txt_item_unDisCount);
			holder.payIcon = (ImageView) view.findViewById(R.id.img_unPay_no);
			holder.deleteButton = (Button) view.findViewById(R.id.btn_item_unDelete);
			holder.sendButton = (Button) view.findViewById(R.id.btn_item_sends);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (position % 2 != 0) {
			view.setBackgroundResource(R.color.item_background);
		} else {
			view.setBackgroundResource(R.color.item_background_two);
		}
		Order order = orders.get(position);
		// Point name and address are joined by a comma, e.g. "Gate A" and "Room 5" give "Gate
		// A,Room 5".
		holder.address.setText(order.getDeliveryPointName() + ""
				+ "," + order.getOrAddress());

		// An empty name is treated like null and shown as an empty string.
		if (order.getCustomerName() == null || order.getCustomerName().length() < 1) {
			holder.username.setText("");
		} else {
			holder.username.setText(order.getCustomerName());
		}
		String tel = order.getTel();
		if (tel == null || tel.length() < 1) {
			holder.phone.setText("");
		} else {
			holder.phone.setText(tel);
		}
		holder.dishCountText.setText("菜品数:" + order.getDishCount());
		holder.money.setText("￥:" + order.getTotalCharge());
		if (order.getPayStatus() == 0) {
			holder.payIcon.setImageResource(R.drawable.pay_dis);
		} else {
			holder.payIcon.setImageResource(R.drawable.pay_sel);
		}
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, order));
		holder.sendButton.setOnClickListener(new SendClickListener(this, order));

		return view;
	}

	/**
	 * Builds the order body posted by SendOrderTask: a fresh Order carrying only the fields set
	 * below, without the local id. The temporary delivery point is sent only when there is no
	 * delivery point id; e.g. an order with delivery point id 12 sends 12 and no temporary point.
	 */
	final Order copyOrder(Order order) {
		Order sendOrder = new Order();
		sendOrder.setCustomerName(order.getCustomerName());
		sendOrder.setTel(order.getTel());
		sendOrder.setOrAddress(order.getOrAddress());
		sendOrder.setPayStatus(order.getPayStatus());
		sendOrder.setCreateTimeName(order.getCreateTimeName());
		sendOrder.setDishCount(order.getDishCount());
		sendOrder.setRemark(order.getRemark());
		sendOrder.setTotalCharge(order.getTotalCharge());
		sendOrder.setShopId(order.getShopId());
		sendOrder.setShopName(order.getShopName());
		sendOrder.setDeliveryPointName(order.getDeliveryPointName());
		sendOrder.setUserAccount(order.getUserAccount());
		sendOrder.setDeliveryPointId(order.getDeliveryPointId());
		if (order.getDeliveryPointId() == null) {
			sendOrder.setTmpDeliveryPoint(order.getTmpDeliveryPoint());
		}
		return sendOrder;
	}

	public final class ViewHolder {
		public TextView username, phone, address, money, dishCountText;
		public ImageView payIcon;
		public Button deleteButton, sendButton;
	}
}
