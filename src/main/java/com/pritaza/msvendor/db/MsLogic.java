/*
 * Keeps one writable SQLite database open for the whole process behind a lazily created singleton,
 * and maps its rows for orders, tasks, shops, users, addresses, sync requests, local orders and
 * linked pickup points to and from domain objects. The row readers share one pattern: run raw SQL
 * through queryTheCursor, copy named columns into a new object per row, and close the cursor.
 * produceTaskTb turns a server TaskResponse into an in-memory TaskTb tree without writing
 * anything. A status change writes the order row, may close its task, then reports to the server
 * on a new thread, queueing the request in the sync table when posting returns null. Several
 * methods read the current login or task from MSCache, so those must be set before the methods are
 * called.
 */
package com.pritaza.msvendor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.pritaza.msvendor.domain.Address;
import com.pritaza.msvendor.domain.AddressTb;
import com.pritaza.msvendor.domain.AutoParam;
import com.pritaza.msvendor.domain.DispatchTask;
import com.pritaza.msvendor.domain.GetArrayAddress;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.Order;
import com.pritaza.msvendor.domain.OrderItem;
import com.pritaza.msvendor.domain.OrderTb;
import com.pritaza.msvendor.domain.RequestJson;
import com.pritaza.msvendor.domain.ShopInfo;
import com.pritaza.msvendor.domain.ShopInfoTb;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.StreetCombination;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.TaskResponse;
import com.pritaza.msvendor.domain.TaskTb;
import com.pritaza.msvendor.domain.UserServer;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.sync.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsLogic {
    /**
     * Log tag used by the local-order, address and link-address methods; the other methods log
     * under fixed tags instead.
     */
    private String TAG = "msd_Cy_MsLogic";
    /**
     * Filled on the first getInstance call and returned by every later call.
     */
    private static MsLogic logic;
    /**
     * Context from the first getInstance call; later calls do not replace it. It is used for the
     * cached login lookup and the server URL.
     */
    private Context mContext;
    private MsdeliveryDb dbHelper;
    /**
     * The single open database behind all reads and writes. Methods that start a transaction end
     * it in a finally block, so a failed write leaves no open transaction behind.
     */
    private SQLiteDatabase helper;

    private MsLogic(Context context) {
        this.mContext = context;
        this.dbHelper = new MsdeliveryDb(context);
        // The database is opened in the constructor, on the thread that first calls getInstance,
        // and stays open for as long as the singleton lives.
        this.helper = dbHelper.getWritableDatabase();
    }

    /**
     * Only the context passed on the first call is kept. Later contexts are printed and then
     * ignored.
     */
    public static MsLogic getInstance(Context context) {
        System.out.println(context);
        if (logic == null) {
            logic = new MsLogic(context);
        }
        return logic;
    }

    // ////////////////query////////////////////////////////////////////////////////////////////////////////////
    public Cursor queryTheCursor(String sql, String[] selectionArgs) {
        // The caller owns the returned cursor and must close it. Arguments bind to the ?
        // placeholders in order, and null is allowed when the SQL has none.
        Cursor cursor = helper.rawQuery(sql, selectionArgs);
        return cursor;
    }

    /**
     * The SQL must return every column read below, as select * from [order] does, because each
     * value is found by column name. With no rows the result is an empty list, never null.
     */
    public List<OrderTb> getOrders(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        List<OrderTb> list = new ArrayList<OrderTb>();
        while (cursor.moveToNext()) {
            OrderTb tb = new OrderTb();
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            tb.setCustomerName(cursor.getString(cursor.getColumnIndex("customerName")));
            tb.setCustomerTel(cursor.getString(cursor.getColumnIndex("customerTel")));
            tb.setOrderAddr(cursor.getString(cursor.getColumnIndex("orderAddr")));
            tb.setOrderCode(cursor.getString(cursor.getColumnIndex("orderCode")));
            tb.setOrderDetail(cursor.getString(cursor.getColumnIndex("orderDetail")));
            tb.setOrderStatus(cursor.getInt(cursor.getColumnIndex("orderStatus")));
            tb.setPayStatus(cursor.getInt(cursor.getColumnIndex("payStatus")));
            tb.setPayType(cursor.getInt(cursor.getColumnIndex("payType")));
            tb.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            tb.setSignTime(cursor.getString(cursor.getColumnIndex("signTime")));
            tb.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
            tb.setTotalCharge(cursor.getDouble(cursor.getColumnIndex("totalCharge")));
            tb.setShopId(cursor.getString(cursor.getColumnIndex("shopId")));
            tb.setAddrId(cursor.getString(cursor.getColumnIndex("addrId")));
            tb.setOrderId(cursor.getString(cursor.getColumnIndex("orderId")));
            tb.setDishCount(cursor.getInt(cursor.getColumnIndex("dishCount")));
            tb.setIsUpstairs(cursor.getInt(cursor.getColumnIndex("isUpstairs")));
            tb.setIsSmsSend(cursor.getInt(cursor.getColumnIndex("isSmsSend")));
            list.add(tb);
        }
        cursor.close();
        return list;
    }

    /**
     * Reads only the columns listed here. taskStatus is used for filtering in the SQL but is not
     * copied into the object.
     */
    public List<TaskTb> getTasks(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        List<TaskTb> list = new ArrayList<TaskTb>();
        while (cursor.moveToNext()) {
            TaskTb tb = new TaskTb();
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setCourier(cursor.getString(cursor.getColumnIndex("courier")));
            tb.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            tb.setExtendStreet1Name(cursor.getString(cursor.getColumnIndex("extendStreet1Name")));
            tb.setExtendStreet2Name(cursor.getString(cursor.getColumnIndex("extendStreet2Name")));
            tb.setMainStreetName(cursor.getString(cursor.getColumnIndex("mainStreetName")));
            tb.setOrderNum(cursor.getInt(cursor.getColumnIndex("orderNum")));
            tb.setParallelStreetName(cursor.getString(cursor.getColumnIndex("parallelStreetName")));
            tb.setTaskCode(cursor.getString(cursor.getColumnIndex("taskCode")));
            tb.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
            list.add(tb);
        }
        cursor.close();
        return list;
    }

    /**
     * Builds one ShopInfoTb per row and returns an empty list when nothing matches.
     */
    public List<ShopInfoTb> getShops(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        List<ShopInfoTb> list = new ArrayList<ShopInfoTb>();
        while (cursor.moveToNext()) {
            ShopInfoTb tb = new ShopInfoTb();
            tb.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            tb.setName(cursor.getString(cursor.getColumnIndex("name")));
            tb.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            tb.setShopAddress(cursor.getString(cursor.getColumnIndex("shopAddress")));
            tb.setShopId(cursor.getString(cursor.getColumnIndex("shopId")));
            tb.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            list.add(tb);
        }
        cursor.close();
        return list;
    }

    /**
     * Each row replaces tb, so with several matches the last row is returned. With no rows the
     * result is null.
     */
    public ShopInfoTb getShop(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        ShopInfoTb tb = null;
        while (cursor.moveToNext()) {
            tb = new ShopInfoTb();
            tb.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            tb.setName(cursor.getString(cursor.getColumnIndex("name")));
            tb.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            tb.setShopAddress(cursor.getString(cursor.getColumnIndex("shopAddress")));
            tb.setShopId(cursor.getString(cursor.getColumnIndex("shopId")));
            tb.setTel(cursor.getString(cursor.getColumnIndex("tel")));
        }
        cursor.close();
        return tb;
    }

    /**
     * Like getShop: the last row wins and null means no row. The RealName column fills
     * userRealName.
     */
    public UserTb getUser(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        UserTb tb = null;
        while (cursor.moveToNext()) {
            tb = new UserTb();
            tb.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
            tb.setUserPhone(cursor.getString(cursor.getColumnIndex("userPhone")));
            tb.setUserPasswd(cursor.getString(cursor.getColumnIndex("userPasswd")));
            tb.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
            tb.setShopName(cursor.getString(cursor.getColumnIndex("shopName")));
            tb.setUserRealName(cursor.getString(cursor.getColumnIndex("RealName")));
            tb.setIDNumber(cursor.getString(cursor.getColumnIndex("IDNumber")));
            tb.setUserShopId(cursor.getInt(cursor.getColumnIndex("userShopId")));
            tb.setDistrictId(cursor.getString(cursor.getColumnIndex("districtId")));
            tb.setDistrictName(cursor.getString(cursor.getColumnIndex("districtName")));
        }
        cursor.close();
        return tb;
    }


    /**
     * Reads every queued request. The url and jsonStr values are enough to resend a request
     * without rebuilding it.
     */
    public List<SyncTb> getSyncs(String sql, String[] selectionArgs) {
        Cursor cursor = queryTheCursor(sql, selectionArgs);
        List<SyncTb> list = new ArrayList<SyncTb>();
        while (cursor.moveToNext()) {
            SyncTb tb = new SyncTb();
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setJsonStr(cursor.getString(cursor.getColumnIndex("jsonStr")));
            tb.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            tb.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            list.add(tb);
        }
        cursor.close();
        return list;
    }


    /**
     * Returns the last matching row, or null. pointGetDinner is read here along with the other
     * address columns.
     */
    public AddressTb getAddress(String countAddr, String[] strings) {
        Cursor cursor = queryTheCursor(countAddr, strings);
        AddressTb tb = null;
        while (cursor.moveToNext()) {
            tb = new AddressTb();
            tb.setAddrId(cursor.getString(cursor.getColumnIndex("addrId")));
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setPointGetDinner(cursor.getString(cursor.getColumnIndex("pointGetDinner")));
            tb.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            tb.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            tb.setName(cursor.getString(cursor.getColumnIndex("name")));

        }
        cursor.close();
        return tb;
    }

    /**
     * Unlike getAddress, keeps every matching row in cursor order.
     */
    public List<AddressTb> getAddrs(String sql, String[] strings) {
        Cursor cursor = queryTheCursor(sql, strings);
        List<AddressTb> list = new ArrayList<AddressTb>();
        while (cursor.moveToNext()) {
            AddressTb tb = new AddressTb();
            tb.setAddrId(cursor.getString(cursor.getColumnIndex("addrId")));
            tb.setPointGetDinner(cursor.getString(cursor.getColumnIndex("pointGetDinner")));
            tb.setId(cursor.getInt(cursor.getColumnIndex("id")));
            tb.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            tb.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            tb.setName(cursor.getString(cursor.getColumnIndex("name")));
            list.add(tb);
        }
        cursor.close();
        return list;
    }

    // ///////////////////////动作/////////////////////////////////////////////////////////////

    public TaskTb produceTaskTb(TaskResponse taskResponse) {
        // Stays null when the response has no task, so callers must handle a null result.
        TaskTb taskTb = null;
        DispatchTask task = taskResponse.getTask();
        if (task != null) {
            taskTb = new TaskTb();
            StreetCombination streetCombination = task.getStreetCombination();
            // The order list must not be null, because the loop below calls size() on it without a
            // check.
            List<Order> orders = task.getOrderList();
            taskTb.setCourier(task.getCourier());
            taskTb.setCreateTime(task.getCreateTime());
            taskTb.setOrderNum(task.getOrderNum());
            taskTb.setTaskCode(task.getTaskCode());
            taskTb.setTaskId(task.getId());
            if (streetCombination != null) {
                taskTb.setExtendStreet1Name(streetCombination.getExtendStreet1Name());
                taskTb.setExtendStreet2Name(streetCombination.getExtendStreet2Name());
                taskTb.setMainStreetName(streetCombination.getMainStreetName());
                taskTb.setParallelStreetName(streetCombination.getParallelStreetName());
            }
            List<OrderTb> list = new ArrayList<OrderTb>();
            // Null entries are skipped, so orderTbs can be shorter than the server list. For
            // example, [a, null, b] gives two OrderTbs.
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                if (order != null) {
                    Address address = order.getDeliveryAddressInfo();
                    ShopInfo shopInfo = order.getShopInfo();
                    OrderTb orderTb = new OrderTb();
                    List<OrderItem> items = order.getOrderItemList();
                    orderTb.setCreateTime(order.getCreateTimeName());
                    orderTb.setCustomerName(order.getCustomerName());
                    orderTb.setCustomerTel(order.getTel());
                    orderTb.setOrderAddr(order.getOrAddress());
                    // The sequence number becomes its decimal text. For example, 17 becomes "17".
                    orderTb.setOrderCode(order.getOrderSeq() + "");

                    // Every order built here starts with 0 for SMS sent. updateSMSStatus changes
                    // this later on the stored row.
                    orderTb.setIsSmsSend(0);
                    if (items != null) {
                        // Stores the item list's toString text. When there is no list, orderDetail
                        // is left unset.
                        orderTb.setOrderDetail(items.toString());
                    }
                    orderTb.setOrderId(order.getId());
                    orderTb.setIsUpstairs(order.getIsUpstairs());
                    orderTb.setDishCount(order.getDishCount());
                    orderTb.setOrderStatus(order.getOrderStatus());
                    orderTb.setPayStatus(order.getPayStatus());
                    orderTb.setRemark(order.getRemark());
                    // signTime is filled from the order's sourceCode value.
                    orderTb.setSignTime(order.getSourceCode());
                    if (shopInfo != null) {
                        // The numeric shop id is stored as text so it matches the text shopId used
                        // by the shop lookups, such as getShopByOrder.
                        orderTb.setShopId(shopInfo.getId() + "");
                        ShopInfoTb shopTb = new ShopInfoTb();
                        shopTb.setLatitude(shopInfo.getLatitude());
                        shopTb.setLongitude(shopInfo.getLongitude());
                        shopTb.setName(shopInfo.getName());
                        shopTb.setPhone(shopInfo.getPhone());
                        shopTb.setShopAddress(shopInfo.getShopAddress());
                        shopTb.setShopId(shopInfo.getId() + "");
                        shopTb.setTel(shopInfo.getTel());
                        orderTb.setShopTb(shopTb);
                    }
                    if (address != null) {
                        // The address id comes from the order's deliveryPointId, not from the
                        // Address object. It is set only when address info is present, so an order
                        // without it has no addrId.
                        orderTb.setAddrId(order.getDeliveryPointId());
                        AddressTb addressTb = new AddressTb();
                        addressTb.setAddrId(order.getDeliveryPointId());
                        addressTb.setLatitude(address.getLatitude());
                        addressTb.setLongitude(address.getLongitude());
                        addressTb.setName(address.getName());
                        orderTb.setAddrTb(addressTb);
                    }
                    orderTb.setTotalCharge(order.getTotalCharge());
                    // Each order carries the task's id. This is the key that the queries filtering
                    // on taskId use to link order rows to their task.
                    orderTb.setTaskId(task.getId());
                    list.add(orderTb);
                }
            }
            // The shop and address objects are attached in memory only. Nothing is saved to the
            // database by this method.
            taskTb.setOrderTbs(list);
        }
        return taskTb;
    }


    /**
     * Returns the first task with taskStatus 0 for the cached login's user name, or null. A cached
     * login is required, because getUserName is called on it directly.
     */
    public TaskTb getTaskTbByStatus() {
        List<TaskTb> list = getTasks("select * from task where taskStatus=? and courier=? ", new String[] {
                "0",
                MSCache.getInstance().getLogin(mContext).getUserName() });
        if (list != null && list.size() > 0) {
            TaskTb task = list.get(0);
            return task;
        }
        return null;
    }

    /**
     * Returns the shops of the task's orders that have a status below 4. The result is null for a
     * null task and a list otherwise.
     */
    public List<ShopInfoTb> getShopsByTask(TaskTb task) {
        if (task == null) {
            return null;
        } else {
            String shopIds = "";
            if (task != null) {
                Cursor orderCursor = queryTheCursor(
                        "select distinct(shopId) from [order] where orderStatus<? and taskId=?", new String[] {
                                "4",
                                task.getTaskId() });
                while (orderCursor.moveToNext()) {
                    // Joins the distinct ids with a leading comma. For example, rows "3" and "7"
                    // give ",3,7".
                    shopIds += "," + orderCursor.getString(orderCursor.getColumnIndex("shopId"));
                }
                orderCursor.close();
            }
            if (shopIds.startsWith(",")) {
                // Removes the first comma so the list fits the in clause. For example, ",3,7"
                // becomes "3,7".
                shopIds = shopIds.replaceFirst(",", "");
            }
            Log.e("dbg", "ids =" + shopIds);
            // The joined ids are written into the SQL text itself, so no bind arguments are passed
            // to getShops.
            List<ShopInfoTb> shops = getShops("select * from shop where shopId in (" + shopIds + ")", null);
            return shops;
        }
    }

    /**
     * Pairs with getOrderByAddr. It takes orders whose status is exactly 4, where getShopsByTask
     * takes those below 4. The result is null for a null task.
     */
    public List<AddressTb> getAddrsByTask(TaskTb task) {
        if (task != null) {
            Cursor orderCursor = queryTheCursor(
                    "select distinct(addrId) from [order] where orderStatus=? and taskId=?", new String[] {
                            "4",
                            task.getTaskId() });
            List<AddressTb> shops = new ArrayList<AddressTb>();
            while (orderCursor.moveToNext()) {
                // One query per distinct addrId. Several address rows sharing an addrId are all
                // added.
                List<AddressTb> addrSub = getAddrs("select * from address where addrId=?", new String[] { orderCursor
                        .getString(orderCursor.getColumnIndex("addrId")) });
                shops.addAll(addrSub);
            }
            orderCursor.close();
            return shops;
        }
        return null;
    }

    /**
     * Order status is written by orderId, and the sync request is started after the local write.
     * Once no order of this order's task has a status below 5, that task is marked with
     * taskStatus 1.
     */
    public void updateOrderStatus(String status, OrderTb orderTb) {// 更改订单状态，根据订单id来更改
        // A null order is ignored, with no write and no server report.
        if (orderTb != null) {
            ContentValues values = new ContentValues();
            values.put("orderStatus", status);
            // Updates every order row with this orderId, not only the row with the object's local
            // id.
            helper.update("[order]", values, "orderId=?", new String[] { orderTb.getOrderId() });
            // Only this task's orders count, so unfinished orders of other tasks do not hold it open.
            List<OrderTb> orders = getOrders("select * from [order] where orderStatus<? and taskId=?", new String[] {
                    "5", orderTb.getTaskId() });
            if (orders == null || orders.size() == 0) {
                // Marks the task closed with status 1 through updateTask, which matches on the
                // order's taskId.
                updateTask(1, orderTb);
            }
            // The report is sent whether or not the task was closed. It runs after the local
            // writes, so local state is already updated whatever the network result.
            syncServerStatus(status, orderTb);
        }
    }

    /**
     * Matches on the local row id, not orderId. The OrderTb must therefore have been read from the
     * table, because produceTaskTb never sets id.
     */
    public void updateSMSStatus(Integer isSend, OrderTb orderTb) {// 更改短信发送状态
        if (orderTb != null) {
            ContentValues values = new ContentValues();
            values.put("isSmsSend", isSend);
            helper.update("[order]", values, "id=?", new String[] {
                    orderTb.getId() + "" });
        }
    }

    /**
     * Returns 0 on success and -1 for a null list or any exception. An empty list commits nothing
     * and returns 0.
     */
    public int updateOrderStatus(String status, List<OrderTb> orderTbs) {
        if (orderTbs == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("orderStatus", status);
        // One transaction covers every order update and task closure, so an exception rolls all of
        // them back. Server reports already started for earlier orders are not undone.
        helper.beginTransaction();
        try {
            for (int i = 0; i < orderTbs.size(); i++) {
                OrderTb orderTb = orderTbs.get(i);
                if (orderTb != null) {
                    updateOrderStatus(status, orderTb);
                }
            }
            helper.setTransactionSuccessful();
            return 0;
        } catch (Exception e) {
            Log.e("dbg_exception", "updateOrderStatus fail:" + e.getCause());
        } finally {
            helper.endTransaction();
        }
        return -1;
    }

    /**
     * Reads the task from MSCache, so a current task must be set. Only orders with a status below
     * 4 are returned.
     */
    public List<OrderTb> getOrderByShop(ShopInfoTb shop) {// 根据shopId来获取订单
        List<OrderTb> orders = getOrders("select * from [order] where shopId=? and taskId=? and orderStatus<?",
                new String[] { shop.getShopId() + "", MSCache.getInstance().getTask().getTaskId(), "4" });
        return orders;
    }

    /**
     * Sets the status on every task row with the order's taskId. Rows with no match are left
     * unchanged.
     */
    public void updateTask(int status, OrderTb orderTb) {// 更改任务状态，根据任务id来更改
        ContentValues values = new ContentValues();
        values.put("taskStatus", status);
        helper.update("[task]", values, "taskId=?", new String[] { orderTb.getTaskId() });
    }

    /**
     * The exact status 4 here matches getAddrsByTask, so each address it lists leads back to its
     * orders.
     */
    public List<OrderTb> getOrderByAddr(AddressTb addr) {// 根据addrId来获取订单
        List<OrderTb> orders = getOrders("select * from [order] where addrId=? and taskId=? and orderStatus=?",
                new String[] { addr.getAddrId() + "", MSCache.getInstance().getTask().getTaskId(), "4" });
        return orders;
    }

    /**
     * Returns null when no address row has the order's addrId. When several rows match, the last
     * one is returned.
     */
    public AddressTb getAddrByOrder(OrderTb orderTb) {// 根据orderTb来获取地址
        AddressTb addrTb=getAddress("select * from address where addrId=?",
                new String[] { orderTb.getAddrId() });
        return addrTb;
    }

    /**
     * Returns the last shop row whose shopId equals the order's text shopId, or null if there is
     * none.
     */
    public ShopInfoTb getShopByOrder(OrderTb orderTb) {// 根据orderTb来获取商家
        ShopInfoTb shop = getShop("select * from shop where shopId=?",
                new String[] { orderTb.getShopId() });
        return shop;
    }

    /**
     * The values are positional: after a null id come account, password, type, phone, real name,
     * ID number, shop id, district id, district name and shop name, in the user table's column
     * order. Earlier user rows are not removed.
     */
    public int loginUser(UserServer userServer) {// 用户登录 保存到数据库userTb
        helper.beginTransaction();
        try {
            helper.execSQL("INSERT INTO [user] VALUES(null,?,?,?,?,?,?,?,?,?,?)", new Object[] {
                    userServer.getAccount(), userServer.getPassword(), userServer.getType(), userServer.getPhone(),
                    userServer.getRealName(), userServer.getIDNumber(), userServer.getUserShopId(),
                    userServer.getDistrictId(), userServer.getDistrictName(), userServer.getShopName() });
            helper.setTransactionSuccessful();
            return 0;
        } catch (Exception e) {
            if (e != null) {
                Log.e("dbg", "error save table" + e.getMessage());
            }
            Log.e("dbg", "error save table");
            return -1;
        } finally {
            helper.endTransaction();

        }
    }

    /**
     * Deletes every user row with this user name and returns 0, or -1 on failure.
     */
    public int logoutUser(UserTb user) {// 用户退出
        helper.beginTransaction();
        try {
            helper.execSQL("delete from  [user] where userName=?", new Object[] { user.getUserName() });
            helper.setTransactionSuccessful();
            return 0;
        } catch (Exception e) {
            if (e != null) {
                Log.e("dbg", "error save table" + e.getMessage());
            }
            Log.e("dbg", "error save table");
            return -1;
        } finally {
            helper.endTransaction();
        }
    }


    /**
     * Reads the whole user table. If several logins were stored, the last row read is returned,
     * and with none the result is null.
     */
    public UserTb getUser() {
        return getUser("select *  from  [user]", null);
    }

    // 异步上报订单状态到服务器，失败时保存到sync表
    private void syncServerStatus(final String status, final OrderTb order) {
        // With no cached login, nothing is sent and nothing is queued.
        final UserTb userTb = MSCache.getInstance().getLogin(mContext);
        if (userTb != null) {
            Gson gson = new Gson();
            RequestJson json = new RequestJson();
            Map<String, String> user = new HashMap<String, String>();
            user.put("account", userTb.getUserName());
            user.put("password", userTb.getUserPasswd());
            // The request carries an action name, a map with the login credentials, and a param
            // map with the order id, task id and new status.
            json.setAction("dispatch_sendFinished");
            json.setUser(user);
            Map<String, String> param = new HashMap<String, String>();
            param.put("orderId", order.getOrderId());
            param.put("taskId", order.getTaskId());
            param.put("orderStatus", status);
            json.setParam(param);
            final SyncTb sync = new SyncTb();
            // The JSON text, status 0 and URL are kept on the SyncTb so that insertSync can store
            // a complete request for a later resend.
            sync.setJsonStr(gson.toJson(json));
            sync.setStatus(0);
            sync.setUrl(StaticConfig.HTTP_URL(mContext));
            // Posting runs off the calling thread, so this method returns before the network
            // result. A queued insert from this thread uses the same shared database.
            final Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // A null response counts as a failure and the request is stored. Any other
                    // result drops it.
                    if (AppHelper.postJson(sync) == null) {
                        insertSync(sync);
                    }
                }
            });
            thread.start();
        }

    }

    // 保存上报失败的请求
    public int insertSync(SyncTb sync) {
        // Values go in after a null id in the order url, jsonStr, status. The method returns 0, or
        // -1 when the insert fails.
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO [sync] VALUES(null,?,?,?)");
        helper.beginTransaction();
        try {
            helper.execSQL(builder.toString(), new Object[] { sync.getUrl(), sync.getJsonStr(), sync.getStatus() });
            helper.setTransactionSuccessful();
            return 0;
        } catch (Exception e) {
            if (e != null) {
                Log.e("dbg", "error save table" + e.getMessage());
            }
            Log.e("dbg", "error save table");
            return -1;
        } finally {
            helper.endTransaction();
        }
    }

    /**
     * Returns every stored request, with no filter on status.
     */
    public List<SyncTb> getSyncs() {// 获取所有失败
        return getSyncs("select * from " + "sync", null);
    }

    /**
     * Removes one queued request by its local id. An unknown id removes nothing.
     */
    public void deleteSync(int id) {// 根据id删除一条sync记录
        helper.delete("sync", "id=?", new String[] { id + "" });
    }

    //插入本地订单表
    public int insertLocalOrder(com.pritaza.msvendor.server.domain.Order order) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO [localorder] VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        helper.beginTransaction();
        try {
            helper.execSQL(builder.toString(), new Object[] { order.getCreateTimeName(), order.getCustomerName(),
                    order.getDeliveryPointId(), order.getDeliveryPointName(), order.getDishCount(),
                    order.getOrAddress(), order.getPayStatus(), order.getRemark(), order.getShopId(), order.getTel(),
                    order.getTmpDeliveryPoint(), order.getTotalCharge(), order.getUserAccount(), order.getSendType() });
            Log.e(TAG, "order.type====" + order.getSendType());
            helper.setTransactionSuccessful();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return -1;
        } finally {
            helper.endTransaction();
        }
    }

    //根据id删除本地订单表中的一条数据
    public int deleteLocalOrderByMenuId(int sendType) {
        // Deletes the row whose id equals the argument and returns the number of rows removed.
        int delete = helper.delete("localorder", "id=" + sendType, null);
        return delete;
    }

    /**
     * search if there is any localOrderTb
     * 
     * @return List<localOrder>
     */
    public List<com.pritaza.msvendor.server.domain.Order> queryForSearchByLocalOrder(Integer sendType) {
        Log.e(TAG, "id====" + sendType);
        // Lists rows whose sendType equals the argument, newest id first. A null argument becomes
        // sendType = null in SQL, which matches no row.
        String sql = "select * from localorder where sendType = " + sendType + " order by id desc";
        Cursor cursor = helper.rawQuery(sql, null);
        List<com.pritaza.msvendor.server.domain.Order> orderListDb = new ArrayList<com.pritaza.msvendor.server.domain.Order>();
        while (cursor.moveToNext()) {
            com.pritaza.msvendor.server.domain.Order order = new com.pritaza.msvendor.server.domain.Order();
            order.setId(cursor.getInt(cursor.getColumnIndex("id")));
            order.setCreateTimeName(cursor.getString(cursor.getColumnIndex("createTimeName")));
            order.setCustomerName(cursor.getString(cursor.getColumnIndex("customerName")));
            order.setDeliveryPointId(cursor.getString(cursor.getColumnIndex("deliveryPointId")));
            order.setDeliveryPointName(cursor.getString(cursor.getColumnIndex("deliveryPointName")));
            order.setDishCount(cursor.getInt(cursor.getColumnIndex("dishCount")));
            // Column names differ from the setters: orderAddr fills orAddress, customerTel fills
            // tel and tempPointName fills tmpDeliveryPoint. sendType is not copied back.
            order.setOrAddress(cursor.getString(cursor.getColumnIndex("orderAddr")));
            order.setPayStatus(cursor.getInt(cursor.getColumnIndex("payStatus")));
            order.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            order.setShopId(cursor.getInt(cursor.getColumnIndex("shopId")));
            order.setTel(cursor.getString(cursor.getColumnIndex("customerTel")));
            order.setTmpDeliveryPoint(cursor.getString(cursor.getColumnIndex("tempPointName")));
            order.setTotalCharge(cursor.getDouble(cursor.getColumnIndex("totalCharge")));
            order.setUserAccount(cursor.getString(cursor.getColumnIndex("userAccount")));
            orderListDb.add(order);
            Log.i(TAG, "sql----------------" + order);
        }
        cursor.close();
        return orderListDb;
    }


    /**
     * 从address表中根据address的Name查询一条数据
     */
    public AddressTb getAddressByName(String name) {
        // Looks up an address by exact name and returns the last match, or null.
        return getAddress("select * from address where name=?", new String[] { name });
    }

    //清空localorder的数据
    public int deleteLocalOrder() {
        // Deletes every row in localorder and returns the number removed.
        int delete = helper.delete("localorder", null, null);
        return delete;
    }
    
    /**
     * All addresses are inserted in one transaction, so a failure on any of them rolls back the
     * whole batch and returns -1. Rows are added on top of the existing ones.
     */
    public int insertAddressTb(GetArrayAddress getAddr){
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT INTO [address] VALUES(null,?,?,?,?)");
        helper.beginTransaction();
        try{
            List<Address> domains = getAddr.getDomains();
            for (Address address : domains) {
                helper.execSQL(builder.toString(), new Object[] { address.getId(), address.getName(), address.getLongitude(),address.getLatitude() });
            }
            
            helper.setTransactionSuccessful();
            return 0;
        }catch(Exception e){
            System.out.println("errorAddressTb+++++++++"+e.getMessage());
            return -1;
        }finally{
            helper.endTransaction();
        }
    }

    /**
     * 查询所有地址
     * 
     * @return [str1,str2,str3.....]
     */
    public String[] queryAllAddress() {
        // Returns only the names, in table order. The array length equals the row count, so an
        // empty table gives an empty array.
        Cursor cursor = helper.query("address", null, null, null, null, null, null);
        List<Address> addresses = new ArrayList<Address>();
        while (cursor.moveToNext()) {
            Address address = new Address();
            address.setId(cursor.getString(cursor.getColumnIndex("addrId")));
            address.setName(cursor.getString(cursor.getColumnIndex("name")));
            addresses.add(address);
        }
        System.out.println("listSize-------" + addresses.size());
        String[] strings = new String[addresses.size()];
        for (int i = 0; i < addresses.size(); i++) {
            strings[i] = addresses.get(i).getName();
        }
        cursor.close();
        return strings;
    }

    /**
     * 查询所有地址
     * 
     * @return [Address,Address,Address,...]
     */
    public List<Address> queryAllAddressList() {
        // Same scan as queryAllAddress, but keeps each row's addrId and name as an Address.
        Cursor cursor = helper.query("address", null, null, null, null, null, null);
        List<Address> addresses = new ArrayList<Address>();
        while (cursor.moveToNext()) {
            Address address = new Address();
            address.setId(cursor.getString(cursor.getColumnIndex("addrId")));
            address.setName(cursor.getString(cursor.getColumnIndex("name")));
            addresses.add(address);
        }
        cursor.close();
        return addresses;
    }


    /**
     * 删除所有address表的数据
     */
    private int deleteAddressTb() {
        // Clears the address table and returns the number of rows deleted.
        int delete = helper.delete("address", null, null);
        return delete;
    }


    /**
     * 根据orderId删除一个订单，任务下没有订单时删除该任务
     */
    public void deleteOrderById(String orderId) {

        // After deleting, refreshTask checks the task held in MSCache, not a task looked up from
        // this order.
        helper.delete("[order]", "orderId=?", new String[] { orderId });
        refreshTask();

    }

    /**
     * Deletes the cached task's row once no order row references its taskId, whatever those
     * orders' statuses are. A current task must be set in MSCache.
     */
    public void refreshTask() {
        String taskId = MSCache.getInstance().getTask().getTaskId();
        List<OrderTb> orders = getOrders("select * from [order] where taskId=?", new String[] { taskId });
        if (orders == null || orders.size() == 0) {
            helper.delete("task", "taskId=?", new String[] { taskId });
        }
       
    }

    /**
     * 插入领取晚餐点
     * 
     * @param auto
     *            晚餐点的名字和id
     * @return 成功返回0，失败返回-1
     */
    public int insertLinkAddress(AutoParam auto) {
       
        int result = 0;
        StringBuffer buffer = new StringBuffer();
        // Columns are id, pointName, pointId and touchNum. touchNum starts as null until
        // updateLinkAddress sets it.
        buffer.append("INSERT INTO[linkaddress] VALUES(null,?,?,null)") ;
        helper.beginTransaction();
        // Returns 0 when the insert succeeds and -1 when it fails.
        try {
            helper.execSQL(buffer.toString(), new Object[] {auto.getName(), auto.getId() });
            helper.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(TAG, "linkAddress_error==" + e.getMessage());
            result = -1;
        } finally {
            helper.endTransaction();
        }
        return result;
    }

    

    /**
     * Overwrites touchNum with the given value instead of adding to it. The queryLinkAddress call
     * after it only logs the top rows; its result is not used.
     */
    public void updateLinkAddress(int touchNum, String name) {// 根据pointName更改touchNum
        String sql="update linkaddress set touchNum=? where pointName =?";
        // String.valueOf turns a null name into the text "null", which then only matches a row
        // stored under that name.
        helper.execSQL(sql, new Object[] { touchNum, String.valueOf(name) });
        queryLinkAddress();
    }

    /**
     * 根据pointName来查询touchNum
     * 
     * @param pointName
     * @return
     */
    public int queryLinkAddressForTouchNum(String pointName) {
        // Returns touchNum from the first matching row, or -1 when the point is not stored.
        Cursor cursor=helper.query("linkaddress", new String[]{"touchNum"}, "pointName = ?", new String[]{String.valueOf(pointName)}, null, null, null);
        if (cursor.moveToNext()) {
            int touchNum = cursor.getInt(cursor.getColumnIndex("touchNum"));
            cursor.close();
            return touchNum;
        }else{
            cursor.close();
            return -1;
        }
    }
    
    public List<AutoParam> queryLinkAddress() {
        // Returns at most 10 points, highest touchNum first. SQLite sorts null as the smallest
        // value, so points never touched come last.
        final String sql = "select *  from linkaddress  order by touchNum desc limit 10";
        Cursor cursor = helper.rawQuery(sql,null);
        List<AutoParam> orderList = new ArrayList<AutoParam>();
        while (cursor.moveToNext()) {
            AutoParam autoParam = new AutoParam();
            autoParam.setId(cursor.getString(cursor.getColumnIndex("pointId")));
            autoParam.setName(cursor.getString(cursor.getColumnIndex("pointName")));
            autoParam.setOrderNum(cursor.getInt(cursor.getColumnIndex("touchNum")));
            orderList.add(autoParam);
            // Logs the whole list so far on each row, so the log grows with each entry.
            Log.e(TAG, "query----orderList--" + orderList);
        }
        cursor.close();
        return orderList;
    }
    
    /**
     * 判断数据库linkaddress里有没有这个地址
     * @param pointName
     * @return
     */
    public boolean queryLinkAddressForPointName(String pointName) {
        final String sql = "select * from linkaddress where pointName=?";
        Cursor cursor = helper.rawQuery(sql,new String[]{String.valueOf(pointName)});
        // Only checks whether a row exists; the row's contents are not read. The cursor is closed
        // before returning.
        boolean found = cursor.moveToNext();
        cursor.close();
        if(found){
            return true;
        }else{
            return false;
        }
    }
}
