/*
 * Runs one Zego live room session for a LiveView: enterRoom stores the activity weakly and the
 * config, creates the ZegoLiveRoom on demand, registers this object as publisher, room, IM and
 * player callback, and logs in. Login completion reports to LiveServiceMonitor, sets the config's
 * live flag and, on success, posts a UI-thread task with the room's current streams. Camera
 * preview and Zego playback render into two TextureViews bound into the view's preview and remote
 * containers, and the frontPreview flag decides which container gets which; stop() flips it. While
 * playerActive is false, a URL-based LivePlayer plays the pending URL given through isActive
 * instead of a Zego stream. SDK callbacks arrive off the UI thread and hop back through task
 * objects, with up to three consecutive retries each for login, publish and play; release(), also
 * used by pause(), tears everything down so enterRoom must run again.
 */
package com.lorrarel.tik.logic.zego;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.LiveServiceMonitor;
import com.lorrarel.tik.logic.call.LivePresenter;
import com.lorrarel.tik.logic.call.LiveView;
import com.lorrarel.tik.logic.liveroom.player.LivePlayer;
import com.lorrarel.tik.logic.liveroom.player.PlayerListener;
import com.lorrarel.tik.logic.liveroom.player.StreamPlayer;
import com.lorrarel.tik.logic.videogame.ZegoApiManager;
import com.lorrarel.tik.util.JsonUtils;
import com.lorrarel.tik.util.StringUtils;
import com.zego.zegoavkit2.IZegoMediaPlayerCallback;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/*Zego live room handler: room login, camera preview, publishing and stream playback*/
public class LiveRoomHandler implements LivePresenter<RoomConfig>, IZegoLoginCompletionCallback, IZegoMediaPlayerCallback, IZegoLivePublisherCallback, IZegoRoomCallback, IZegoIMCallback, IZegoLivePlayerCallback, PlayerListener {

    /**
     * Created lazily by ensureLiveRoom and set to null by release, which is why every SDK call
     * first checks getLiveRoom() for null.
     */
    private ZegoLiveRoom zegoLiveRoom;
    /**
     * Bound into the view's preview container by getFrontView; kept so bindView can reuse it while
     * the container's context stays the same.
     */
    private TextureView frontView;

    /**
     * Bound into the view's remote container by getBackView, with the same reuse rule as
     * frontView.
     */
    private TextureView backView;
    private WeakReference<Activity> activityRef;
    private LiveView view;
    /**
     * When true, playback renders into frontView (preview container) and the camera preview into
     * backView (remote container); when false the two swap.
     */
    private boolean frontPreview = true;
    private boolean frontCamera = true;
    private boolean cameraEnabled = true;
    private RoomConfig roomConfig;
    /**
     * Last id given to playStream, stored even when the URL player path is taken; enterRoom
     * replays it after a return to a live room.
     */
    private String playStreamId = null;
    private boolean playing = false;

    /**
     * Consecutive-failure counters; each is reset to 0 by the matching success state and by
     * release.
     */
    private int loginRetries = 0;
    private int publishRetries = 0;
    private int playRetries = 0;
    private int badQualityCount =0;
    /**
     * Set only through setMicEnabled; true routes playStream to Zego stream playback, false routes
     * it to the URL player.
     */
    private boolean playerActive=false;
    private boolean previewing = false;

    /**
     * Set by isActive and consumed by startPlayback; while it is non-empty onUserUpdate posts no
     * view refresh.
     */
    private String pendingPlayUrl =null;
    private LivePlayer livePlayer =null;

    private boolean isFrontPreview() {
        return frontPreview;
    }

    private void setRoomConfig(RoomConfig roomConfig) {
        this.roomConfig = roomConfig;
    }

    private void setFrontPreview(boolean frontPreview) {
        this.frontPreview = frontPreview;
    }

    /**
     * Returns without effect when the config has no stream id, which happens until buildStreamId
     * has both a room and a user id; the preview is started first if it is not already running.
     */
    final void publish() {
        if (StringUtils.isEmpty(getPublishStreamId())) return;
        if (getLiveRoom() != null) {
            if(!previewing)
                startPreview2();
            getLiveRoom().enableTrafficControl(1, true);
            // The current user id is passed as the stream title; the result only tells whether the
            // request was accepted, and actual success arrives later through onPublishStateUpdate
            // state 0.
            boolean result = getLiveRoom().startPublishing(getPublishStreamId(), "" + TIKChatApp.getInstance().getCurrentUserId(), 0);
            Log.e("ZegoLRHandler","startPublish "+getPublishStreamId() +" ? "+result);
        }
    }

