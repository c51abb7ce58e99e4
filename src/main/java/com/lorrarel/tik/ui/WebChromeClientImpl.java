/*
 * Chrome client for the web screen: JavaScript alerts become the app's own message dialog, and
 * each received page title goes into the header along with back-button visibility.
 */
package com.lorrarel.tik.ui;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.dialog.DialogHelper;

class WebChromeClientImpl extends WebChromeClient {
  final ActivityWeb web;

  WebChromeClientImpl(ActivityWeb web) {
    this.web = web;
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    DialogHelper.showMessageDialog(TIKChatApp.getAppContext(), new WebJsAlertDialogListener(this), R.string.dialog_title_tip, message,
            R.string.ok_label, 0, null);
    // The alert is confirmed at once, so the page does not wait for the dialog; returning true
    // keeps WebView from showing its own alert.
    result.confirm();
    return true;
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    web.tvTitle.setText(title);
    // Hiding first and then showing when showNavigation is false leaves the back button visible
    // only in that case.
    web.btnWebBack.setVisibility(View.GONE);
    if (!web.showNavigation) {
      web.btnWebBack.setVisibility(View.VISIBLE);
    }
  }
}
