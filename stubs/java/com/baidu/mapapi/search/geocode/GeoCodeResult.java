// Stand-in for the place search server's geocoding answer (not the real library): the stand-in never sends one.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
