/*
 * Initializes the Baidu map SDK and JPush with the application context when the process starts,
 * before any activity creates a MapView.
 */
package com.pritaza.msvendor.ui;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;

/**
 * 软件启动数据初始化
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        SDKInitializer.initialize(getApplicationContext());
        JPushInterface.init(getApplicationContext());
        super.onCreate();
    }

}