    /**
     * Called from onPublishStateUpdate state 0; onPublishStopped clears the flag for state 7 and
     * every other non-zero state.
     */
    protected void onPublishSuccess(String streamId) {
        published = true;
        ULog.logSimple("self: onPublishSucc(" + streamId + ")");
    }

    protected void onPublishStopped(int stateCode, String streamId){
        published = false;
        ULog.logSimple("self : onPublishStop(" + streamId + ") --stateCode:" + stateCode);
    }

    boolean published = false;

    /**
     * The id is stored first so stop() and enterRoom can reuse it. With playerActive false this
     * starts the URL player on pendingPlayUrl and does not play streamId; with it true an empty id
     * returns here.
     */
    protected void playStream(String streamId) {
        setPlayStreamId(streamId);
        if(!isPlayerActive()){
            startPlayback();
        }else{
            if (StringUtils.isEmpty(streamId)) return;
            // Any URL player is released before Zego playback starts so both do not render at
            // once.
            releasePlayer();
            if (getLiveRoom() != null) {
                getLiveRoom().startPlayingStream(streamId, getPlayView());
                getLiveRoom().setViewMode(1, streamId);
            }
            if (getView() != null)
                getView().hideLoading();
            playing = true;
        }

    }

    /**
     * playing is cleared even when the id is empty, so the loading indicator in enterRoom can show
     * again.
     */
    protected void stopStream(String streamId) {
        if (!StringUtils.isEmpty(streamId)) {
            if (getLiveRoom() != null)
                getLiveRoom().stopPlayingStream(streamId);
        }
        playing = false;
    }

    private boolean isFrontCamera() {
        return frontCamera;
    }

    public String getPendingPlayUrl() {
        return pendingPlayUrl;
    }

    public LiveView getView() {
        return view;
    }

    /**
     * Null without a config or before buildStreamId has set the id.
     */
    public String getPublishStreamId() {
        return getRoomConfig()!=null?getRoomConfig().getStreamId():null;
    }

    public String getRoomId() {
        return getRoomConfig()!=null?getRoomConfig().getRoomId():null;
    }

    /**
     * Sets the room id on the current room config; without a config there is no room to name.
     */
    @Override
    public void setRoomId(String roomId) {
        if (getRoomConfig() != null) {
            getRoomConfig().setRoomId(roomId);
        }
    }

    public String getPlayStreamId() {
        return playStreamId;
    }

    public RoomConfig getRoomConfig() {
        return roomConfig;
    }

