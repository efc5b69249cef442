/*
 * Paged order list with pull-to-refresh that loads pages from the server on background threads.
 * The "orderStatus" extra picks the layout: 0 gives a searchable list with no status filter, and 3
 * or 4 give a list filtered by that status. initList sets up the adapter and the pull labels and
 * starts the first load. loadOrders builds a backorder_pagerByJson request for the logged-in
 * user's shop, posts it and passes the outcome to SearchListHandler under a message code chosen by
 * the caller. results backs the adapter, and searchMode marks when it holds search hits instead of
 * pages.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritaza.msvendor.R;
import com.pritaza.msvendor.adapter.SearchAdapter;
import com.pritaza.msvendor.domain.MSCache;
import com.pritaza.msvendor.domain.SearchDomains;
import com.pritaza.msvendor.domain.SearchPager;
import com.pritaza.msvendor.domain.SearchParam;
import com.pritaza.msvendor.domain.SearchResultTb;
import com.pritaza.msvendor.domain.SearchTb;
import com.pritaza.msvendor.domain.StaticConfig;
import com.pritaza.msvendor.domain.SyncTb;
import com.pritaza.msvendor.domain.UserTb;
import com.pritaza.msvendor.library.ILoadingLayout;
import com.pritaza.msvendor.library.PullToRefreshBase;
import com.pritaza.msvendor.library.PullToRefreshBase.Mode;
import com.pritaza.msvendor.library.PullToRefreshBase.OnRefreshListener2;
import com.pritaza.msvendor.library.PullToRefreshListView;
import com.pritaza.msvendor.sync.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends Activity {
	UserTb user;

	Handler handler;
	ProgressBar progressBar;
	SearchAdapter adapter;
	PullToRefreshListView listView;
	Gson gson;

	View emptyView;

	private ImageView backButton;
	private ImageView searchButton;

	TextView errorText;
	View spareView;
	View spareView2;
	private Button searchOkButton;

	EditText searchInput;

	SearchTb searchRequest;
	SearchParam searchParam;
	SearchPager pager;

	SearchResultTb searchResult;

	String tag = "msd_Cy_SearchListActivity";

	private static boolean debug = true;
	/**
	 * Number of orders requested per page; sent with the page number in each SearchPager.
	 */
	private int pageSize = 15;

	/**
	 * Page counter starting at 1; loadOrders steps it back by one when a load with code 2 fails.
	 */
	int currentPage = 1;
	List<SearchDomains> results = new ArrayList<SearchDomains>();
	private final int msgListLoaded = 1;
	private final int msgListError = 2;
	private final int msgRefresh = 3;
	private final int msgLoadMore = 4;
	private final int msgEmpty = 5;
	private final int msgSearch = 6;

	/**
	 * Null means no status filter; the searchable layout sets it to null so that loadOrders leaves
	 * the filter off.
	 */
	Integer orderStatus = null;
	/**
	 * Creation-time name of the first order from the latest non-empty page-1 load; an empty page 1
	 * leaves the previous value.
	 */
	String firstCreateTime = null;
	boolean searchMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderStatus = getIntent().getIntExtra(
				"orderStatus", 5);
		Log.e(tag, "savedInstanceState=======" + orderStatus);
		switch (orderStatus) {
		case 0:
			setContentView(R.layout.search_list_act);
			// The switch has already matched 0, so clearing the value here only removes the status
			// filter from later requests.
			orderStatus = null;
			initSearchViews();
			break;
		case 3:
			setContentView(R.layout.search_ready_list);
			initReadyViews();
			break;
		case 4:
			setContentView(R.layout.search_sending_list);
			initSendingViews();
			break;
		}

		gson = new Gson();
		initList();
		handler = new SearchListHandler(this);
	}

	private void initSearchViews() {
		emptyView = (View) findViewById(R.id.layoutEmpty_searchList);
		progressBar = (ProgressBar) findViewById(R.id.progress_search_list);
		backButton = (ImageView) findViewById(R.id.img_back);
		listView = (PullToRefreshListView) findViewById(R.id.search_list);
		errorText = (TextView) findViewById(R.id.txt_error_search);
		backButton.setOnClickListener(new SearchListBackListener(this));

		searchButton = (ImageView) findViewById(R.id.img_search_title);
		searchButton.setOnClickListener(new SearchSwitchListener(this));

		searchOkButton = (Button) findViewById(R.id.btn_search_ok);
		searchInput = (EditText) findViewById(R.id.edit_search_content);
		searchOkButton.setOnClickListener(new SearchSubmitListener(this));

	}

	private void initSendingViews() {
		emptyView = (View) findViewById(R.id.layoutEmpty_searchSending);
		progressBar = (ProgressBar) findViewById(R.id.progress_search_sending);
		backButton = (ImageView) findViewById(R.id.img_back2);
		backButton.setOnClickListener(new SearchListCloseListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.search_sending_list);

	}

	private void initReadyViews() {
		emptyView = (View) findViewById(R.id.layoutEmpty_searchReady);
		progressBar = (ProgressBar) findViewById(R.id.progress_search_ready);
		backButton = (ImageView) findViewById(R.id.img_back2);
		backButton.setOnClickListener(new SearchListExitListener(this));
		listView = (PullToRefreshListView) findViewById(R.id.search_ready_list);
	}

	private void initList() {
		results.clear();
		// Starts from an empty results list so the adapter shows nothing until the first page
		// arrives.
		adapter = new SearchAdapter(this, results);
		new Thread(new SearchListReloadRunnable(this)).start();
		listView.setMode(Mode.BOTH);
		// The first flag pair configures the pull-down header labels and the second configures the
		// pull-up footer; the footer gets no pull label.
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新....");
		startLabels.setRefreshingLabel("正在载入....");
		startLabels.setReleaseLabel("放开刷新....");

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("");
		endLabels.setRefreshingLabel("正在载入....");
		endLabels.setReleaseLabel("放开刷新....");
		listView.setOnRefreshListener(new RefreshListener());
	}

	final void loadOrders(int pageNo, int msgLoad) {
		// The login is read from the cache on every call, and its name and password are copied
		// into a separate UserTb for the request body.
		user = MSCache.getInstance().getLogin(this);
		UserTb loginUser = new UserTb();
		loginUser.setAccount(user.getUserName());
		loginUser.setPassword(user.getUserPasswd());
		searchParam = new SearchParam(user.getUserShopId());
		pager = new SearchPager(pageNo, pageSize);
		Log.i(tag, "orderStatus=====" + orderStatus);
		// For example, extra 3 leaves orderStatus at 3, so the request is filtered to status 3;
		// extra 0 has set it to null, so no filter is added.
		if (orderStatus != null) {
			searchParam.setOrderStatus(orderStatus);
		}
		searchRequest = new SearchTb("backorder_pagerByJson", searchParam,
				pager);
		searchRequest.setUser(loginUser);
		SyncTb parameter = new SyncTb();
		parameter.setJsonStr(gson.toJson(searchRequest));
		parameter.setUrl(StaticConfig.HTTP_URL(this));
		// A null result is treated below as a failed request.
		String tempResult = AppHelper.postJson(parameter);
		Log.e(tag, "tempResult" + tempResult);
		if (tempResult != null) {
			searchResult = gson.fromJson(tempResult, SearchResultTb.class);
			Log.i(tag, "==============" + searchResult);
			// An empty or missing order list also posts msgSearch, before the load message below,
			// so the handler receives both.
			if (searchResult.getDomains() == null
					|| searchResult.getDomains().size() == 0) {
				handler.obtainMessage(msgSearch).sendToTarget();
			}
			// Later pages send only the code; page 1 sends the order list as the message object,
			// e.g. orders [a, b] set firstCreateTime from a and pass [a, b].
			if (pageNo != 1) {
				handler.obtainMessage(msgLoad).sendToTarget();
			} else {
				adapter = new SearchAdapter(this, results);
				if (searchResult.getDomains() != null
						&& searchResult.getDomains().size() > 0) {
					SearchDomains fc = searchResult.getDomains().get(0);
					if (fc != null) {
						firstCreateTime = fc.getCreateTimeName();
					}
				}
				handler.obtainMessage(msgLoad, searchResult.getDomains()).sendToTarget();
			}
		} else {
			// a failed load ends its loading state; a failed next page (2) is asked for again
			if (msgLoad == 2)
				currentPage--;
			// Cleared so that no result from an earlier page remains after a failed request.
			searchResult = null;
			handler.obtainMessage(msgLoad).sendToTarget();
		}
	}

	/**
	 * Both pull directions first drop any search hits and leave search mode, then start their
	 * runnable on a new thread.
	 */
	class RefreshListener implements OnRefreshListener2<ListView> {
		final SearchListActivity activity = SearchListActivity.this;

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (searchMode) {
				results.clear();
				searchMode = false;

			}
			new Thread(new SearchRefreshRunnable(this)).start();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (searchMode) {
				results.clear();
				searchMode = false;

			}
			new Thread(new SearchLoadMoreRunnable(this)).start();
		}

	}

	public void refreshAdapter() {
		// Redraws the list from results; adapter changes must be announced on the UI thread.
		adapter.notifyDataSetChanged();
	}

	public void search(String key) {
		// Set before the query starts so the next pull in either direction clears the search hits
		// before loading pages again.
		searchMode = true;
		errorText.setVisibility(View.GONE);
		new Thread(new SearchQueryRunnable(this, key)).start();
	}
}
