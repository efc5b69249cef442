/*
 * Handles messages on the handler's thread: for message 1 it logs how many items the activity
 * holds and tells the activity's adapter that its data changed. Any other code is ignored.
 */
package com.pritaza.msvendor.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 自动补全界面的消息处理
 */
class AutoEditTextHandler extends Handler {
    final AutoEditTextActivity activity;

    AutoEditTextHandler(AutoEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            Log.e(activity.TAG, "leng==============" + activity.items.size());
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }
}
