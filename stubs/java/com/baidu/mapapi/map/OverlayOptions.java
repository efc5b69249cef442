// Stand-in for the map SDK's overlay description (map renderer not rebuilt; not the real library).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;

public abstract class OverlayOptions {
	abstract void draw(Canvas canvas, Projection projection, Context context);
}
