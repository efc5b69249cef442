/*
 * Opens the local SQLite file FMSHOP.db at schema version 2 and creates its one table, orders,
 * with a column for each order field that DBWrapper writes and reads. One shared instance is
 * handed out through getIntance.
 */
package com.pritaza.msvendor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Holds the shared instance, created on the first getIntance call.
	 */
	private static DBHelper DBRankHelper;

	/**
	 * Builds the helper lazily from the application context, so it does not hold on to an
	 * activity. Later calls return the same object whatever context they pass.
	 */
	public static DBHelper getIntance(Context context) {
		if (DBRankHelper == null)
			DBRankHelper = new DBHelper(context.getApplicationContext());
		return DBRankHelper;
	}

	public DBHelper(Context context) {
		// SQLiteOpenHelper calls onCreate for a new file and onUpgrade when an existing file has a
		// lower version than 2.
		super(context, "FMSHOP.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the file is first created. The column names must match the keys DBWrapper
		// puts and reads.
		db.execSQL("create table orders("
				+ "createTime text,"
				+ "createTimeName text,"
				+ "customerName text," 
				+ "dishCount integer,"
				+ "isUpstairs integer," 
				+ "lockOnFoot integer," 
				+ "lockStatus integer," 
				+ "orAddress text," 
				+ "orderCode text,"
				+ "orderStatus text," 
				+ "payStatus integer," 
				+ "payType integer," 
				+ "shopId integer,"
				+ "sourceCode text," 
				+ "sysDeliveryTime text," 
				+ "tel text," 
				+ "tmpDeliveryPoint text," 
				+ "deliveryDate text," 
				+ "totalCharge double," 
				+ "updateTime text," 
				+ "userAccount text," 
				+ "isTongCheng text,"
				+ "isWxNotifyCourier text," 
				+ "isSmsNotifyShop text," 
				+ "isSmsNotifyAdmin text," 
				+ "id text," 
				+ "orgId integer,"
				+ "courierDeliveryCharge double," 
				+ "bLat double," 
				+ "bLng double," 
				+ "bName text," 
				+ "bAddress text," 
				+ "bTel text," 
				+ "eName text,"
				+ "eAddress text," 
				+ "eTel text," 
				+ "orderType integer," 
				+ "isZb integer," 
				+ "cTime text,"
				+ "yTime text," 
				+ "uTime text," 
				+ "vTime text," 
				+ "isSettle integer," 
				+ "orderCharge double," 
				+ "weight double,"
				+ "needCrow integer," 
				+ "isXgs text," 
				+ "captcha text," 
				+ "isSelect text," 
				+ "eLat double," 
				+ "eLng double,"
				+ "distance double," 
				+ "branch_id integer," 
				+ "branch_name text,"
				+ "deliveryTime text," 
				+ "remark text,"
				+"failType integer,"
				+"courierId text"+")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