    public void initMediaPlayer(){
        ZegoApiManager.getInstance().initZegoMediaPlayer();
        ZegoApiManager.getInstance().setCallBack(this);
    }
    public boolean isPlayerActive () {
        return playerActive;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    /**
     * Stops playback and publishing and detaches the callbacks before logging out, then resets
     * every session field to its initial value. The activity reference is kept.
     */
    public void release() {
        Log.e("ZegoLRHandler","release");
        if (getLiveRoom() != null) {
            stopStream(getPlayStreamId());
            stopPublish();
            unregisterCallbacks();
            getLiveRoom().logoutRoom();
            Log.e("ZegoLRHandler","release 1");
        }
        releasePlayer();
        loginRetries = 0;
        publishRetries = 0;
        playRetries = 0;
        badQualityCount =0;
        frontPreview = true;
        frontCamera = true;
        cameraEnabled = true;
        playStreamId = null;
        published = false;
        playing = false;
        playerActive=false;
        previewing = false;
        pendingPlayUrl=null;
        frontView = null;
        backView = null;
        if (getView() != null) {
            getView().hideLoading();
            clearLayout(getView().getPreviewContainer());
            clearLayout(getView().getRemoteContainer());
            // frontPreview was just reset to true, so this gives the local container the preview
            // container's layout params and restores the remote container's alpha to 1, before the
            // next line hides it.
            updatePreviewLayout();
            if(getPreviewLayout()!=null)getPreviewLayout().setVisibility(View.GONE);
        }
        // With the view and config null, later calls such as publish or playStream find nothing to
        // act on until enterRoom supplies them again.
        setView(null);
        setRoomConfig(null);
        zegoLiveRoom=null;
    }

    public void releaseMediaPlayer(){
        ZegoApiManager.getInstance().releaseZegoMediaPlayer();
    }

    @Override
    public void onDisconnect(int errorCode, String roomId) {
        Log.e("ZegoLRHandler","onDisconnected, roomID:"+roomId+", errorCode:"+errorCode);
    }

    @Override
    public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
        LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), errorCode, 1,getPublishStreamId());
        onLoginResult(errorCode == 0);
        if (errorCode == 0) {
            if (zegoStreamInfos != null && zegoStreamInfos.length > 0) {
                String json ="";
                try {
                    json = JsonUtils.toJson2(zegoStreamInfos);
                } catch (Exception e) {
                }
                LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), errorCode, 31,getPublishStreamId()+",playStreamID="+json);
            }
            if(getActivity()!=null)getActivity().runOnUiThread(new StreamUpdateInitTask(this, zegoStreamInfos));
        }else{
            // Only codes 1042 and 4131 are retried, and only while fewer than three retries ran;
            // e.g. four failures in a row with 1042 give retries 1, 2 and 3, then stop.
            // onLoginResult resets the count on success.
            if((errorCode==1042||errorCode==4131)&& loginRetries<3){
                retryLogin();
            }
        }
    }

    @Override
    public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {
        if(zegoPlayStreamQuality!=null && (zegoPlayStreamQuality.audioBreakRate>0.1|| zegoPlayStreamQuality.videoBreakRate>0.1)){
            badQualityCount++;
            if(badQualityCount>= 3){
                LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), -101, 3,getPublishStreamId());
                badQualityCount=0;
            }
        }else{
            badQualityCount=0;
        }

    }

    @Override
    public void onPlayStateUpdate(int i, String s) {
        LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), i, 3,getPublishStreamId());
        if(i==0){
            playRetries=0;
        }else if(i==7){
            if(playRetries<3){
                playRetries++;
                if(getActivity()!=null)getActivity().runOnUiThread(new RoomJoinTask(this, s));
            }
        }
    }

    @Override
    public void onPublishStateUpdate(int i, String s, HashMap<String, Object> hashMap) {
        LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), i, 2,getPublishStreamId());
        if(i==0){
            publishRetries=0;
            onPublishSuccess(s);
        }else if(i==7){
            onPublishStopped(i, s);
            if(publishRetries<3){
                publishRetries++;
                if(getActivity()!=null)getActivity().runOnUiThread(new PublishRetryTask(this));
            }
        }else {
            onPublishStopped(i, s);
        }
    }
    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String t) {
        // Null or empty stream arrays are ignored; type 2001 reports the streams as JSON and posts
        // StreamUpdateTask, type 2002 reports -100 and posts StreamRemoveTask, and other types are
        // dropped.
        if (zegoStreamInfos != null && zegoStreamInfos.length>0) {
                switch (i) {
                    case 2001: {
                        String json ="";
                        try {
                            json = JsonUtils.toJson2(zegoStreamInfos);
                        } catch (Exception e) {
                        }
                        LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), 0, 32,getPublishStreamId()+",playStreamID="+json);
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new StreamUpdateTask(this, zegoStreamInfos));
                    }
                        break;
                    case 2002:{
                        LiveServiceMonitor.getInstance().reportStreamStatus(getRoomId(), -100, 3,getPublishStreamId());
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new StreamRemoveTask(this, zegoStreamInfos));
                    }
                        break;
                    default:
                        break;
                }
        }
    }
    @Override
    public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
        if(zegoUserStates!=null){
            for(ZegoUserState state:zegoUserStates){
                if(state.userID!=null){
                    if(state.updateFlag==2 && !TIKChatApp.getInstance().isCurrentUser(state.userID)){
                        if(getRoomId()!=null&&getView()!=null && StringUtils.isEmpty(getPendingPlayUrl())){
                            if(getActivity()!=null)getActivity().runOnUiThread(new ViewRefreshTask(this));
                        }
                    }
                }
            }
        }
    }


    @Override
    public void stop() {
        setFrontPreview(!isFrontPreview());
        if (getLiveRoom() != null) {
            if(isPlayerActive()) {
                 if (getPreviewView() != null)
                    getLiveRoom().setPreviewView(getPreviewView());
                if (getPlayView() != null) {
                    getLiveRoom().updatePlayView(getPlayStreamId(), getPlayView());
                }
            }else{
                if (getLivePlayer() != null) {
                    if (getPreviewView() != null)
                        getLiveRoom().setPreviewView(getPreviewView());
                    updatePreviewLayout();
                }
            }
        }
    }

    public LivePlayer getLivePlayer() {
        return livePlayer;
    }

    /**
     * Resets the URL player in place without releasing it, so startPlayback later resumes it
     * rather than creating a new one.
     */
    private void resetPlayer (){
        if(livePlayer!=null)livePlayer.reset();
    }

    public void setPlayStreamId(String playStreamId) {
        this.playStreamId = playStreamId;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled=cameraEnabled;
    }

    /**
     * The local container is the surface the URL player draws into.
     */
    private FrameLayout getPreviewLayout() {
        if(getView()!=null)
            return getView().getLocalContainer();
        return  null;
    }

    /**
     * The local container copies the layout params of the container that holds the play view:
     * preview container when frontPreview is true (remote alpha 1), remote container otherwise
     * (remote alpha 0). It is made visible only if params were found.
     */
    private void updatePreviewLayout() {
        if (getPreviewLayout() != null) {
            ViewGroup.LayoutParams layoutParams =null;
            if (!isFrontPreview()) {
                if (getView().getRemoteContainer() != null)
                    layoutParams = getView().getRemoteContainer().getLayoutParams();
                if (getView().getRemoteContainer() != null)
                    getView().getRemoteContainer().setAlpha(0);
            }else{
                if (getView().getPreviewContainer() != null)
                    layoutParams = getView().getPreviewContainer().getLayoutParams();
                if (getView().getRemoteContainer() != null)
                    getView().getRemoteContainer().setAlpha(1);
            }
            if(layoutParams!=null) {
                getPreviewLayout().setVisibility(View.VISIBLE);
                getPreviewLayout().setLayoutParams(layoutParams);
                getPreviewLayout().requestLayout();
            }
        }
    }

    /**
     * Each call resets to the front camera with the camera enabled, so an earlier switchCamera
     * choice does not survive a restart of the preview. previewing holds startPreview's return
     * value.
     */
    private void startPreview2(){
        if(getLiveRoom()!=null) {
            setFrontCamera(true);
            setCameraEnabled(true);
            getLiveRoom().setPreviewView(getPreviewView());
            getLiveRoom().setFrontCam(isFrontCamera());
            getLiveRoom().enableCamera(isCameraEnabled());
            getLiveRoom().setPreviewViewMode(1);
            previewing =getLiveRoom().startPreview();
            Log.e("ZegoLRHandler","startPreview");
        }
    }

    private void setFrontCamera(boolean frontCamera) {
        this.frontCamera=frontCamera;
    }

    /**
     * Binding runs on every call, so reading the view also reattaches it to its container if
     * another view took its place.
     */
    private TextureView getFrontView() {
        if (getView() != null) {
            frontView = bindView(getView().getPreviewContainer(), frontView);
        }
        return frontView;
    }

    private TextureView getBackView() {
        if (getView() != null) {
            backView = bindView(getView().getRemoteContainer(), backView);
        }
        return backView;
    }

    private TextureView getPreviewView() {
        if (!isFrontPreview()) {
            return getFrontView();
        }
        return getBackView();
    }

    private TextureView getPlayView() {
        if (isFrontPreview()) {
            return getFrontView();
        }
        return getBackView();
    }

    private ZegoLiveRoom getLiveRoom() {
        return  zegoLiveRoom;
    }

    /**
     * loggedIn records only whether the login request was accepted; live is set later in
     * onLoginResult. The preview starts as soon as the request is accepted.
     */
    private void loginToRoom() {
        if (getLiveRoom() != null) {
            boolean r = getLiveRoom().loginRoom(getRoomId(), "lorrarel", 2, this);
            getRoomConfig().setLoggedIn(r);
            if(r)startPreview2();
        }
    }

    /**
     * set related zego callback listener
     */
    private void registerCallbacks() {
        if (getLiveRoom() != null) {
            getLiveRoom().setZegoLivePublisherCallback(this);
            getLiveRoom().setZegoRoomCallback(this);
            getLiveRoom().setZegoIMCallback(this);
            getLiveRoom().setZegoLivePlayerCallback(this);
        }
    }

    /**
     * Does nothing for an empty room id, so the counter does not rise then either.
     */
    private void retryLogin() {
        if(!TextUtils.isEmpty(getRoomId())){
            loginRetries++;
            loginToRoom();
        }
    }

    /**
     * Also stops the preview and detaches the preview view.
     */
    private void stopPublish() {
        if (getLiveRoom() != null) {
            getLiveRoom().stopPreview();
            getLiveRoom().stopPublishing();
            getLiveRoom().setPreviewView(null);
        }
    }

    private void unregisterCallbacks() {
        if (getLiveRoom() != null) {
            getLiveRoom().setZegoLivePublisherCallback(null);
            getLiveRoom().setZegoRoomCallback(null);
            getLiveRoom().setZegoIMCallback(null);
            getLiveRoom().setZegoLivePlayerCallback(null);
        }
    }

    private void releasePlayer() {
        if(livePlayer!=null) {
            livePlayer.release();
            livePlayer = null;
        }
    }

    /**
     * Runs only while playerActive is false and a URL is pending. The first run creates a
     * StreamPlayer and shows loading; later runs reuse it, resume and hide loading. Registering
     * this as listener lets onStateChanged hide loading or restart playback.
     */
    private void startPlayback(){
        if (!isPlayerActive() && !StringUtils.isEmpty(getPendingPlayUrl())) {
            updatePreviewLayout();
            if (livePlayer == null) {
                livePlayer = new StreamPlayer();
                livePlayer.setListener(this);
                livePlayer.setUrl(pendingPlayUrl);
                livePlayer.setView(getPreviewLayout());
                livePlayer.start();
                if(getView()!=null)getView().showLoading();
            } else {
                livePlayer.setListener(this);
                livePlayer.setUrl(pendingPlayUrl);
                livePlayer.setView(getPreviewLayout());
                livePlayer.resume();
                if(getView()!=null)getView().hideLoading();
            }
        }
    }
    /**
     * called when SDK callback as that login failed/success
     *
     * @param result true/false
     */
    public void onLoginResult(boolean result) {
        if (getRoomConfig() != null)
            getRoomConfig().setLive(result);
        if (result) {
            loginRetries=0;
            initMediaPlayer();
        }else{
            releaseMediaPlayer();
        }
    }

    /**
     * call when login/logout room or enter/exit background
     */
    private void resetRoomState() {
        if (getRoomConfig() != null) {
            getRoomConfig().setLive(false);
            getRoomConfig().setLoggedIn(false);
            getRoomConfig().buildStreamId();
        }
    }

    /**
     * Reuses the cached view unless it is null or belongs to another context. The result is left
     * as the container's first child: if a different view is at index 0 the container is emptied
     * and the view re-added. Returns null without a LiveView or container.
     */
    private TextureView bindView(FrameLayout container, TextureView textView) {
        TextureView view = null;
        if (getView() != null && container != null) {
            if (textView == null || textView.getContext() != container.getContext()) {
                view = new TextureView(container.getContext());
            } else {
                view = textView;
            }
            if (container.getChildCount() > 0) {
                if (view != container.getChildAt(0)) {
                    container.removeAllViews();
                    container.addView(view);
                }
            } else {
                container.addView(view);
            }
        }

        return view;
    }

    /**
     * Null when none was set or it has been collected; callers then skip posting their UI tasks.
     */
    private Activity getActivity() {
        Activity activity = null;
        if (activityRef != null)
            activity = activityRef.get();
        return activity;
    }

    /**
     * Because release sets the field to null, initSDK runs again on the next enterRoom after each
     * release.
     */
    private ZegoLiveRoom ensureLiveRoom() {

        if (zegoLiveRoom == null) {
            ZegoApiManager.getInstance().initSDK();
            zegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        }

        return zegoLiveRoom;
    }

    private void setActivity(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Starts the URL player again for a pending play URL while Zego playback is inactive.
     */
    @Override
    public void start() {
        startPlayback();
    }

    @Override
    public void pause() {
        release();
    }

    @Override
    public void enterRoom(Activity activity, RoomConfig roomConfig) {
        setActivity(activity);
        if (isRoomChanged(roomConfig)) {
            setRoomConfig(roomConfig);
            resetRoomState();
        }
        if (getRoomConfig() != null) {
            if (!getRoomConfig().isLoggedIn()) {
                ensureLiveRoom();
                registerCallbacks();
                loginToRoom();
                if(!playing&&getView()!=null)
                    getView().showLoading();
            } else {
                if (getRoomConfig().isLive()) {
                    if(previewing) {
                        getLiveRoom().setPreviewView(getPreviewView());
                    }else{
                        startPreview2();
                    }
                    playStream(getPlayStreamId());
                }
            }
        }
    }

    /**
     * if room change return true, else room same return false
     *
     * @param roomConfig new room config
     * @return true/false
     */
    private boolean isRoomChanged(RoomConfig roomConfig) {
        // Has a side effect: the old room is logged out when the ids differ. A null new config
        // with an existing one counts as unchanged, so enterRoom keeps the old config.
        if (getRoomConfig() == null)
            return true;
        if (roomConfig != null && !roomConfig.isSameRoom(getRoomConfig())) {
            if (getLiveRoom() != null) {
                getLiveRoom().logoutRoom();
            }
            return true;
        }
        return false;
    }

    /**
     * Leaves the container visible and empty.
     */
    private void clearLayout(FrameLayout container) {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
        }
    }

    @Override
    public boolean isActive(String streamId) {
        if(isPlayerActive()) return false;
        if(!StringUtils.isEmpty(streamId)){
            pendingPlayUrl=streamId;
            if(getLivePlayer()!=null){
                startPlayback();
            }
        }
        return !StringUtils.isEmpty(streamId);
    }

    @Override
    public void setView(LiveView liveView) {
        this.view=liveView;
    }

    void playStreams(ZegoStreamInfo[] zegoStreamInfos) {
        if(zegoStreamInfos!=null&&zegoStreamInfos.length>0){
            for(int i=0;i<zegoStreamInfos.length;i++){
                playStream(zegoStreamInfos[i].streamID);
            }
        }
    }
    void stopStreams(ZegoStreamInfo[] zegoStreamInfos) {
        if(zegoStreamInfos!=null&&zegoStreamInfos.length>0){
            for(int i=0;i<zegoStreamInfos.length;i++){
                if(!StringUtils.isEmpty(zegoStreamInfos[i].streamID))
                stopStream(zegoStreamInfos[i].streamID);
            }
        }

    }

    @Override
    public void clearPendingPlayUrl(String streamId) {
        if(getPendingPlayUrl()!=null && streamId!=null && getPendingPlayUrl().equals(streamId)){
            pendingPlayUrl =null;
            if(!isPlayerActive()&&getView()!=null)getView().clearViews();
        }
    }

    @Override
    public void switchCamera() {
        if (getLiveRoom() != null) {
            setFrontCamera(!isFrontCamera());
            getLiveRoom().setFrontCam(isFrontCamera());
        }
    }

    @Override
    public void startMediaPlayer(String url) {
        ZegoApiManager.getInstance().startPlayer(url, false);
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        playerActive = enabled;
    }

    /**
     * This and the other empty-bodied callbacks below take no action; their events change no state
     * here.
     */
    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onAudioBegin() {

    }

    @Override
    public void onBufferBegin() {

    }

    @Override
    public void onBufferEnd() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onVideoSizeChangedTo(String s, int i, int i1) {

    }

    @Override
    public void onPlayError(int i) {

    }

    @Override
    public void onProcessInterval(long l) {

    }

    @Override
    public void onStateChanged(int i) {
        Log.e("ZegoLRHandler","state="+i);
        if(i==2){
            if(getView()!=null)getView().hideLoading();
        }else if(i==7 || i== -1){
            resetPlayer();
            startPlayback();
        }
    }

    @Override
    public void onSeekComplete(int i, long l) {

    }

    @Override
    public void onSnapshot(Bitmap bitmap) {

    }

    @Override
    public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

    }


    @Override
    public void onCaptureVideoSizeChangedTo(int i, int i1) {

    }

    @Override
    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureAudioFirstFrame() {

    }

    @Override
    public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

    }

    @Override
    public void onJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onUpdateOnlineCount(String s, int i) {

    }

    @Override
    public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessages) {

    }

    @Override
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onReconnect(int i, String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

    }

    @Override
    public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

    }

    @Override
    public AuxData onAuxCallback(int i) {
        return null;
    }

}
