package com.pritaza.msvendor.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebResearchActivity$MyWebviewclient
  extends WebViewClient
{
  final WebResearchActivity webResearchActivity;

  WebResearchActivity$MyWebviewclient(WebResearchActivity paramWebResearchActivity) {
    webResearchActivity = paramWebResearchActivity;
  }
  
  /**
   * This runs after every page load, including reloads, and relies on the activity's dialog
   * already being created.
   */
  public void onPageFinished(WebView paramWebView, String paramString)
  {
    webResearchActivity.mProgressDialog.dismiss();
    super.onPageFinished(paramWebView, paramString);
  }
}
