/*
 * Stand-in for the app's servers (not the real backend): one HTTP server on 127.0.0.1:80 and one HTTPS
 * server on 127.0.0.1:443 (key store stub.p12) answering every action the app posts in the form field
 * "jsonStr", from its own state seeded from seed.json and changed by the requests that add.
 * Folder of seed.json and stub.p12: system property stub.server.dir, default "stubs/server".
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
	static class Shop { int id; String name, tel, address; double lat, lng; }
	static class User { String account, password, phone, realName, IDNumber, districtId, districtName, shopName, cityName; Integer type, userShopId; }
	static class Courier { String id, name, phone; double lat, lng; int minutesAgo; Date time; }
	static class Point { String id, name; }
	static class Log { Date time; int status; Log(Date time, int status) { this.time = time; this.status = status; } }
	static class Order {
		String id, time, customerName, tel, eAddress, orAddress, remark, sourceCode, deliveryPointId, courierId, userAccount;
		int shopId, daysAgo, status, payStatus, dishCount;
		Double lat, lng;
		double totalCharge;
		Date created;
		List<Log> logs = new ArrayList<Log>();
	}
	static class Seed { Map<String, String> cities; List<Shop> shops; List<User> users; List<Courier> couriers; List<Point> points; List<Order> orders; }

	static final String NAME = "yyyy-MM-dd HH:mm:ss";
	static final String ISO = "yyyy-MM-dd'T'HH:mm:ssXXX";
	static final Gson GSON = new GsonBuilder().serializeNulls().create();
	static final Object LOCK = new Object();
	static boolean started;
	static Seed state;
	static int nextOrderId;

	public static void main(String[] args) {
		if (!start())
			System.exit(1);
	}

	/** Starts both servers once per JVM; false when the ports are taken (e.g. by another instance). */
	public static synchronized boolean start() {
		Class<?> home = home();
		if (home != StubServer.class)
			return (Boolean) call(home, "start");
		if (started)
			return true;
		reset();
		HttpServer http = null;
		try {
			InetAddress lo = InetAddress.getLoopbackAddress();
			HttpHandler handler = new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					answer(ex);
				}
			};
			http = HttpServer.create(new InetSocketAddress(lo, 80), 0);
			http.createContext("/", handler);
			HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", handler);
			http.start();
			https.start();
		} catch (Exception e) {
			if (http != null)
				http.stop(0);
			System.err.println("[stub-server] cannot listen on ports 80/443 (" + e + "); another instance running?");
			return false;
		}
		started = true;
		System.out.println("[stub-server] listening on http://127.0.0.1:80 and https://127.0.0.1:443");
		return true;
	}

	/** Reloads the seed: every change made by requests is dropped. */
	public static void reset() {
		Class<?> home = home();
		if (home != StubServer.class) {
			call(home, "reset");
			return;
		}
		synchronized (LOCK) {
			state = load();
		}
	}

	// Robolectric loads test classes again per sandbox: the one serving copy is the system class loader's.
	static Class<?> home() {
		try {
			return Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
		} catch (ClassNotFoundException e) {
			return StubServer.class;
		}
	}

	static Object call(Class<?> c, String method) {
		try {
			return c.getMethod(method).invoke(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static File dir() {
		return new File(System.getProperty("stub.server.dir", "stubs/server"));
	}

	static SSLContext sslContext() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(new File(dir(), "stub.p12"));
		try {
			ks.load(in, pass);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	static Seed load() {
		Seed s;
		try {
			Reader r = new InputStreamReader(new FileInputStream(new File(dir(), "seed.json")), "UTF-8");
			try {
				s = GSON.fromJson(r, Seed.class);
			} finally {
				r.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("[stub-server] cannot read seed.json in " + dir().getAbsolutePath(), e);
		}
		long now = System.currentTimeMillis();
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		long start = today.getTimeInMillis(), end = start, step = 12 * 60000L;
		nextOrderId = 1001;
		for (Order o : s.orders) {
			Calendar c = (Calendar) today.clone();
			c.add(Calendar.DAY_OF_MONTH, -o.daysAgo);
			String[] hm = o.time.split(":");
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
			o.id = String.valueOf(nextOrderId++);
			o.created = c.getTime();
			o.logs = new ArrayList<Log>();
			int[] steps = o.status == 6 ? new int[] {0, 3, 4, 6} : o.status == 4 || o.status == 5 ? new int[] {0, 3, 4}
					: o.status == 3 ? new int[] {0, 3} : new int[] {0};
			for (int i = 0; i < steps.length; i++)
				o.logs.add(new Log(new Date(o.created.getTime() + i * step), steps[i]));
			if (o.daysAgo == 0)
				end = Math.max(end, o.created.getTime() + (steps.length - 1) * step);
		}
		// today's orders and logs that would lie ahead of now are squeezed into the part of today already past
		double ratio = end > now ? (now - start) / (double) (end - start) : 1;
		for (Order o : s.orders) {
			if (o.daysAgo != 0 || ratio == 1)
				continue;
			o.created = new Date(start + (long) ((o.created.getTime() - start) * ratio));
			for (Log l : o.logs)
				l.time = new Date(start + (long) ((l.time.getTime() - start) * ratio));
		}
		for (Courier c : s.couriers)
			c.time = new Date(now - c.minutesAgo * 60000L);
		return s;
	}

	static void answer(HttpExchange ex) throws IOException {
		String body = new String(readAll(ex.getRequestBody()), "UTF-8");
		String jsonStr = field(body, "jsonStr");
		if (jsonStr == null)
			jsonStr = field(ex.getRequestURI().getRawQuery(), "jsonStr");
		JsonObject req;
		try {
			req = JsonParser.parseString(jsonStr).getAsJsonObject();
		} catch (Exception e) {
			req = new JsonObject();
		}
		String action = str(req, "action");
		System.out.println("[stub-server] " + ex.getRequestURI().getPath() + " " + action);
		Object result;
		synchronized (LOCK) {
			result = dispatch(action == null ? "" : action, req);
		}
		byte[] out = GSON.toJson(result).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	static Object dispatch(String action, JsonObject req) {
		JsonObject p = obj(req, "param");
		switch (action) {
		case "login_loginByJson": {
			User u = user(str(p, "account"), str(p, "password"));
			if (u == null)
				return map("error", status(1, "用户名或密码错误"));
			return map("userinfo", userJson(u), "error", status(0, "登录成功"));
		}
		case "address_getPointByJson": {
			String name = str(p, "name");
			List<Object> list = new ArrayList<Object>();
			for (Point pt : state.points)
				if (name == null || pt.name.contains(name))
					list.add(map("id", pt.id, "name", pt.name));
			return map("domains", list, "code", 0);
		}
		case "backorder_addOrderByJson":
			return addBackOrder(p);
		case "backorder_pagerByJson":
			return pager(p, obj(req, "pager"));
		case "android_getShopOrderCharge": {
			TreeMap<Integer, Double> sums = new TreeMap<Integer, Double>();
			for (Order o : orders(num(p, "id"))) {
				Double sum = sums.get(o.status);
				sums.put(o.status, (sum == null ? 0 : sum) + o.totalCharge);
			}
			List<Object> list = new ArrayList<Object>();
			for (Map.Entry<Integer, Double> e : sums.entrySet())
				list.add(map("charge", Math.round(e.getValue() * 100) / 100.0, "status", e.getKey()));
			return map("domain", list, "code", 0, "info", "");
		}
		case "android_getHistoryOrders": {
			User u = user(req);
			if (u == null)
				return map("code", "1", "info", "用户验证失败", "domains", new ArrayList<Object>());
			Date day = parse(str(p, "createTime"));
			String dayText = format("yyyy-MM-dd", day == null ? new Date() : day);
			Integer st = num(p, "orderStatus");
			List<Object> list = new ArrayList<Object>();
			for (Order o : orders(u.userShopId))
				if ((st == null || o.status == st) && format("yyyy-MM-dd", o.created).equals(dayText))
					list.add(orderJson(o));
			return map("code", "0", "info", "", "domains", list);
		}
		case "android_getOrderLogs": {
			Order o = order(str(p, "orderId"));
			if (o == null)
				return map("code", "1", "info", "订单不存在", "domains", new ArrayList<Object>());
			List<Object> list = new ArrayList<Object>();
			for (Log l : o.logs)
				list.add(map("orderId", o.id, "operTime", format(ISO, l.time), "orderStatus", l.status));
			return map("code", "0", "info", "", "domains", list);
		}
		case "android_getCourierPoint": {
			Courier c = courier(str(p, "courierId"));
			if (c == null)
				return map("code", "1", "info", "骑手不存在", "domain", new LinkedHashMap<String, Object>());
			SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'Z", Locale.US);
			return map("code", "0", "info", "", "domain", map("courierId", c.id, "courierName", c.name, "lat", c.lat,
					"lng", c.lng, "pointUpdateTime", f.format(c.time)));
		}
		case "android_addShopByJson":
			return addShop(obj(req, "user"), obj(req, "restaurant"));
		case "android_addOrderByJson":
			return addOrder(user(req), obj(req, "order"));
		default:
			return map("code", "1", "info", "未知的请求", "domains", new ArrayList<Object>(), "domain", null, "error",
					status(1, "未知的请求"));
		}
	}

	static Object addBackOrder(JsonObject p) {
		Double charge = dbl(p, "totalCharge");
		Shop shop = shop(num(p, "shopId"));
		if (empty(str(p, "customerName")) && empty(str(p, "tel")))
			return map("error", status(1, "请填写客户姓名或电话"));
		if (charge == null)
			return map("error", status(1, "请填写订单金额"));
		if (shop == null)
			return map("error", status(1, "商家不存在"));
		Order o = newOrder(shop);
		o.customerName = str(p, "customerName");
		o.tel = str(p, "tel");
		o.orAddress = str(p, "orAddress");
		o.totalCharge = charge;
		o.payStatus = num(p, "payStatus") == null ? 0 : num(p, "payStatus");
		o.dishCount = num(p, "dishCount") == null ? 1 : num(p, "dishCount");
		o.remark = str(p, "remark");
		o.userAccount = str(p, "userAccount");
		o.deliveryPointId = str(p, "deliveryPointId");
		o.eAddress = point(o.deliveryPointId);
		if (o.eAddress == null)
			o.eAddress = empty(str(p, "deliveryPointName")) ? str(p, "tmpDeliveryPoint") : str(p, "deliveryPointName");
		return map("error", status(0, "订单提交成功"));
	}

	static Object addOrder(User u, JsonObject p) {
		Shop shop = u == null ? null : shop(u.userShopId);
		if (shop == null)
			return map("code", "1", "info", "用户验证失败");
		if (empty(str(p, "eName")))
			return map("code", "1", "info", "请填写收货人姓名");
		if (empty(str(p, "eTel")))
			return map("code", "1", "info", "请填写收货人电话");
		if (empty(str(p, "eAddress")))
			return map("code", "1", "info", "请选择收货地址");
		Order o = newOrder(shop);
		o.customerName = str(p, "eName");
		o.tel = str(p, "eTel");
		o.eAddress = str(p, "eAddress");
		o.orAddress = str(p, "orAddress");
		o.lat = dbl(p, "eLat");
		o.lng = dbl(p, "eLng");
		o.totalCharge = dbl(p, "totalCharge") == null ? 0 : dbl(p, "totalCharge");
		o.payStatus = num(p, "payStatus") == null ? 0 : num(p, "payStatus");
		o.dishCount = num(p, "dishCount") == null ? 1 : num(p, "dishCount");
		o.remark = str(p, "remark");
		o.sourceCode = str(p, "sourceCode");
		o.userAccount = u.account;
		return map("code", "0", "info", "下单成功");
	}

	static Object addShop(JsonObject u, JsonObject r) {
		String phone = empty(str(u, "phone")) ? str(u, "account") : str(u, "phone");
		String account = empty(str(u, "account")) ? phone : str(u, "account");
		Double lat = dbl(r, "latitude"), lng = dbl(r, "longitude");
		if (empty(account) || empty(str(u, "password")) || empty(str(u, "realName")) || empty(str(u, "IDNumber"))
				|| empty(str(r, "name")) || lat == null || lng == null)
			return map("code", "1", "info", "请您填写完整的资料", "user", null);
		for (User x : state.users)
			if (account.equals(x.account) || phone.equals(x.phone))
				return map("code", "1", "info", "该手机号已注册", "user", null);
		Shop s = new Shop();
		for (Shop x : state.shops)
			s.id = Math.max(s.id, x.id);
		s.id++;
		s.name = str(r, "name");
		s.tel = empty(str(r, "tel")) ? phone : str(r, "tel");
		s.address = (str(r, "shopAddress") == null ? "" : str(r, "shopAddress"))
				+ (str(r, "detailAddress") == null ? "" : str(r, "detailAddress"));
		s.lat = lat;
		s.lng = lng;
		state.shops.add(s);
		User n = new User();
		n.account = account;
		n.password = md5(str(u, "password"));
		n.type = 2;
		n.phone = phone;
		n.realName = str(u, "realName");
		n.IDNumber = str(u, "IDNumber");
		n.userShopId = s.id;
		n.shopName = s.name;
		n.districtId = str(u, "city_code");
		n.cityName = state.cities.get(n.districtId);
		state.users.add(n);
		return map("code", "0", "info", "注册成功，请等待审核", "user", userJson(n));
	}

	static Object pager(JsonObject p, JsonObject pg) {
		Integer st = num(p, "orderStatus");
		String kw = str(p, "keyword");
		Date after = parse(str(p, "startTime"));
		int pageNo = num(pg, "pageNo") == null ? 1 : Math.max(1, num(pg, "pageNo"));
		int pageSize = num(pg, "pageSize") == null || num(pg, "pageSize") < 1 ? 15 : num(pg, "pageSize");
		List<Object> list = new ArrayList<Object>();
		for (Order o : orders(num(p, "shopId"))) {
			if (st != null && o.status != st)
				continue;
			if (!empty(kw) && !(contains(o.customerName, kw) || contains(o.tel, kw) || contains(o.orAddress, kw)
					|| contains(o.eAddress, kw)))
				continue;
			if (after != null && o.created.getTime() / 1000 <= after.getTime() / 1000)
				continue;
			Courier c = courier(o.courierId);
			Shop s = shop(o.shopId);
			list.add(map("id", o.id, "createTimeName", format(NAME, o.created), "createTime", format(NAME, o.created),
					"customerName", o.customerName, "tel", o.tel, "orAddress", o.orAddress, "dishCount", o.dishCount,
					"orderStatus", o.status, "payStatus", o.payStatus, "shopId", o.shopId, "shopName", s.name,
					"totalCharge", o.totalCharge, "orderCharge", o.totalCharge, "deliveryPointId", o.deliveryPointId,
					"userAccount", o.userAccount, "sourceCode", o.sourceCode, "courierName", c == null ? null : c.name,
					"courPhone", c == null ? null : c.phone));
		}
		int from = Math.min(list.size(), (pageNo - 1) * pageSize);
		return map("domains", new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + pageSize))), "code", 0);
	}

	static Object orderJson(Order o) {
		Courier c = courier(o.courierId);
		Shop s = shop(o.shopId);
		Date delivered = o.status == 6 ? o.logs.get(o.logs.size() - 1).time : null;
		return map("id", o.id, "createTime", format(ISO, o.created), "createTimeName", format(NAME, o.created),
				"deliveryTime", delivered == null ? null : format(ISO, delivered), "customerName", o.customerName,
				"tel", o.tel, "orAddress", o.orAddress, "eName", o.customerName, "eTel", o.tel, "eAddress", o.eAddress,
				"eLat", o.lat, "eLng", o.lng, "bName", s.name, "bTel", s.tel, "bAddress", s.address, "bLat", s.lat,
				"bLng", s.lng, "totalCharge", o.totalCharge, "orderCharge", o.totalCharge, "payStatus", o.payStatus,
				"dishCount", o.dishCount, "remark", o.remark, "sourceCode", o.sourceCode, "courierName",
				c == null ? null : c.name, "courierId", o.courierId, "orderStatus", o.status, "shopId", o.shopId);
	}

	static Object userJson(User u) {
		return map("account", u.account, "type", u.type, "phone", u.phone, "realName", u.realName, "IDNumber",
				u.IDNumber, "userShopId", u.userShopId, "districtId", u.districtId, "districtName", u.districtName,
				"shopName", u.shopName, "cityName", u.cityName);
	}

	static Order newOrder(Shop shop) {
		Order o = new Order();
		o.id = String.valueOf(nextOrderId++);
		o.shopId = shop.id;
		o.created = new Date();
		o.logs.add(new Log(o.created, 0));
		state.orders.add(o);
		return o;
	}

	/** The shop's orders, newest first. */
	static List<Order> orders(Integer shopId) {
		List<Order> list = new ArrayList<Order>();
		for (Order o : state.orders)
			if (shopId != null && o.shopId == shopId)
				list.add(o);
		Collections.sort(list, new Comparator<Order>() {
			public int compare(Order a, Order b) {
				int c = b.created.compareTo(a.created);
				return c != 0 ? c : Integer.parseInt(b.id) - Integer.parseInt(a.id);
			}
		});
		return list;
	}

	static User user(JsonObject req) {
		JsonObject u = obj(req, "user");
		return user(str(u, "account"), str(u, "password"));
	}

	static User user(String account, String md5) {
		for (User u : state.users)
			if (u.account.equals(account) && u.password.equalsIgnoreCase(md5))
				return u;
		return null;
	}

	static Shop shop(Integer id) {
		for (Shop s : state.shops)
			if (id != null && s.id == id)
				return s;
		return null;
	}

	static Order order(String id) {
		for (Order o : state.orders)
			if (o.id.equals(id))
				return o;
		return null;
	}

	static Courier courier(String id) {
		for (Courier c : state.couriers)
			if (c.id.equals(id))
				return c;
		return null;
	}

	static String point(String id) {
		for (Point p : state.points)
			if (p.id.equals(id))
				return p.name;
		return null;
	}

	static Map<String, Object> status(int code, String info) {
		return map("code", code, "info", info);
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static JsonObject obj(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static Double dbl(JsonObject o, String key) {
		try {
			return Double.valueOf(str(o, key).trim());
		} catch (Exception e) {
			return null;
		}
	}

	static Integer num(JsonObject o, String key) {
		Double d = dbl(o, key);
		return d == null ? null : d.intValue();
	}

	static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	static boolean contains(String s, String part) {
		return s != null && s.contains(part);
	}

	static String format(String pattern, Date d) {
		return new SimpleDateFormat(pattern).format(d);
	}

	static Date parse(String s) {
		try {
			return new SimpleDateFormat(NAME).parse(s);
		} catch (Exception e) {
			return null;
		}
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				sb.append(String.format("%02X", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String field(String form, String name) {
		if (form == null)
			return null;
		try {
			for (String pair : form.split("&"))
				if (pair.startsWith(name + "="))
					return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toByteArray();
	}
}
