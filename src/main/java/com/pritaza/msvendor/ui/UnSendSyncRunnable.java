package com.pritaza.msvendor.ui;

import android.util.Log;

import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.TaskResponse;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.server.domain.Order;
import com.pritaza.msvendor.sync.AppHelper;

/**
 * 未上传订单的上传线程
 */
class UnSendSyncRunnable implements Runnable{
	final UnSendMenuActivity activity;
	
	UnSendSyncRunnable(UnSendMenuActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// Orders are uploaded one at a time. An exception on one is logged and the loop continues
		// with the next. Only a response to this send is shown.
		activity.taskResponse = null;
		for (int i = 0; i < activity.orders.size(); i++) {
			try {
				RequestJson requestJson = new RequestJson();
				Order order = activity.orders.get(i);
				UserTb userTb = new UserTb();
				userTb.setAccount(MSCache.getInstance().getLogin(activity).getUserName());
				userTb.setPassword(MSCache.getInstance().getLogin(activity).getUserPasswd());
				requestJson.setAction("backorder_addOrderByJson");
				// A field copy of the order is sent, not the local object itself.
				requestJson.setParam(copyOrder(order));
				// One shared syncTb is reused, so each request overwrites the previous URL and
				// body.
				activity.syncTb.setUrl(StaticConfig.HTTP_URL(activity));
				activity.syncTb.setJsonStr(activity.gson.toJson(requestJson));
				String result = AppHelper.postJson(activity.syncTb);
				// A null or single-character response counts as no answer, and the order stays
				// local.
				if (result != null && result.length() > 1) {

					Log.e(activity.TAG, "getBackResult====" + result);
					activity.taskResponse = activity.gson.fromJson(result, TaskResponse.class);
					// Only error code 0 deletes the local copy. Any other code keeps the order for
					// the next send.
					if (activity.taskResponse.getError().getCode() == 0) {
						Log.e(activity.TAG, "list.getID=========" + activity.orders.get(i).getId());
						activity.dbLogic.deleteLocalOrderByMenuId(activity.orders.get(i).getId());
					}
				}
			} catch (Exception e) {
				Log.e(activity.TAG, "error_message+++" + e.getMessage());
			}
		}

		// Reloaded from the database on the main thread, where the adapter reads the list, so the
		// list now holds only orders still unsent.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.orders.clear();
				if (activity.dbLogic.queryForSearchByLocalOrder(activity.searchType) != null) {
					activity.orders.addAll(activity.dbLogic.queryForSearchByLocalOrder(activity.searchType));
				}
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
			}
		});
		
		// taskResponse holds the last response parsed in this send. Its info is sent with msgDone,
		// or msgDone goes out without text when none was parsed.
		if(activity.taskResponse!=null){
			 activity.handler.obtainMessage(activity.msgDone,activity.taskResponse.getError().getInfo()).sendToTarget();
		}else{
			activity.handler.obtainMessage(activity.msgDone).sendToTarget();
		}
		
	}

	
	/**
	 * Copies the listed fields only. tmpDeliveryPoint is copied only when there is no delivery
	 * point id.
	 */
	private Order copyOrder(Order order) {
		Order o = new Order();
		o.setCustomerName(order.getCustomerName());
		o.setTel(order.getTel());
		o.setOrAddress(order.getOrAddress());
		o.setPayStatus(order.getPayStatus());
		o.setCreateTimeName(order.getCreateTimeName());
		o.setDishCount(order.getDishCount());
		o.setRemark(order.getRemark());
		o.setTotalCharge(order.getTotalCharge());
		o.setShopId(order.getShopId());
		o.setShopName(order.getShopName());
		o.setDeliveryPointName(order.getDeliveryPointName());
		o.setUserAccount(order.getUserAccount());
		o.setDeliveryPointId(order.getDeliveryPointId());
		if (order.getDeliveryPointId() == null) {
			o.setTmpDeliveryPoint(order.getTmpDeliveryPoint());
		}
		return o;
	}

}
