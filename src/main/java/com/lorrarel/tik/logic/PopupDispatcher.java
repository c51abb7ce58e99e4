/*
 * Turns server-provided popup configurations into toasts, dialogs or page navigation. showAttach
 * wraps a PopupConfig in a BaseResponse, and dispatchAttach either shows it directly, for
 * popup_type "1" while the app is in the foreground, or hands it to ActivityShowDialog in a new
 * task. showPopup picks the presentation from popup_type and the button count, and
 * ButtonClickListener maps a pressed dialog button back to that button's jumpui target.
 * PopupCallback.onFinished tells callers the popup flow is done, and may fire more than once for
 * one call.
 */
package com.lorrarel.tik.logic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.PopupConfig;
import com.lorrarel.tik.ui.ActivityShowDialog;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.ui.dialog.DialogCallback;
import com.lorrarel.tik.ui.dialog.DialogHelper;
import com.lorrarel.tik.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupDispatcher {

    /**
     * Eagerly created singleton; the private constructor blocks other instances.
     */
    private static PopupDispatcher INSTANCE = new PopupDispatcher();

    private PopupDispatcher() {
    }

    public static PopupDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * 手动调用弹出框
     * @param config
     */
    public void showAttach(PopupConfig config) {
        BaseResponse response = new BaseResponse();
        response.setAttach(config);
        dispatchAttach(response);
    }

    /**
     * 分发后台请求当抬头信息中带有弹框数据的处理
     *
     * @param response
     */
    private void dispatchAttach(BaseResponse response) {
        // A null response or one without attach does nothing.
        if (response != null && response.getAttach() != null) {
            PopupConfig attach = response.getAttach();
            Context context = TIKChatApp.getAppContext();
            Intent intent = new Intent();
            // A config with no popup section also takes the else branch and opens
            // ActivityShowDialog.
            if (attach.popup != null && "1".equals(attach.popup.popup_type)) {
                // In the background a type "1" popup is dropped rather than queued.
                if (PageRouter.isAppInForeground()) {
                    try {
                        // toastSingle true lets the type "1" toast show; no callback is passed,
                        // and exceptions from showing are swallowed.
                        getInstance().showPopup(null, context, attach, true);
                    } catch (Exception ignored) {
                    }
                }
            } else {
                intent.putExtra("attach", attach);
                intent.setClass(context, ActivityShowDialog.class);
                // Needed because the context is the application context, not an Activity, and
                // starting an activity from it requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Shows the popup with no callback and with toastSingle false, so a type "1" popup shows no
     * toast here.
     */
    public void showAttachIn(Context context, PopupConfig config) {
        showAttachWithCallback(null, context, config);
    }

    public void showAttachWithCallback(PopupCallback callback, Context context, PopupConfig config) {
        showPopup(callback, context, config, false);
    }

    /**
     * 分发弹框逻辑，如果是1直接吐司，2多按钮弹框，3跳转界面，4带列表的多按钮弹框
     * @param callback
     * @param context
     * @param config
     * @param toastSingle 是否吐司单按钮的情况
     */
    public void showPopup(final PopupCallback callback, final Context context, PopupConfig config, boolean toastSingle) {
        if (config == null) {//弹框中如果attach为空，则回调一下
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        if (config.popup != null) {
            PopupConfig.PopupInfo info = config.popup;
            String type = info.popup_type; // 1:toast, 2:单/双/三按钮框, 3:跳转页面, 4:带列表的按钮框
            String title = info.title; // 标题
            String content = ""; // 内容
            // Line breaks arrive as "<br>" tags, e.g. "Hi<br>there" becomes "Hi" and "there" on
            // two lines; empty or null text leaves content as "".
            if (!TextUtils.isEmpty(info.text)) {
                content = config.popup.text.replaceAll("<br>", "\n");
            }
            String ret = config.popup.popup_ret;
            // Type "1" only acts when toastSingle is true; through showAttachIn or
            // showAttachWithCallback it shows nothing and makes no callback from this branch.
            if (toastSingle && "1".equals(type)) {
                ToastUtils.showShort(content);
                if (callback != null) {
                    callback.onFinished();
                }
                if (config.popup.jumpui != null) {
                    PageRouter.navigate(config.popup.jumpui);
                }
            }
            if ("2".equals(type)) { // 多按钮弹框
                // The listener gets the buttons as a list so the dialog callback can index them by
                // position.
                List<PopupConfig.ButtonConfig> buttons = new ArrayList<>();
                if (config.popup != null && config.popup.buttons != null) {
                    for (int i = 0; i < config.popup.buttons.length; i++) {
                        buttons.add(config.popup.buttons[i]);
                    }
                    // 根据buttons的个数决定展示对话框
                    int len = config.popup.buttons.length;
                    // One button uses the confirm dialog and two use createDialog, and in both the
                    // callback fires later on a button press; three buttons show nothing and do
                    // not call back here; zero or more than three call back at once.
                    if (len == 1) { // 按钮为1
                        DialogHelper.showConfirmDialogWithOverlay(context,
                                new ButtonClickListener(buttons, callback), title, content, config.popup.icon_url,
                                config.popup.buttons[0].text, 0, false);
                    } else if (len == 2) { // 按钮为2
                        DialogHelper.createDialog(context,
                                new ButtonClickListener(buttons, callback), title, content, config.popup.buttons[0].text,
                                config.popup.buttons[1].text, 1, false);
                    } else if (len == 3) { // 按钮为3
                        //暂时不做处理
                    } else {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            } else if ("3".equals(type)) { // 跳转页面
                if (callback != null) {
                    callback.onFinished();
                }
                if (config.popup.jumpui != null) {
                    PageRouter.navigate(config.popup.jumpui);
                }
            }else if("4".equals(type)) { // 多按钮弹框,带table
                List<PopupConfig.ButtonConfig> buttons = new ArrayList<>();
                if (config.popup != null && config.popup.buttons != null) {
                    for (int i = 0; i < config.popup.buttons.length; i++) {
                        buttons.add(config.popup.buttons[i]);
                    }
                    // 根据buttons的个数决定展示对话框
                    int len = config.popup.buttons.length;
                    if (len == 1) { // 按钮为1
                        DialogHelper.showChoiceDialog(context,
                                new ButtonClickListener(buttons, callback), config.popup.icon_url,
                                content, config.popup.richList, config.popup.buttons[0].text, 0,false);
                    } else if (len == 2) { // 按钮为2
                        DialogHelper.showChoiceDialogWithNeutral(context,
                                new ButtonClickListener(buttons, callback), config.popup.icon_url,
                                content, config.popup.richList,  config.popup.buttons[0].text, config.popup.buttons[1].text, 1,false);
                    } else if (len == 3) { // 按钮为3
                        //暂时不做处理
                    } else {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        } else {
            // A config without a popup section calls back at once; an unknown popup_type such as
            // "5" makes no callback anywhere in the popup block.
            if (callback != null) {
                callback.onFinished();
            }
        }
        // Runs after any popup handling, so a config with both a popup and a top-level jumpui both
        // shows and navigates, and onFinished can fire a second time, e.g. type "3" with jumpui
        // set calls it twice.
        if (config.jumpui != null) {
            if (callback != null) {
                callback.onFinished();
            }
            PageRouter.navigate(config.jumpui);
        }
    }

    /**
     * Links a dialog's button callback to the stored buttons and PopupCallback; one instance is
     * made per shown dialog.
     */
    class ButtonClickListener implements DialogCallback {
        private List<PopupConfig.ButtonConfig> buttons = null;
        private PopupCallback callback = null;

        public ButtonClickListener(List<PopupConfig.ButtonConfig> list, PopupCallback callback) {
            this.buttons = list;
            this.callback = callback;
        }

        @Override
        public void onItemResult(int groupPos, int childPos, int id) {

        }

        @Override
        public void onButtonResult(int flag, int which) {
            // The callback fires before navigation on every press.
            if (callback != null) {
                callback.onFinished();
            }
			// which 0 navigates to the first button's target without a null check on jumpui; which
			// 1 chooses the first or second button by flag, and which 2 the first, second or
			// third.
			if (which == 0) { // 位于对话框0位的按钮
				PageRouter.navigate(buttons.get(0).jumpui);
            } else if (which == 1) { // 位于对话框1位的按钮
                if (flag == 0) { // 左按钮
                    if (buttons.get(0).jumpui != null) {
                        PageRouter.navigate(buttons.get(0).jumpui);

                        // The analytics event name is the fixed prefix followed by the target's
                        // page_id.
                        AnalyticsMgr.getInstance().onEvent(TIKChatApp.getInstance(), "zhuboshouyitankuang_" + buttons.get(0).jumpui.page_id);
                    }
                } else {
                    if (buttons.get(1).jumpui != null) {
                        PageRouter.navigate(buttons.get(1).jumpui);

                        AnalyticsMgr.getInstance().onEvent(TIKChatApp.getInstance(), "zhuboshouyitankuang_" + buttons.get(1).jumpui.page_id);
                    }
                }
            } else if (which == 2) { // 位于对话框2位的按钮
                if (flag == 0) {
                    if (buttons.get(0).jumpui != null) {
                        PageRouter.navigate(buttons.get(0).jumpui);
                    }
                } else if (flag == 1) {
                    if (buttons.get(1).jumpui != null) {
                        PageRouter.navigate(buttons.get(1).jumpui);
                    }
                } else {
                    if (buttons.get(2).jumpui != null) {
                        PageRouter.navigate(buttons.get(2).jumpui);
                    }
                }
            }
        }

    }

    /**
     * Implemented by callers that need to know when a popup has been dealt with.
     */
    public interface PopupCallback {
        void onFinished();
    }
}
