/*
 * Shows a vendor's orders with status "14" in a list that can be pulled to refresh. Each time the
 * fragment becomes visible, or the list is pulled, initGetOrder builds a request and starts an
 * HttpPullSub5 thread. That thread reports back by posting numbered messages to mHandler, which
 * refills orders05, rebuilds the adapter, shows a toast on failure and dismisses the progress
 * dialog. Tapping a row opens OrderTimerShaft for the order at that position in orders05, so
 * orders05 must hold the same rows, in the same order, that were last given to the adapter.
 */
package com.pritaza.msvendor.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.OrderAdapter;
import com.pritaza.msvendor.app.AppState;
import com.pritaza.msvendor.entity.JsonParam;
import com.pritaza.msvendor.entity.Order;
import com.pritaza.msvendor.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists history orders with status 14, with pull-to-refresh.
 */
public class Fragment05 extends Fragment {
    
    ListView mList;
    RefreshableView refreshableView;
    OrderAdapter mOrderInfoAdapter;
    MainActivity mMainActivity;

    Gson gson;
    ProgressDialog mProgressDialog;
    /**
     * Filled only by handler case 0; the click listener indexes it by list position.
     */
    List<Order> orders05 = new ArrayList<Order>();

    /**
     * Message codes: 0 carries a List<Order> in obj; 1 means the server answered with a non-zero
     * code; 2 means no network; 3 means a bad status, a transport error or an unreadable reply; 10
     * asks to show the progress dialog during a pull refresh.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                // Clearing and refilling keeps the same list object, so the click listener always
                // reads the latest rows.
                orders05.clear();
                orders05.addAll((List<Order>) msg.obj);
                // An empty result sets the adapter to null so rows from an earlier fetch
                // disappear; both branches close the refresh header.
                if (orders05.size() != 0) {
                    mOrderInfoAdapter = new OrderAdapter(getActivity(), orders05);
                    mList.setAdapter(mOrderInfoAdapter);
                    refreshableView.finishRefreshing();
                } else {
                    mList.setAdapter(null);
                    refreshableView.finishRefreshing();
                }
                // The dialog may already be gone, for example after a pull refresh, so it is
                // dismissed only while showing.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                break;
            case 1:
                // The toast says the orders could not be fetched (code 1); the next two say to
                // check the network (2) and that the server could not be reached (3).
                Toast.makeText(getActivity(), "获取订单不成功", Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                break;
            case 2:
                Toast.makeText(getActivity(), "请您检查网络连接", Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                break;
            case 3:
                Toast.makeText(getActivity(), "连接服务器不成功", Toast.LENGTH_SHORT).show();
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                break;
            // Sent by onRefresh; it reuses the dialog created the last time the fragment became
            // visible.
            case 10:
                mProgressDialog.show();
                Log.e("", "mProgressDialog1");
                break;
            default:
                break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity is not a MainActivity.
        mMainActivity = ((MainActivity) getActivity());
        gson=new Gson();
        return inflater.inflate(R.layout.activity_fragment05, container, false);
       
    }
    
   
    
    /**
     * Each time the fragment turns visible, this refreshes the activity's data, starts a new fetch
     * and then creates and shows a fresh spinner that cannot be cancelled, so only the handler
     * closes it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if (mMainActivity != null) {
                mMainActivity.initData();
            }
            initGetOrder();
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage("请稍候");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
    }

   /**
    * Builds a JsonParam with action "android_getHistoryOrders", the current user and a map holding
    * createTime (AppState.day as "yyyy-MM-dd HH:mm:ss") and orderStatus "14". The result comes
    * back through mHandler.
    */
   public void initGetOrder() {
       
       Gson gson = new Gson();
       JsonParam jsonParam = new JsonParam();
       Map<String, Object> map = new HashMap<String, Object>();
       SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       map.put("createTime", f.format(AppState.day));
       map.put("orderStatus", "14");
       jsonParam.setAction("android_getHistoryOrders");
       jsonParam.setUser(AppState.user);
       jsonParam.setParam(map);
       // mMainActivity is still null until onCreateView has run, so the call is skipped then.
       if (mMainActivity != null) {
           mMainActivity.initData();
      }
       HttpPullSub5 loginMyAccount = new HttpPullSub5(this, "http://server.example/ms/json",
               gson.toJson(jsonParam));
       loginMyAccount.start();
    }
    
   
    
    
    
    
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mList = (ListView) view.findViewById(R.id.list_view_sub5);
        // The tapped order goes in under "order" as a Serializable, together with the "statue"
        // extra "14".
        mList.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                Intent intent = new Intent(getActivity(), OrderTimerShaft.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orders05.get(position));
                intent.putExtra("statue", "14");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        refreshableView = (RefreshableView) view
                .findViewById(R.id.refreshable_view_05);
        // A pull starts a new fetch, shows the dialog through message 10, waits one second and
        // then closes the header. Handler case 0 also closes it when the rows arrive.
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
                    
                    @Override
                    public void onRefresh() {
                        initGetOrder();
                        mHandler.sendEmptyMessage(10);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        refreshableView.finishRefreshing();
                    }
                }, 0);
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onResume() {
        // Page timing for analytics; it pairs with onPageEnd in onPause under the same name
        // "Fragment5".
        MobclickAgent.onPageStart("Fragment5");
        Log.e("", "onResume05");
        super.onResume();
    }
    
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Fragment5");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
    }
   
}
