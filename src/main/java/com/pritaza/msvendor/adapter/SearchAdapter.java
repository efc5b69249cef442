/*
 * Shows search results as list rows, one SearchDomains per row, with customer and courier details,
 * a star icon for the dish count, an order-status icon and a pay icon. Rows are inflated once and
 * reused through a ViewHolder in the view tag, so every bind resets each field, icon and click
 * listener. The call icons get fresh UserCallListener and CourierCallListener objects on each
 * bind. Those listeners reach back through logTag and getContext to log and start the call.
 */
package com.pritaza.msvendor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritaza.msvendor.R;
import com.pritaza.msvendor.domain.SearchDomains;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	/**
	 * Package-visible so CourierCallListener can log under the same tag.
	 */
	String logTag = "msd_Cy_SearchAdapter";
	/**
	 * Package-visible; the call listeners start their dial intents from this context through
	 * getContext.
	 */
	Context context;
	private List<SearchDomains> domains = new ArrayList<SearchDomains>();
	private LayoutInflater inflater;

	public SearchAdapter(Context context, List<SearchDomains> domains) {
		this.context = context;
		// The caller's list is kept by reference, so prepend and append edit that same list, and
		// it must accept addAll.
		this.domains = domains;
		inflater = LayoutInflater.from(context);
	}

	public void prependDomains(List<SearchDomains> domains) {
		// Inserting at index 0 keeps the new block's order, e.g. [c] prepended with [a, b] gives
		// [a, b, c]; the list view shows it only after notifyDataSetChanged.
		this.domains.addAll(0, domains);
	}

	public void appendDomains(List<SearchDomains> domains) {
		this.domains.addAll(domains);
	}

	public List<SearchDomains> getDomains() {
		return domains;
	}

	public void setDomains(List<SearchDomains> domains) {
		// Replacing the list drops the old reference; later prepends and appends edit the new one.
		this.domains = domains;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getCount() {
		// how many Items
		return domains.size();
	}

	public Object getItem(int id) {
		return domains.get(id);
	}

	public long getItemId(int id) {
		return id;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_search, null);
			holder.username = (TextView) view
					.findViewById(R.id.txt_item_username);
			holder.phone = (TextView) view
					.findViewById(R.id.txt_item_userphone);
			holder.address = (TextView) view
					.findViewById(R.id.txt_item_unAddress);
			holder.money = (TextView) view
					.findViewById(R.id.txt_item_usermoney);
			holder.starIcon = (ImageView) view
					.findViewById(R.id.img_money);
			holder.payIcon = (ImageView) view
					.findViewById(R.id.img_unPay_no);
			holder.statusIcon = (ImageView) view
					.findViewById(R.id.img_recivers);
			holder.courierPhone = (TextView) view
					.findViewById(R.id.txt_item_expressPhone);
			holder.courierCallIcon = (ImageView) view
					.findViewById(R.id.img_tels);
			holder.userCallIcon = (ImageView) view
					.findViewById(R.id.img_tels_user);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Odd positions get item_background and even ones item_background_two, e.g. position 0
		// gets item_background_two. The color is set on every bind, since a reused view keeps the
		// previous row's color.
		if (position % 2 != 0) {
			view.setBackgroundResource(R.color.item_background);
		} else {
			view.setBackgroundResource(R.color.item_background_two);
		}
		final SearchDomains order = domains.get(position);
		if (order.getCustomerName() == null) {
			holder.username.setText("");
		} else {
			holder.username.setText(order.getCustomerName() + "");
		}
		holder.phone.setText(order.getTel() + "");
		// A new listener per bind ties the icon to this row's order; keeping the old one would
		// dial the order the reused view showed before.
		holder.userCallIcon.setOnClickListener(new UserCallListener(this, order));
		holder.address.setText(order.getOrAddress() + "");
		holder.money.setText("￥:" + order.getTotalCharge());
		if (order.getCourPhone() == null) {
			holder.courierPhone.setText("");
		} else {
			holder.courierPhone.setText(order.getCourPhone() + "");
		}
		holder.courierCallIcon.setOnClickListener(new CourierCallListener(this, order));
		// Dish counts 0 to 5 pick the matching star image; anything else, e.g. 7 or -1, falls to
		// star5.
		switch (order.getDishCount()) {
		case 0:
			holder.starIcon
					.setImageResource(R.drawable.star0);
			break;
		case 1:
			holder.starIcon
					.setImageResource(R.drawable.star1);
			break;
		case 2:
			holder.starIcon
					.setImageResource(R.drawable.star2);
			break;
		case 3:
			holder.starIcon
					.setImageResource(R.drawable.star3);
			break;
		case 4:
			holder.starIcon
					.setImageResource(R.drawable.star4);
			break;
		case 5:
			holder.starIcon
					.setImageResource(R.drawable.star5);
			break;
		default:
			holder.starIcon
					.setImageResource(R.drawable.star5);
			break;
		}

		// Status 2 and values outside 0..6 have no icon, so a recycled row's old icon is cleared.
		switch (order.getOrderStatus()) {
		case 0:
			holder.statusIcon
					.setImageResource(R.drawable.nosetpoint);
			break;
		case 1:
			holder.statusIcon
					.setImageResource(R.drawable.alreadymenus);
			break;
		case 3:
			holder.statusIcon
					.setImageResource(R.drawable.acceptmenus);
			break;
		case 4:
			holder.statusIcon
					.setImageResource(R.drawable.sendingmenus);
			break;
		case 5:
			holder.statusIcon
					.setImageResource(R.drawable.senderrors);
			break;
		case 6:
			holder.statusIcon
					.setImageResource(R.drawable.sendsuccesss);
			break;
		default:
			holder.statusIcon.setImageDrawable(null);
			break;
		}
		// Only pay status 0 shows pay_dis; every other value, e.g. 1 or 2, shows pay_sel.
		if (order.getPayStatus() == 0) {
			holder.payIcon.setImageResource(R.drawable.pay_dis);
		} else {
			holder.payIcon.setImageResource(R.drawable.pay_sel);
		}

		return view;
	}

	public final class ViewHolder {
		public ImageView userCallIcon;
		public ImageView courierCallIcon;
		public TextView username;
		public TextView phone;
		public TextView address;
		public TextView money;
		public TextView courierPhone;
		public ImageView payIcon;
		public ImageView starIcon;
		public ImageView statusIcon;
	}
}
