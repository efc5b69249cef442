// Stand-in for the place search server's data (not the real library): a small fixed list of places and the two look-ups the search and reverse geocoding stand-ins need. Coordinates in the map's own system.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiStore {
	private static final String[][] PLACES = {
			{ "钟楼", "西安市碑林区东大街与西大街交汇处", "西安市", "34.2660", "108.9534" },
			{ "鼓楼", "西安市莲湖区北院门", "西安市", "34.2670", "108.9483" },
			{ "回民街", "西安市莲湖区北院门街", "西安市", "34.2691", "108.9480" },
			{ "钟楼饭店", "西安市碑林区西大街110号", "西安市", "34.2650", "108.9512" },
			{ "开元商城", "西安市碑林区解放市场6号", "西安市", "34.2652", "108.9570" },
			{ "骡马市步行街", "西安市碑林区东大街", "西安市", "34.2642", "108.9590" },
			{ "南门", "西安市碑林区南大街", "西安市", "34.2583", "108.9535" },
			{ "碑林博物馆", "西安市碑林区三学街15号", "西安市", "34.2583", "108.9640" },
			{ "小雁塔", "西安市碑林区友谊西路72号", "西安市", "34.2457", "108.9480" },
			{ "西安火车站", "西安市新城区环城北路44号", "西安市", "34.2836", "108.9675" },
			{ "陕西历史博物馆", "西安市雁塔区小寨东路91号", "西安市", "34.2304", "108.9603" },
			{ "大雁塔", "西安市雁塔区雁塔路", "西安市", "34.2245", "108.9700" },
			{ "大唐不夜城", "西安市雁塔区慈恩路", "西安市", "34.2190", "108.9710" },
			{ "天安门", "北京市东城区东长安街", "北京市", "39.9153", "116.4039" },
			{ "故宫博物院", "北京市东城区景山前街4号", "北京市", "39.9224", "116.4034" },
			{ "王府井步行街", "北京市东城区王府井大街", "北京市", "39.9152", "116.4177" },
			{ "北京站", "北京市东城区毛家湾胡同甲13号", "北京市", "39.9090", "116.4340" },
			{ "西单商场", "北京市西城区西单北大街", "北京市", "39.9131", "116.3805" },
			{ "天坛公园", "北京市东城区天坛东里甲1号", "北京市", "39.8880", "116.4170" },
			{ "北海公园", "北京市西城区文津街1号", "北京市", "39.9306", "116.3956" } };

	// Places farther than this from a point are not "nearby".
	private static final double NEARBY_METRES = 50000;

	private PoiStore() {
	}

	private static List<PoiInfo> all() {
		List<PoiInfo> list = new ArrayList<PoiInfo>();
		for (String[] row : PLACES) {
			PoiInfo info = new PoiInfo();
			info.name = row[0];
			info.address = row[1];
			info.city = row[2];
			info.location = new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
			list.add(info);
		}
		return list;
	}

	// Places of the city ("西安市" or "西安") whose name or address holds the keyword; null when none.
	public static List<PoiInfo> search(String city, String keyword) {
		if (city == null || keyword == null || keyword.trim().length() == 0) {
			return null;
		}
		String word = keyword.trim();
		List<PoiInfo> hits = new ArrayList<PoiInfo>();
		for (PoiInfo info : all()) {
			if ((info.city.equals(city) || info.city.equals(city + "市"))
					&& (info.name.contains(word) || info.address.contains(word))) {
				hits.add(info);
			}
		}
		return hits.isEmpty() ? null : hits;
	}

	// Up to max places near the point, nearest first; null when none.
	public static List<PoiInfo> nearest(final LatLng point, int max) {
		List<PoiInfo> near = new ArrayList<PoiInfo>();
		for (PoiInfo info : all()) {
			if (distance(point, info.location) <= NEARBY_METRES) {
				near.add(info);
			}
		}
		Collections.sort(near, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distance(point, a.location), distance(point, b.location));
			}
		});
		return near.isEmpty() ? null : near.subList(0, Math.min(max, near.size()));
	}

	// Metres, on a flat map (good enough within a city).
	private static double distance(LatLng a, LatLng b) {
		double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
		double y = Math.toRadians(b.latitude - a.latitude);
		return Math.sqrt(x * x + y * y) * 6371000;
	}
}
