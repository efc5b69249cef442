// Stand-in for the location service's client (location device, not the real library): start() reports one fix taken from the system property stub.location = "lat,lng,city" (default "34.2655,108.9530,西安市").
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final String DEFAULT_FIX = "34.2655,108.9530,西安市";

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			String[] fix = System.getProperty("stub.location", DEFAULT_FIX).split(",", 3);
			BDLocation location = new BDLocation(Double.parseDouble(fix[0].trim()),
					Double.parseDouble(fix[1].trim()), fix.length > 2 ? fix[2].trim() : null);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	// One fix, on the main thread, whatever the scan span.
	public void start() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void stop() {
		handler.removeCallbacks(report);
	}
}
