/*
 * Shows a fixed web page in a WebView with JavaScript enabled and displays a spinner until loading
 * finishes. It offers continue and back actions, and the "code" extra received in onCreate is
 * forwarded to AgreementActivity when the user continues.
 */
package com.pritaza.msvendor.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritaza.msvendor.R;

public class WebResearchActivity extends Activity {

	WebView webView;
	ProgressDialog mProgressDialog;
	String code;

	private void init() {
		webView = (WebView) this.findViewById(R.id.webView);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		webView.loadUrl("http://www.rabbitpre.com/m/MJbUbic?from=singlemessage&isappinstalled=0#from=share");
		mProgressDialog.show();
		// Every clicked link loads in this same WebView; returning true tells the WebView the app
		// has handled the navigation.
		webView.setWebViewClient(new MyWebviewclient(this) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public void onContentChanged() {
		findViewById(R.id.tv_webresearch_goon).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(WebResearchActivity.this,
								AgreementActivity.class);
						intent.putExtra("code", code);
						webView.reload();
						startActivity(intent);
						finish();
					}
				});
		findViewById(R.id.tv_webresearch_back).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						webView.reload();
						finish();
					}
				});
		super.onContentChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		code = getIntent().getStringExtra("code");
		// The dialog has to exist before init runs, because init shows it right after starting the
		// load.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("请稍候");
		setContentView(R.layout.activity_webresearch);
		// init must follow setContentView, since it looks up the WebView in the inflated layout.
		init();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Static nested client that keeps an explicit reference to the activity so it can reach the
	 * progress dialog.
	 */
	static class MyWebviewclient extends WebViewClient {
		final WebResearchActivity webResearchActivity;

		MyWebviewclient(WebResearchActivity webResearchActivity) {
			this.webResearchActivity = webResearchActivity;
		}

		/**
		 * Fires after each finished load, including followed links, and hides the spinner shown in
		 * init.
		 */
		public void onPageFinished(WebView view, String url) {
			webResearchActivity.mProgressDialog.dismiss();
			super.onPageFinished(view, url);
		}
	}
}
