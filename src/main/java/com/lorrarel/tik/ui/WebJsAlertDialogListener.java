/*
 * Dialog callback for the JavaScript alert dialog whose handlers do nothing, since the alert
 * result is confirmed before the dialog is closed.
 */
package com.lorrarel.tik.ui;

import com.lorrarel.tik.ui.dialog.DialogCallback;

class WebJsAlertDialogListener implements DialogCallback {
  final WebChromeClientImpl web;

  WebJsAlertDialogListener(WebChromeClientImpl web) {
    this.web = web;
  }

  @Override
  public void onButtonResult(int button, int hashCode) {

  }

  @Override
  public void onItemResult(int item, int button, int hashCode) {

  }
}
