/*
 * Builds and migrates the app's local SQLite store: eight tables for orders, delivery tasks,
 * shops, delivery points, the logged-in user, queued sync requests, locally entered orders and
 * linked points. SQLiteOpenHelper calls onCreate once, when the file is missing. It calls
 * onUpgrade when the stored version is below the one passed to the constructor. Both paths reuse
 * the same private create methods, so a table has one schema however it was built. Every table
 * name is wrapped in square brackets, which SQLite reads as a quoted identifier; that is what lets
 * the order table be named with the reserved word ORDER.
 */
package com.pritaza.msvendor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*
 * Local SQLite database of the client
 */
public class MsdeliveryDb extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open call onUpgrade with the stored version and this
     * value, so the branches in onUpgrade must cover it.
     */
    private static final int DATABASE_VERSION  = 8;
    private static final String DATABASE_NAME = "msdelivery.db";

    /**
     * Public so other code can query the same tables; the create and drop statements here use
     * these names too.
     */
    public static final String TABLE_ORDER = "order";
    public static final String TABLE_TASK = "task";
    public static final String TABLE_SHOP = "shop";
    public static final String TABLE_ADDRESS = "address";
    public static final String TABLE_USER = "user";
    public static final String TABLE_LOCALORDER = "localorder";
    public static final String TABLE_SYNC = "sync";
    public static final String TABLE_LINKADDRESS = "linkaddress";
    
    /**
     * Lets a caller pick the file name and version; the version given here, not DATABASE_VERSION,
     * is what onUpgrade receives as newVersion.
     */
    public MsdeliveryDb(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
        
    }
    /**
     * Opens msdelivery.db at version 8 with the default cursor factory.
     */
    public MsdeliveryDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        
    }

    /**
     * Runs only on a fresh install and creates all eight tables at the current schema; no foreign
     * keys are declared, so the order of these calls has no effect.
     */
    @Override
    
    public void onCreate(SQLiteDatabase db) {
        createOrderTable(db);
        createAddressTable(db);
        createShopTable(db);
        createTaskTable(db);
        createUserTable(db);
        createSyncTable(db);
        createLocalOrder(db);
        createLinkAddress(db);
    }

    /**
     * Order rows link to task, shop and address rows only by matching TEXT ids, and orderId is not
     * UNIQUE, so the same order id can appear in several rows; the autoincrement id is the only
     * key, and DOUBLE columns get SQLite's REAL affinity.
     */
    private void createOrderTable(SQLiteDatabase db) {
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_ORDER)
                .append("] (")
                //id唯一
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                //order属性
                .append("[orderId] TEXT NOT NULL,")
                .append("[taskId] TEXT NOT NULL,")
                .append("[shopId] TEXT NOT NULL,")
                .append("[addrId] TEXT NOT NULL,")
                .append("[orderAddr] TEXT,")
                .append("[totalCharge] DOUBLE,")
                .append("[payType] INTEGER,")
                .append("[payStatus] INTEGER,")
                .append("[orderStatus] INTEGER,")
                .append("[createTime] TEXT,")
                .append("[signTime] TEXT,")
                .append("[remark] TEXT,")
                .append("[customerName] TEXT,")
                .append("[customerTel] TEXT,")
                .append("[orderCode] TEXT,")
                .append("[orderDetail] TEXT,")
                .append("[dishCount] INTEGER,")
                .append("[isUpstairs] INTEGER,")
                //标记是否已发送短信
                .append("[isSmsSend] INTEGER)").toString();
        db.execSQL(sql);
    }

    /**
     * taskId is UNIQUE, so inserting a second row with the same task id fails with a constraint
     * error instead of adding a row.
     */
    private void createTaskTable(SQLiteDatabase db) {
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_TASK)
                .append("] (")
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[taskId] TEXT NOT NULL UNIQUE,")
                .append("[taskCode] TEXT,")
                .append("[courier] TEXT,")
                .append("[createTime] TEXT,")
                .append("[mainStreetName] TEXT,")
                .append("[parallelStreetName] TEXT,")
                .append("[extendStreet1Name] TEXT,")
                .append("[extendStreet2Name] TEXT,")
                .append("[orderNum] INTEGER,")
                .append("[taskStatus] INTEGER)").toString();
        db.execSQL(sql);  
    }

    /**
     * shopId is UNIQUE and is the value order rows refer to; the coordinates are stored as REAL
     * values.
     */
    private void createShopTable(SQLiteDatabase db) {
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_SHOP)
                .append("] (")
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[shopId] TEXT NOT NULL UNIQUE,")
                .append("[shopAddress] TEXT,")
                .append("[phone] TEXT,")
                .append("[tel] TEXT,")
                .append("[name] TEXT,")
                .append("[longitude] DOUBLE,")
                .append("[latitude] DOUBLE)").toString();
        db.execSQL(sql);
    }

    /**
     * Same shape as the shop table: a UNIQUE addrId that order rows reference, plus a coordinate
     * pair; SQLite ignores case in type names, so Double gets the same REAL affinity as DOUBLE.
     */
    private void createAddressTable(SQLiteDatabase db) {
        //送餐点
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_ADDRESS)
                .append("] (")
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[addrId] TEXT NOT NULL UNIQUE,")
                .append("[name] TEXT,")
                .append("[pointGetDinner] TEXT,")
                .append("[longitude] Double,")
                .append("[latitude] Double)").toString();
        db.execSQL(sql);
    }

    /**
     * No column is UNIQUE, so nothing in the schema limits this table to one user row; userShopId
     * is INTEGER here while shop ids in the order and shop tables are TEXT.
     */
    private void createUserTable(SQLiteDatabase db) {
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_USER)
                .append("] (")
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[userName] TEXT,")
                .append("[userPasswd] TEXT,")
                .append("[userType] INTEGER,")
                .append("[userPhone] TEXT,")
                .append("[RealName] TEXT,")
                .append("[IDNumber] TEXT,")
                .append("[userShopId] INTEGER,")
                .append("[districtId] TEXT,")
                .append("[districtName] TEXT,")
                .append("[shopName] TEXT)").toString();
        db.execSQL(sql);
    }

    /**
     * Each row holds a request target, its JSON body and an INTEGER status; nothing in this class
     * reads or sets the status.
     */
    private void createSyncTable(SQLiteDatabase db) {
        String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_SYNC)
                .append("] (")
                .append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[url] TEXT,")
                .append("[jsonStr] TEXT,")
                .append("[status] INTEGER)").toString();
        db.execSQL(sql);
    }

    /**
     * shopId is INTEGER here, unlike the TEXT shopId of the order table; several upgrade steps
     * drop and rebuild this table, so its rows do not survive those upgrades.
     */
    private void createLocalOrder(SQLiteDatabase db) {
    	String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_LOCALORDER)
    			.append("] (")
    			.append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
    			.append("[createTimeName] TEXT,")
    			.append("[customerName] TEXT,")
    			.append("[deliveryPointId] TEXT,")
    			.append("[deliveryPointName] TEXT,")
    			.append("[dishCount] INTEGER,")
    			.append("[orderAddr] TEXT,")
    			.append("[payStatus] INTEGER,")
    			.append("[remark] TEXT,")
    			.append("[shopId] INTEGER,")
    			.append("[customerTel] TEXT,")
    			.append("[tempPointName] TEXT,")
    			.append("[totalCharge] DOUBLE,")
    			.append("[userAccount] TEXT,")
    			.append("[sendType] INTEGER)").toString();
    	db.execSQL(sql);
    }
    
    /**
     * The closing bracket ends the column name, so touchNum still parses as an INTEGER column
     * without a space.
     */
    private void createLinkAddress(SQLiteDatabase db) {
    	String sql = new StringBuffer().append("CREATE TABLE [").append(TABLE_LINKADDRESS)
    			.append("] (")
    			.append("[id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
    			.append("[pointName] TEXT,")
    			.append("[pointId] TEXT,")
    			.append("[touchNum]INTEGER)").toString();
    	db.execSQL(sql);
    }
    /**
     * Each if stands alone, so one call can run several steps, and every drop-and-create step
     * discards that table's rows. Example: a stored version 6 opened at 8 runs only the
     * link-address step and the version-8 step, creating linkaddress and rebuilding localorder;
     * going from 7 to 8 rebuilds only localorder.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The first branch and the link-address branch check oldVersion; the others test newVersion alone.
        if(oldVersion==1&&newVersion==2){
        	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
        	createLocalOrder(db);
        }if(newVersion==3){
        	// Runs only when the helper is opened at version 3 and rebuilds user and localorder
        	// empty; a plain drop table makes an already missing table an error.
        	db.execSQL("drop table ["+TABLE_USER+"]");
        	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
        	createLocalOrder(db);
        	createUserTable(db);
        }if(newVersion==4){
        	// The same pattern at version 4, and it empties the shop table as well.
        	db.execSQL("drop table ["+TABLE_USER+"]");
        	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
        	db.execSQL("drop table ["+TABLE_SHOP+"]");
        	createLocalOrder(db);
        	createUserTable(db);
        	createShopTable(db);
        }if(newVersion==5){
        	// At version 5 the address table is emptied too, alongside user, localorder and shop.
        	db.execSQL("drop table ["+TABLE_USER+"]");
        	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
        	db.execSQL("drop table ["+TABLE_SHOP+"]");
        	db.execSQL("drop table ["+TABLE_ADDRESS+"]");
        	createAddressTable(db);
        	createLocalOrder(db);
        	createUserTable(db);
        	createShopTable(db);
        }if(newVersion==6){
        	// At version 6 only localorder is rebuilt.
        	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
        	createLocalOrder(db);
       }if(oldVersion<7&&newVersion>=7){
        	// Any install older than 7 gets the table; this step drops nothing, so no rows are lost.
        	createLinkAddress(db);
       }if(newVersion==8){
       	// This is the only version-specific step that can run with the version the one-argument
       	// constructor passes: localorder is dropped and recreated with its current columns, so its
       	// rows are lost on any upgrade to 8.
       	db.execSQL("drop table ["+TABLE_LOCALORDER+"]");
       	createLocalOrder(db);
      }
    }
}
