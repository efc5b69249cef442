/*
 * Stores orders in the orders table. The constructor opens one writable database through the
 * shared DBHelper. The methods insert an Order, report whether its id is already stored, read back
 * orders with status 0 or 1, and delete orders with status 0, 1 or 14. The table has no key on id,
 * so inserting an id already stored adds a second row; checkSame tells whether such a row exists.
 * Dates are kept as text in one "yyyy-MM-dd HH:mm:ss" pattern, written by insertOrders and parsed
 * by checkMyOrders.
 */
package com.pritaza.msvendor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pritaza.msvendor.entity.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DBWrapper {
	/**
	 * Several wrappers built from different contexts share this one helper instance.
	 */
	DBHelper helper;
	SQLiteDatabase db;
	Context mContext;
	/**
	 * Shared by reads and writes. SimpleDateFormat keeps internal state, so one wrapper should not
	 * be used from several threads at once.
	 */
	SimpleDateFormat simpleDateFormat ;
	public DBWrapper(Context c) {
		mContext = c;
		helper = DBHelper.getIntance(mContext);
		// Opened once here and reused by every later call on this wrapper.
		db = helper.getWritableDatabase();
		 simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	
	
	/**
	 * 查询订单状态为0或1的订单
	 * @return 订单列表
	 */
	public List<Order> checkMyOrders() {
		List<Order> list = new ArrayList<Order>();;
		// Returns the matching rows in table order; an empty result gives an empty list, never
		// null.
		Cursor cursor = db.rawQuery("select * from orders where orderStatus in(0,1)", null);
		while(cursor.moveToNext()){
			//list里面是订单对象的集合
			Order order = new Order();
			// Only the columns read below are copied back; the other stored fields stay as a new
			// Order has them.
			order.setId(cursor.getString(cursor.getColumnIndex("id")));
			order.setOrderStatus(cursor.getInt(cursor.getColumnIndex("orderStatus")));
			order.setShopId(cursor.getInt(cursor.getColumnIndex("shopId")));
			order.setCustomerName(cursor.getString(cursor.getColumnIndex("customerName")));
			order.setbAddress(cursor.getString(cursor.getColumnIndex("bAddress")));
			order.setOrderCharge(cursor.getDouble(cursor.getColumnIndex("orderCharge")));
			order.setBranch_id(cursor.getInt(cursor.getColumnIndex("branch_id")));
			order.setBranch_name(cursor.getString(cursor.getColumnIndex("branch_name")));
			
			order.setPayStatus(cursor.getInt(cursor.getColumnIndex("payStatus")));
			order.seteName(cursor.getString(cursor.getColumnIndex("eName")));
			order.setTel(cursor.getString(cursor.getColumnIndex("tel")));//收件人手机号
			// A NULL deliveryTime, which insertOrders stores when the order had none, is skipped.
			// Text that does not fit the pattern is logged and leaves the field unset.
			if(cursor.getString(cursor.getColumnIndex("deliveryTime")) != null){
				try {
					order.setDeliveryTime(simpleDateFormat.parse(cursor.getString(cursor.getColumnIndex("deliveryTime"))));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			order.setbTel(cursor.getString(cursor.getColumnIndex("bTel")));
			order.seteTel(cursor.getString(cursor.getColumnIndex("eTel")));
			order.setbLat(cursor.getDouble(cursor.getColumnIndex("bLat")));
			order.setbLng(cursor.getDouble(cursor.getColumnIndex("bLng")));
			order.seteLat(cursor.getDouble(cursor.getColumnIndex("eLat")));
			order.seteLng(cursor.getDouble(cursor.getColumnIndex("eLng")));
			order.setDistance(cursor.getDouble(cursor.getColumnIndex("distance")));
			order.setbName(cursor.getString(cursor.getColumnIndex("bName")));
			
			order.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
			order.setOrAddress(cursor.getString(cursor.getColumnIndex("orAddress")));
			order.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
			order.setTotalCharge(cursor.getDouble(cursor.getColumnIndex("totalCharge")));
			order.seteAddress(cursor.getString(cursor.getColumnIndex("eAddress")));
			order.setDeliveryDate(cursor.getString(cursor.getColumnIndex("deliveryDate")));
			order.setCourierName(cursor.getString(cursor.getColumnIndex("customerName")));//骑手的姓名
			list.add(order);
		}
		
		// Closed after the loop, so the cursor is released before the list is returned.
		cursor.close();
		return list;
	}
	
	/**
	 * @param order
	 * @return 如果存在同样的订单id返回false 否则返回true
	 */
	public boolean checkSame(Order order){
		String id = order.getId();
		// Only one column is fetched, because all that matters is whether a row exists. For
		// example, if id "A1" is stored, moveToFirst succeeds and false is returned.
		Cursor cursor = db.query("orders", new String[]{"customerName"},
				"id=?", new String[]{id}, null, null, null);
		boolean mTag = true;
		if(cursor.moveToFirst()){
			mTag = false;
		}
		cursor.close();
		return mTag;
	}

	/**
	 * 删除订单状态为0、1、14的订单
	 */
	public void deleteAllData() {
		// Leaves rows of every other status in place and reports no count of deleted rows.
		db.execSQL("delete from orders where orderStatus in(0,1,14)");

	}

	/**
	 * 从派送列表插入订单里数据
	 * @param order
	 */
	public void insertOrders(Order order) {
		
		// The keys match the column names in DBHelper. Columns with no put here, such as
		// isWxNotifyCourier, captcha and isSelect, are stored as NULL.
		ContentValues values = new ContentValues();
		// createTime must be set before this call: it is formatted with no null check, unlike
		// deliveryTime below, and formatting a null Date throws.
		values.put("createTime", simpleDateFormat.format(order.getCreateTime()));
		values.put("createTimeName", order.getCreateTimeName());
		values.put("customerName", order.getCustomerName());
		values.put("dishCount", order.getDishCount());
		values.put("isUpstairs", order.getIsUpstairs());
		values.put("lockOnFoot", order.getLockOnFoot());
		values.put("lockStatus", order.getLockStatus());
		values.put("orAddress", order.getOrAddress());
		values.put("orderCode", order.getOrderCode());
		values.put("orderStatus", order.getOrderStatus());
		values.put("payStatus", order.getPayStatus());
		values.put("payType", order.getPayType());
		values.put("shopId", order.getShopId());
		values.put("sourceCode", order.getSourceCode());
		values.put("sysDeliveryTime", order.getSysDeliveryTime());
		values.put("tel", order.getTel());
		values.put("tmpDeliveryPoint", order.getTmpDeliveryPoint());
		values.put("deliveryDate", order.getDeliveryDate());
		values.put("totalCharge", order.getTotalCharge());
		values.put("updateTime", order.getUpdateTime());
		values.put("userAccount", order.getUserAccount());
		values.put("isTongCheng", order.getIsTongCheng());
		values.put("isSmsNotifyShop", order.getIsSmsNotifyShop());
		values.put("isSmsNotifyAdmin", order.getIsSmsNotifyAdmin());
		values.put("id", order.getId());
		values.put("orgId", order.getOrgId());
		values.put("courierDeliveryCharge", order.getCourierDeliveryCharge());
		values.put("bLat", order.getbLat());
		values.put("bLng", order.getbLng());
		values.put("bName", order.getbName());
		values.put("bAddress", order.getbAddress());
		values.put("bTel", order.getbTel());
		values.put("eName", order.geteName());
		values.put("eAddress", order.geteAddress());
		values.put("eTel", order.geteTel());
		values.put("orderType", order.getOrderType());
		values.put("isZb", order.getIsZb());
		values.put("cTime", order.getcTime());//骑手选择时间
		values.put("yTime", order.getyTime());  //商家接单时间 
		values.put("uTime", order.getuTime());//商家出餐时间
		values.put("vTime", order.getvTime());//骑手回单时间
		values.put("isSettle", order.getIsSettle());
		values.put("orderCharge", order.getOrderCharge());
		values.put("weight", order.getWeight());
		values.put("needCrow", order.getNeedCrow());
		values.put("isXgs", order.getIsXgs());
		values.put("eLat", order.geteLat());
		values.put("eLng", order.geteLng());
		values.put("distance", order.getDistance());
		values.put("branch_name", order.getBranch_name());
		values.put("branch_id", order.getBranch_id());
		
		// Left out when null, so the column stays NULL and checkMyOrders skips parsing it.
		if(order.getDeliveryTime() != null)
			values.put("deliveryTime", simpleDateFormat.format(order.getDeliveryTime()));
		values.put("remark", order.getRemark());
		values.put("deliveryDate", order.getDeliveryDate());
		values.put("failType", order.getFailType());
		values.put("courierId", order.getCourierId());
		
		// SQLiteDatabase.insert returns -1 on failure instead of throwing, and this method passes
		// no result back.
		db.insert("orders", null, values);
	}
	
	

}
