/*
 * Keeps one process-wide copy of the courier's current task, its shops and delivery points with
 * their orders, the logged-in user, the last known location, a selected order and a search
 * adapter. initCache and refreshCache load the task data from MsLogic on a background thread and
 * write the fields. They then start the given runnable on another new thread, so callers should
 * read the getters from that runnable. destory drops the shared instance, so the next getInstance
 * builds an empty one.
 */
package com.pritaza.msvendor.domain;

import android.content.Context;

import com.pritaza.msvendor.adapter.SearchAdapter;
import com.pritaza.msvendor.db.MsLogic;

import java.util.List;

public class MSCache {
	private static MSCache cache;
	
	List<ShopInfoTb> shops;
	List<AddressTb> addrs;
	TaskTb task;
	List<OrderTb> orders;
	MsLogic mLogic;
	private UserTb user;
	//用来保存定位位置
	private LatLngPoint myLoc;
	//订单的缓存
	private OrderTb order;
	private SearchAdapter adapter;
	/**
	 * Static and public, so destory does not reset it and it outlives the instance.
	 */
	public static String searchTel;
	public OrderTb getOrder() {
		return order;
	}

	public void setOrder(OrderTb order) {
		this.order = order;
	}

	private MSCache() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object until destory clears it.
	 */
	public static MSCache getInstance() {
		if(cache == null) {
			cache = new MSCache();
		}
		return cache;
	}

	/**
	 * Loads the user from MsLogic once and reuses it; if MsLogic returns null, the next call asks
	 * again.
	 */
	public UserTb getLogin(Context context) {
		if(mLogic == null) {
			mLogic = MsLogic.getInstance(context);
		}
		if(user == null) {
			user = mLogic.getUser();
		}
		return user;
	}

	/**
	 * Does nothing when a task is already cached, so it loads only once; refreshCache reloads.
	 * With no active task, all three lists become null before the runnable starts, and the orders
	 * field is never filled here because the loops use local lists.
	 */
	public void initCache(final Runnable runnable,final Context context) {
		if(mLogic == null) {
			mLogic = MsLogic.getInstance(context);
		}
		if (task == null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					task = mLogic.getTaskTbByStatus();
					if (task == null) {
						shops = null;
						addrs = null;
						orders = null;
						new Thread(runnable).start();
					} else {
						shops = mLogic.getShopsByTask(task);
						if (shops != null) {
							for (int i = 0; i < shops.size(); i++) {
								ShopInfoTb shop = shops.get(i);
								if (shop != null) {
									List<OrderTb> orders = mLogic
											.getOrderByShop(shop);
									if (orders != null) {
										shop.setOrders(orders);
										// Sums dish counts and skips null ones: counts 2, null, 3
										// give 5.
										int orderCount = 0;
										for (int j = 0; j < orders.size(); j++) {
											OrderTb tb = orders.get(j);
											if (tb.getDishCount() != null) {
												orderCount += tb.getDishCount();
											}
										}
										shop.setOrderCount(orderCount);
									} else {
										// Removing at i and stepping i back makes the loop visit
										// the element that slid into slot i. With shops A, B, C
										// where B has no order list, B is removed and i goes back
										// to 0 and then to 1, which is now C.
										shops.remove(i--);
									}
								}
							}
						}
						addrs = mLogic.getAddrsByTask(task);
						if (addrs != null) {
							for (int i = 0; i < addrs.size(); i++) {
								AddressTb addr = addrs.get(i);
								if (addr != null) {
									List<OrderTb> orders = mLogic
											.getOrderByAddr(addr);
									if (orders != null) {
										addr.setOrders(orders);
										// A point is marked sent (1) only if every order's
										// isSmsSend is non-zero; a point whose order list is empty
										// stays at 1.
										boolean smsSend = true;
										int orderCount = 0;
										for (int j = 0; j < orders.size(); j++) {
											OrderTb tb = orders.get(j);
											if (tb.getDishCount() != null) {
												orderCount += tb.getDishCount();
											}
											if (tb.getIsSmsSend() == 0) {
												smsSend = false;
											}
										}
										addr.setOrderCount(orderCount);
										addr.setIsSmsSend(smsSend ? 1 : 0);
									} else {
										addrs.remove(i--);
									}
								}
							}
						}
						new Thread(runnable).start();
					}
				}
			}).start();
		}		
	}

	/**
	 * Always reloads, unlike initCache. Shops whose order list is null or empty are dropped, while
	 * points with a null order list stay in the list but get no orders or counts set here.
	 */
	public void refreshCache(final Runnable runnable,final Context context) {
		if(mLogic == null) {
			mLogic = MsLogic.getInstance(context);
		}
			new Thread(new Runnable() {
				@Override
				public void run() {
					task = mLogic.getTaskTbByStatus();
					if (task == null) {
						shops = null;
						addrs = null;
						orders = null;
						new Thread(runnable).start();
					} else {
						shops = mLogic.getShopsByTask(task);
						for (int i = 0; i < shops.size(); i++) {
							ShopInfoTb shop = shops.get(i);
							if (shop != null) {
								List<OrderTb> orders = mLogic
										.getOrderByShop(shop);
								if (orders != null && orders.size() != 0) {
									shop.setOrders(orders);
									int orderCount = 0;
									for (int j = 0; j < orders.size(); j++) {
										OrderTb tb = orders.get(j);
										if (tb.getDishCount() != null) {
											orderCount += tb.getDishCount();
										}
									}
									shop.setOrderCount(orderCount);
								} else {
									shops.remove(shop);
									i--;
								}
							}
						}
						addrs = mLogic.getAddrsByTask(task);
						for (int i = 0; i < addrs.size(); i++) {
							AddressTb addr = addrs.get(i);
							if (addr != null) {
								List<OrderTb> orders = mLogic.getOrderByAddr(addr);
								if (orders != null) {
									addr.setOrders(orders);
									boolean smsSend = true;
									int orderCount = 0;
									for (int j = 0; j < orders.size(); j++) {
										OrderTb tb = orders.get(j);
										if (tb.getDishCount() != null) {
											orderCount += tb.getDishCount();
										}
										if (tb.getIsSmsSend() == 0) {
											smsSend = false;
										}
									}
									addr.setOrderCount(orderCount);
									addr.setIsSmsSend(smsSend ? 1 : 0);
								}
							}
						}

						
						new Thread(runnable).start();
					}
				}
			}).start();

	}
	
	public List<ShopInfoTb> getShops() {
		return shops;
	}

	public List<AddressTb> getAddrs() {
		return addrs;
	}

	public TaskTb getTask() {
		return task;
	}

	public List<OrderTb> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderTb> orders) {
		this.orders = orders;
	}

	public LatLngPoint getMyLoc() {
		return myLoc;
	}

	public void setMyLoc(LatLngPoint myLoc) {
		this.myLoc = myLoc;
	}
	
	/**
	 * Also nulls the static reference, so anyone still holding this object keeps a cleared
	 * instance while getInstance returns a new one; searchTel is left as it was.
	 */
	public void destory() {
		cache = null;
		shops = null;
		addrs = null;
		orders = null;
		task = null;
		mLogic = null;
		user = null;
		myLoc = null;
		orders = null;
	}

	public SearchAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(SearchAdapter adapter) {
		this.adapter = adapter;
	}

}
