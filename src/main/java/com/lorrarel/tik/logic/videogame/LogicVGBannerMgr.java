/*
 * Caches banner lists by integer type. requestBanners creates a BannerState for the type, marks it
 * loading and sends a TypeRequest. The reply goes through onAsynThread to onMainThread, which
 * unpacks the bundle into dispatchResult. For command 164 that method clears the loading flag and
 * stores the banners, and for any command it posts a BannerEvent with the type, command id and
 * result. getBanners returns null for a type that was never requested.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.request.BannerInfo;
import com.lorrarel.tik.logic.request.ListResponse;
import com.lorrarel.tik.logic.request.TypeRequest;
import com.lorrarel.tik.net.HttpRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LogicVGBannerMgr extends AsyncMessageHandler {
    /**
     * Created on first use by getState; one state per banner type.
     */
    private SparseArray<BannerState> bannersByType;
    private static volatile LogicVGBannerMgr instance;

    private LogicVGBannerMgr(){

    }

    /**
     * The type comes from the echoed request and stays -1 when the request is missing. The lookup
     * never creates a state, so only types that went through requestBanners are updated.
     */
    private void dispatchResult(int cmd, int result, Object reqBean, Object respBean){
        BannerEvent event = new BannerEvent();
        int type = -1;
        switch (cmd){
            case 164:
                if(reqBean != null){
                    type = ((TypeRequest)reqBean).getType();
                }

                BannerState state = getState(type, false);
                if(state != null){
                    state.setLoading(false);
                }

                // A failed reply keeps the banners from any earlier success.
                if(result != 0 || respBean == null){
                    break;
                }

                ListResponse bannerResp = (ListResponse)respBean;
                if(bannerResp.getData() != null && state != null){
                    state.setBanners(bannerResp.getData());
                }

                break;
        }

        event.bannerType = type;
        event.setResult(result);
        event.setCommandId(cmd);
        EventBus.getDefault().post(event);
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to other threads.
     */
    public static LogicVGBannerMgr getInstance(){
        if(instance == null){
            synchronized (LogicVGBannerMgr.class){
                if(instance == null){
                    instance = new LogicVGBannerMgr();
                }
            }
        }

        return instance;
    }



    public List<BannerInfo> getBanners(int type){
        BannerState state = getState(type, false);
        if(state != null){
            return state.getBanners();
        }

        return null;
    }

    @Override
    public void onAsynThread(Message msg) {
        sendToMainThread(msg);
    }

    @Override
    public void onMainThread(Message msg) {
        int cmd = msg.what;
        Bundle data = msg.getData();
        // With no bundle, the reply counts as failed (1) and the request and response stay null.
        int result = 1;
        Object reqBean = null;
        Object respBean = null;
        if(data != null){
            reqBean = msg.getData().getSerializable("req");
            respBean = msg.getData().getSerializable("resp");
            result = msg.getData().getInt("result");
        }

        dispatchResult(cmd, result, reqBean, respBean);
    }

    public static class BannerState {
        private boolean loading = false;
        public void setLoading(boolean val){
            loading = val;
        }

        public boolean isLoading(){
            return loading;
        }

        private List<BannerInfo> banners;

        public List<BannerInfo> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerInfo> banners) {
            this.banners = banners;
        }
    }

    public static class BannerEvent extends EventBase{
        public int bannerType = -1;
    }

    /**
     * With forceNew false this only reads and may return null; with true it creates and stores a
     * state for a new type.
     */
    private BannerState getState(int type, boolean forceNew){
        if(bannersByType == null){
            bannersByType = new SparseArray<>();
        }

        BannerState state = bannersByType.get(type);
        if(state == null && forceNew){
            state = new BannerState();
            bannersByType.remove(type);
            bannersByType.put(type, state);
        }

        return state;
    }


    /**
     * Only one request per type at a time; any reply clears loading, so a retry after a failure
     * goes through.
     */
    public void requestBanners(int type){
        BannerState state = getState(type, true);
        if(state == null || state.isLoading()){
            return;
        }

        state.setLoading(true);
        TypeRequest bannerRequest = new TypeRequest();
        bannerRequest.setType(type);
        HttpRequestManager.getInstance().request(bannerRequest, this);
    }
}
