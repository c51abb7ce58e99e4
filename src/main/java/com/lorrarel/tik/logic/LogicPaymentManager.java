/*
 * Singleton that drives in-app payment: it sends package, VIP/check-in, pay-channel, order and
 * order-result requests through HttpRequestManager, always passing itself as the reply handler.
 * Replies reach onAsynThread on a worker thread and are filtered by command id. The kept ones are
 * forwarded to onMainThread, which stores the data in fields and then posts a ChargeCoreEvent on
 * EventBus. A Google Pay purchase needs two calls in order: startPayment prepares the
 * GooglePayManager and places the order, and the order reply (command 114) launches the purchase
 * on the Activity saved by startPayment. A failed result report (command 80) is saved as a file of
 * type 1000, and PendingOrderScanTask later re-sends saved reports one at a time.
 */
package com.lorrarel.tik.logic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.EmptyResponse;
import com.lorrarel.tik.logic.api.GetConfigRequest;
import com.lorrarel.tik.logic.api.payment.OrderStatusRequest;
import com.lorrarel.tik.logic.api.payment.PaymentModels;
import com.lorrarel.tik.logic.request.ChannelInfo;
import com.lorrarel.tik.logic.request.ChannelListRequest;
import com.lorrarel.tik.logic.request.ChannelListResponse;
import com.lorrarel.tik.logic.request.CodeRequest;
import com.lorrarel.tik.logic.request.VipInfoResponse;
import com.lorrarel.tik.logic.request.PayType;
import com.lorrarel.tik.logic.billing.GooglePayManager;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.videogame.LogicVGUserInfoMgr;
import com.lorrarel.tik.logic.videogame.LogicVideoGameMgr;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.Product;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.CallbackScheduler;
import com.lorrarel.tik.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class LogicPaymentManager extends AsyncMessageHandler {

    /**
     * Compared with the request's platform in the order branch; only orders placed with this
     * platform launch a Google Pay purchase.
     */
    public static String googlePayType="googlepay";
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built manager.
     */
    private static volatile LogicPaymentManager instance = null;
    public static int requestCode=10001;

    private Product[] packages;
    private ChannelInfo[] channels;
    private Product selectedPackage;

    /**
     * Copied onto every Google Pay order before launch; stays empty until setIosId is called.
     */
    private String iosId = "";

    /**
     * Command ids whose replies onAsynThread forwards to the main thread; replies with any other
     * id are dropped there.
     */
    private ArrayList<Integer> handledCommands = new ArrayList<Integer>();

    public static LogicPaymentManager getInstance() {
        if (null != instance)
            return instance;
        synchronized (LogicPaymentManager.class) {
            if (null == instance) {
                LogicPaymentManager created = new LogicPaymentManager();
                // The field initializer already created the list, so this branch just clears it
                // and the ids below are added to an empty list.
                if (created.handledCommands == null)
                    created.handledCommands = new ArrayList<>();
                else
                    created.handledCommands.clear();
                
                // 支付渠道
                created.handledCommands.add(103);
                // 套餐列表
                created.handledCommands.add(102);
                // VIP列表
                created.handledCommands.add(156);
                // 下单
                created.handledCommands.add(114);
                // 提交结果到服务端
                created.handledCommands.add(80);
                // 签到
                created.handledCommands.add(188);
                // Published only after the command list is filled, so no caller can get an
                // instance with a partial filter.
                instance = created;
            }
        }
        return instance;
    }

    /**
     * The activity is stored even when pkg is null, because the order reply later launches the
     * purchase on it. For Google Pay the helper is created once and set up here, before the order
     * reply arrives. The "4" pay type is what lets the non-null pay type check in the order branch
     * pass.
     */
    public void startPayment(Product pkg, String type, PayType payType, Activity activity){
        this.activity=activity;
        if(pkg==null){
            return;
        }
        selectedPackage = pkg;
        PaymentModels.ChargeRequest request = new PaymentModels.ChargeRequest();
        request.setUserId(TIKChatApp.getInstance().getCurrentUserId());
        // The numeric package id is sent as a string, e.g. 12 becomes "12".
        request.setPkg_id(pkg.getId() + "");
        request.setPlatform(type);
        request.setAutoSubs(pkg.isAutoRenew());

        if(payType == PayType.E_PAYTYPE_CLIENT || payType == PayType.E_PAYTYPE_WEB || payType == PayType.E_PAYTYPE_WEIXIN)
        {

        }
        else if(payType == PayType.E_PAYTYPE_GOOLEPAY)
        {
            if(googlePayHelper == null)
            {
                googlePayHelper = new GooglePayManager();
            }
            request.setPayType("4");
            googlePayHelper.startSetup(activity);
        }
        // The reply comes back to this manager, because it is passed as the handler.
        HttpRequestManager.getInstance().request(request, this);
    }

    public void requestPkgList()
    {
        GetConfigRequest request = new GetConfigRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Command 102 with the user's country code; a successful reply replaces packages.
     */
    public void requestPackages(){
        CodeRequest request = new CodeRequest();
        request.setCommandId(102);
        request.setUrl(ServerUrls.pricePackageUrl);
        request.setCode(AppPrefs.getCountryCode());
        HttpRequestManager.getInstance().request(request, this);
    }

    public Product getSelectedPackage(){
        return selectedPackage;
    }

    public void setIosId(String iosId) {
        this.iosId = iosId;
    }

    public Product[] getPackages() {
        return packages;
    }

    /**
     * Until a channel reply arrives, builds and caches a single GooglePay channel, so later calls
     * return the same array.
     */
    public ChannelInfo[] getChannels() {
        if (channels == null) {
            ChannelInfo channel = new ChannelInfo();
            channel.setName("GooglePay");
            channel.setType("googlepay");
            channel.seteType(PayType.E_PAYTYPE_GOOLEPAY);
            channels = new ChannelInfo[1];
            channels[0] = channel;
        }
        return channels;
    }

    public static class ChargeCoreEvent extends EventBase {

    }

    private Product[] checkInPackages;
    private GooglePayManager googlePayHelper=null;
    private Activity activity = null;
    /**
     * vipType and checkIn come from the command 156 reply; checkIn is also set to 1 by a
     * successful command 188 reply.
     */
    private int vipType = 0;
    private int checkIn = 0;
    public Product[] getCheckInPackages() {
        return checkInPackages;
    }

    public int getVipType() {
        return vipType;
    }

    /**
     * Command 156 with the VIP packages URL and country code; the reply fills checkInPackages,
     * vipType and checkIn.
     */
    public void requestCheckIn(){
        CodeRequest request = new CodeRequest();
        request.setCommandId(156);
        request.setUrl(ServerUrls.vipPackagesUrl);
        request.setCode(AppPrefs.getCountryCode());
        HttpRequestManager.getInstance().request(request, this);
    }

    public boolean isCheckedIn() {
        return 1 == checkIn;
    }

    /**
     * Runs on a background thread; each run re-sends at most one saved order result.
     */
    public void startPendingScan() {
        CallbackScheduler.runInBackground(new PendingOrderScanTask());
    }

    @Override
    public void onAsynThread(Message msg) {
        if (handledCommands.contains(msg.what))
            sendToMainThread(msg);
    }

    /**
     * An event is built for every message and posted after the switch, including ids without a
     * case, so listeners always get the command id and result.
     */
    @Override
    public void onMainThread(Message msg) {
        ChargeCoreEvent event = new ChargeCoreEvent();
        Bundle b = msg != null ? msg.getData() : null;

        // A missing bundle counts as result 1; the branches below treat 0 as success.
        int error = 1;
        if (b != null) {
            error = b.getInt("result");
        }
        event.setCommandId(msg.what);
        event.setResult(error);
        switch (msg.what) {
            // 提交结果到服务端
            case 80:
            {
                OrderStatusRequest request = (OrderStatusRequest)b.getSerializable("req");
                // Results 0 and 1 both end the retry: the saved copy of this order is deleted and
                // the next saved order is scanned. Any other result saves the report. For example,
                // a reply of 2 for order "A1" writes file "A1" under type 1000, and a later scan
                // re-sends it.
                if(error == 0 || error == 1)
                {
                    if(request != null)
                    {
                        reportOrderNo(request.getOrder_no());
                    }
                    startPendingScan();
                }
                else
                {
                    saveOrderResult(request);
                }
                // Only a full success refreshes the game list and the current user's flag.
                if (error == 0) {
                    LogicVideoGameMgr.getInstance().requestVgList();
                    LogicVGUserInfoMgr.getInstance().refreshCurrentFlag();
                }
            }
            break;

            // 套餐列表 / VIP列表
            case 102:
            case 156:
            {
                // Commands 102 and 156 share the VipInfoResponse type. A reply whose package array
                // is null leaves every field unchanged.
                VipInfoResponse response = (VipInfoResponse)b.getSerializable("resp");
                if (error == 0 && response != null) {
                    if (response.getPackages() != null) {
                        if (msg.what == 102) {
                            packages = response.getPackages();
                        } else {
                            checkInPackages = response.getPackages();
                            // Each check-in product's days are set from its points, e.g. points 30
                            // gives days 30.
                            if(checkInPackages != null && checkInPackages.length > 0){
                                for(Product p : checkInPackages){
                                    p.setDays(p.getPoints());
                                }
                            }

                            vipType = response.getVipType();
                            checkIn = response.getCheckIn();
                            AnchorProfile user = LogicVideoGameMgr.getInstance().getCurrentUser();
                            if(user != null){
                                // The current user's VIP status is stored as text, e.g. vipType 2
                                // becomes "2".
                                user.setVipStatus(vipType+"");
                            }
                        }
                    }
                }
            }
            break;

            // 支付渠道
            case 103:{
                ChannelListResponse response=(ChannelListResponse)b.getSerializable("resp");
                // A successful reply without channels falls back to the same single GooglePay
                // channel that getChannels builds.
                if(error==0&&response!=null) {
                    if (response.getChannels()!=null) {
                        channels=response.getChannels();
                    }else{
                        ChannelInfo channel = new ChannelInfo();
                        channel.setName("GooglePay");
                        channel.setType("googlepay");
                        channel.seteType(PayType.E_PAYTYPE_GOOLEPAY);
                        channels = new ChannelInfo[1];
                        channels[0] = channel;
                    }
                }
            }
            break;

            // 签到
            case 188: {

                EmptyResponse resp = (EmptyResponse) b.getSerializable("resp");
                if (error == 0) {
                    // Only a successful check-in reply sets the flag; a failed reply leaves it as
                    // it was.
                    checkIn = 1;
                }
            }
            break;

            // 下单
            case 114:
            {
                PaymentModels.ChargeRequest request=(PaymentModels.ChargeRequest)b.getSerializable("req");
                PaymentModels.PaymentOrderResponse order=(PaymentModels.PaymentOrderResponse)b.getSerializable("resp");
                // The purchase starts only on success with both the order and its request present,
                // a pay type set, and the googlepay platform. iosId and the auto-renew choice are
                // copied onto the order before it is launched on the activity from startPayment.
                if(error==0&&order!=null&&request!=null&&request.getPayType()!=null&&request.getPlatform().equals(googlePayType)) {
                        order.setIos_id(iosId);
                        order.setAutoSubs(request.isAutoSubs());
                        googlePayHelper.launchPurchase(activity,order);
                }
            }
                break;

            default:
                break;
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Empty order numbers are skipped; the deletion runs off the main thread.
     */
    private void reportOrderNo(String order_no) {
        if (!StringUtils.isEmpty(order_no))
            CallbackScheduler.runInBackground(new OrderNoTask(order_no));
    }

    /**
     * Deletes the saved report for one order number from file type 1000; any error is printed and
     * ignored.
     */
    public class OrderNoTask implements com.lorrarel.tik.util.callback.EventCallback {
        private String order_no;

        public OrderNoTask(String order_no) {
            this.order_no = order_no;
        }

        @Override
        public void onEvent(Object... args) {
            try {
                if (!StringUtils.isEmpty(order_no))
                    FileObjectStore.removeObject(1000, order_no);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the pay channels of one package in the user's country; the ChannelListResponse
     * branch stores them.
     */
    public void requestPackageOrder(String id){
        ChannelListRequest request = new ChannelListRequest();
        request.setCode(AppPrefs.getCountryCode());
        request.setPkgId(id);
        HttpRequestManager.getInstance().request(request, this);
    }

    public GooglePayManager getGooglePayHelper(){
        return this.googlePayHelper;
    }

    /**
     * Request code of the Google Play purchase flow, answered in onActivityResult.
     */
    public static final int PAY_REQUEST_CODE = 10001;

    /**
     * Same helper as getGooglePayHelper; it is null until the first Google Pay startPayment.
     */
    public GooglePayManager getBillingHelper(){
        return getGooglePayHelper();
    }

    public void requestVipInfo(){
        requestCheckIn();
    }

    public Product[] getVipProducts() {
        return getCheckInPackages();
    }

    /**
     * Sends the request of requestPkgList; the check-in flag itself changes only on a successful
     * command 188 reply.
     */
    public void checkIn(){
        requestPkgList();
    }

    public void requestPayChannels(String pkgId){
        requestPackageOrder(pkgId);
    }

    public ChannelInfo[] getPayChannels() {
        return getChannels();
    }

    public void pay(Product pkg, String type, PayType payType, Activity activity){
        startPayment(pkg, type, payType, activity);
    }

    /**
     * The reply handler reads this request back from the bundle under "req", so it can save or
     * delete the report by its order number.
     */
    public void reportPaymentResult(String order_no, String result_status, String platform, String response_msg)
    {
        final OrderStatusRequest request = new OrderStatusRequest();
        request.setPlatform(platform);
        request.setOrder_no(order_no);
        request.setResult_status(result_status);
        request.setResponse_msg(response_msg);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Picks the first listed file under type 1000 that the store confirms exists, loads it as an
     * OrderInfo and reports it again. A 0 or 1 reply to that report deletes the file and starts
     * the next scan, so saved orders are sent one after another.
     */
    public class PendingOrderScanTask implements com.lorrarel.tik.util.callback.EventCallback {

        @Override
        public void onEvent(Object... args) {
            // Stays null when the directory is missing or empty, and then nothing is sent.
            String order_no = null;
            try {
                // 1000: 本地保存的订单文件类型
                String orderTypeDir = FileStore.getTypeDir(1000);
                if (!StringUtils.isEmpty(orderTypeDir)) {
                    File orderDir = new File(orderTypeDir);
                    if (orderDir.exists() && orderDir.isDirectory()) {
                        String[] files = orderDir.list();
                        if (files != null && files.length > 0) {
                            // File names are the order numbers written by OrderSaveTask.
                            for (String data : files) {
                                if (FileStore.fileExists(1000, data)) {
                                    order_no = data;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!StringUtils.isEmpty(order_no)) {
                    OrderInfo savedOrder = (OrderInfo)FileObjectStore.loadObject(1000, order_no, OrderInfo.class);
                    if (savedOrder != null) {
                        reportPaymentResult(savedOrder.getOrderNo(), savedOrder.getResultStatus(), savedOrder.getPlatform(), savedOrder.getResponseMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the report fields plus the current user id, then writes them off the main thread.
     */
    private void saveOrderResult(OrderStatusRequest request)
    {
        if(request == null)
            return;
        OrderInfo order = new OrderInfo();
        order.setOrderNo(request.getOrder_no());
        order.setResultStatus(request.getResult_status());
        order.setPlatform(request.getPlatform());
        order.setResponseMsg(request.getResponse_msg());
        order.setUserId(TIKChatApp.getInstance().getCurrentUserId());
        CallbackScheduler.runInBackground(new OrderSaveTask(order));
    }

    /**
     * Skips a null order or one with an empty number, since the number is used as the file key;
     * write errors are printed and ignored.
     */
    public static class OrderSaveTask implements com.lorrarel.tik.util.callback.EventCallback {

        private OrderInfo order;

        public OrderSaveTask(OrderInfo order) {
            this.order = order;
        }

        @Override
        public void onEvent(Object... args) {
            if(order == null || StringUtils.isEmpty(order.orderNo) )
                return;
            try {
                FileObjectStore.saveObject(1000, order.orderNo, order);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saved form of one order result report; PendingOrderScanTask loads it to re-send the report.
     */
    public class OrderInfo {
        private String userId;
        private String orderNo;
        private String resultStatus;
        private String platform;
        private String responseMsg;

        public String getPlatform() {
            return platform;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
