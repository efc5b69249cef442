/*
 * Lists orders saved locally that are not yet uploaded, and lets the user send them or leave.
 * Orders come from the database, filtered by the search_type extra, into one shared orders list
 * that the adapter, UnSendMenuHandler and the upload runnable all read. Send starts a thread that
 * uploads the orders. A broadcast receiver turns adapter notices into handler messages that reload
 * the list, show progress or report errors.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.UnsendMenuAdapter;
import com.pritaza.msvendor.db.MsLogic;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.TaskResponse;
import com.pritaza.msvendor.server.domain.Order;

import java.util.ArrayList;
import java.util.List;

public class UnSendMenuActivity extends Activity {
    private ListView listView;
    private Button sendButton;
    private Button quietButton;
    UnsendMenuAdapter adapter;
    MsLogic dbLogic;
    SyncTb syncTb;
    Gson gson;
    private OrderActionReceiver receiver;
    ProgressDialog progressDialog;
    TaskResponse taskResponse;
    View emptyLayout;
    String TAG = "msd_Cy_UnSendMenuActivity";
    /**
     * One list instance is kept and refilled in place, because the adapter is built over it.
     */
    List<Order> orders = new ArrayList<Order>();
    /**
     * Message codes read by UnSendMenuHandler.
     */
    int msgDone = 1;
    /**
     * Filter for the local order query, read from the search_type intent extra; it is 0 when the
     * extra is absent.
     */
    Integer searchType = 0;
    int msgDelete = 2;
    int msgError = 3;
    private final int msgEmpty = 4;
    int msgView = 5;
    
    /**
     * Created while the activity is constructed, so it uses the main thread's looper and its
     * messages may touch views.
     */
    Handler handler = new UnSendMenuHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getIntExtra("search_type", 0);
        Log.e(TAG,"data===="+searchType);
        setContentView(R.layout.unsendmen_act);
        dbLogic = MsLogic.getInstance(this);
        syncTb = new SyncTb();
        gson = new Gson();
        receiver = new OrderActionReceiver();
        // Registered once, here, and unregistered in onDestroy; listens only for the action that
        // the receiver checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pritaza.msvendor.notifiadapter");
        registerReceiver(receiver, filter);
        // Shown while an upload runs or on a view broadcast, and dismissed by the handler on
        // msgDone or msgError; touches outside it do not cancel it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在 发送");
        progressDialog.setCanceledOnTouchOutside(false);
        
        initViews();
    }

    private void initViews() {
        emptyLayout = findViewById(R.id.layoutEmpty_unsend);
        listView = (ListView) findViewById(R.id.list_unSendMenu);
        sendButton = (Button) findViewById(R.id.btn_sendMenus);
        quietButton = (Button) findViewById(R.id.btn_quietMenus);
        
         orders.addAll(dbLogic.queryForSearchByLocalOrder(searchType));
         // With no orders, the empty layout is shown and no adapter is built, so adapter stays
         // null.
         if(orders.size()<1){
        	 emptyLayout.setVisibility(View.VISIBLE);
         }
         
		sendButton.setOnClickListener(new UnSendSendListener(this));
		quietButton.setOnClickListener(new UnSendQuitListener(this));
        if(orders.size()!=0)
        {
        	Log.e(TAG,"list.sieze()------"+orders.size()+"getId-----"+orders.get(0).getId());
        	adapter = new UnsendMenuAdapter(this, orders,dbLogic,gson,syncTb,searchType);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 同步本地订单
     */
    final void syncOrders() {
    	// Each call starts a new thread, which keeps the HTTP posts off the main thread.
    	Thread t = new Thread(new UnSendSyncRunnable(this));
        t.start();
    }

    private class OrderActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        	Log.e(TAG,"receiver...........");
            if (intent.getAction().equals("com.pritaza.msvendor.notifiadapter")) {
                // The errorMessage extra chooses the message: del reloads after a delete, view
                // shows the progress dialog, and any other text is toasted after a reload. A
                // broadcast without that extra would throw here.
                if(intent.getStringExtra("errorMessage").equals("del")){
                	handler.obtainMessage(msgDelete).sendToTarget();
                }else if(intent.getStringExtra("errorMessage").equals("view")){
                	handler.obtainMessage(msgView).sendToTarget();
                }else{
                	handler.obtainMessage(msgError, intent.getStringExtra("errorMessage")).sendToTarget();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
