// Stand-in for the place search server's detail answer (not the real library): the stand-in never sends one.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
