/*
 * Base screen for a video call built on the Zego live-room SDK. setRoomInfo stages a room id and
 * title and asks for camera and audio permission. joinRoom creates the ZegoLiveRoom on first use,
 * logs into the staged room and installs the publisher, room, IM, audio-prep and player callbacks;
 * publishing, playing and login retries then proceed through the methods those callbacks can
 * reach. Two FrameLayouts each host one TextureView, and remoteOnFirst decides which one shows the
 * remote stream and which the local preview. leaveRoom resets the shared flags and counters, and
 * onDestroy leaves the room before releasing the SDK.
 */
package com.lorrarel.tik.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.lorrarel.tik.R;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.videogame.ZegoApiManager;
import com.lorrarel.tik.ui.base.BaseActivity;
import com.lorrarel.tik.util.permission.PermissionHelper;
import com.lorrarel.tik.util.permission.PermissionHelper.PermissionType;
import com.lorrarel.tik.util.StringUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class VideoChatViewActivity extends BaseActivity {

    /**
     * Limit for retryLoginOnFail. Once loginRetryCount reaches 3, later failures are not retried;
     * joinRoom, leaveRoom and setPlayerEnabled(true) reset the count to 0.
     */
    static final int MAX_LOGIN_RETRY_COUNT = 3;
    /**
     * Only this code and ERROR_PARAM lead to a retry in retryLoginOnFail; any other error code
     * returns at once.
     */
    private static final int ERROR_ROOM_ID_SERVICE_INIT_FAIL = 4131;
    private static final int ERROR_PARAM = 1042;

    /**
     * Read by enableCamera each time startPublish runs, so a change takes effect on the next
     * publish.
     */
    public boolean cameraEnabled = true;
    boolean autoPlay = false;
    protected ZegoLiveRoom liveRoom = null;
    protected String publishStreamId = null;
    protected boolean publishing = false;
    private boolean frontCam;
    private boolean playerEnabled = false;
    private boolean roomLoggedIn = false;
    private int loginRetryCount = 0;
    /**
     * Room id of the latest login; retryLoginOnFail logs in again with it and does nothing while
     * it is empty.
     */
    String loginRoomId;
    int streamCount = 0;
    int errorCount = 0;
    int reconnectCount = 0;
    /**
     * Starts empty, so stopMatchingStream matches nothing until playStream records an id;
     * updateVideoViews moves this stream to the swapped view.
     */
    private String playStreamId = "";
    /**
     * Staged by setRoomInfo; joinRoom moves it into currentRoomId and clears it.
     */
    private String pendingRoomId;
    private String pendingRoomTitle;
    /**
     * True: the remote stream draws in frameLayout_2 and the preview in frameLayout. False swaps
     * the two.
     */
    private boolean remoteOnFirst = true;
    public String roomTitle = null;
    public String currentRoomId = "1234";
    private boolean mPlaying = false;

    /**
     * Reuses the first child of the container if it has one and creates a TextureView only when
     * the container is empty, so repeated calls return the same view instead of stacking new ones.
     */
    private TextureView getFirstTextureView() {
        FrameLayout frameLayout = findViewById(R.id.frameLayout_2);
        TextureView textureView = null;
        if (frameLayout.getChildCount() > 0) {
            textureView = (TextureView) frameLayout.getChildAt(0);
        } else {
            textureView = new TextureView(getBaseContext());
            frameLayout.addView(textureView);
        }
        return textureView;
    }

    private TextureView getSecondTextureView() {
        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        TextureView textureView = null;
        if (frameLayout.getChildCount() > 0) {
            textureView = (TextureView) frameLayout.getChildAt(0);
        } else {
            textureView = new TextureView(getBaseContext());
            frameLayout.addView(textureView);
        }
        return textureView;
    }

    /**
     * Preview and play always resolve to opposite containers, so the two videos never share one
     * TextureView.
     */
    private TextureView getPreviewTextureView() {
        if (!remoteOnFirst) {
            return getFirstTextureView();
        }

        return getSecondTextureView();
    }

    private TextureView getPlayTextureView() {
        if (remoteOnFirst) {
            return getFirstTextureView();
        }
        return getSecondTextureView();
    }

    /**
     * The flag is flipped first so that both getters return the swapped containers, and then the
     * played stream and the preview are re-attached to them. With no liveRoom only the flag
     * changes.
     */
    private void updateVideoViews() {
        setRemoteOnFirst(!isRemoteOnFirst());
        if (liveRoom != null) {
            if (getPlayTextureView() != null) {
                liveRoom.updatePlayView(playStreamId, getPlayTextureView());
            }
            if (getPreviewTextureView() != null) {
                liveRoom.setPreviewView(getPreviewTextureView());
            }
        }
    }

    private void clearPreviewState() {
    }

    public void releasePlayZegoSDK() {
        ZegoApiManager.getInstance().releaseZegoMediaPlayer();
    }

    protected void resetState() {
    }

    /**
     * publishStreamId is set by joinRoom, so before a join this returns without doing anything.
     * The preview view is attached before startPreview. The camera is forced to the front and
     * frontCam is synced, so onSwitchCameraClicked toggles from a known state. publishing stays
     * false until onPublishSucceeded runs.
     */
    protected void startPublish() {
        if (StringUtils.isEmpty(publishStreamId)) {
            return;
        }
        frontCam = true;
        if (liveRoom != null) {
            liveRoom.enableTrafficControl(1, true);
            liveRoom.setPreviewView(getPreviewTextureView());
            liveRoom.startPreview();
            liveRoom.setFrontCam(true);
            liveRoom.enableCamera(cameraEnabled);
            liveRoom.startPublishing(publishStreamId, "MeowChat", 0);
            liveRoom.setPreviewViewMode(1);
        }
    }

    protected void stopPublishIfActive() {
        if (publishing) {
            onPublishStopped(1, publishStreamId);
        }
    }

    /**
     * The id and mPlaying are recorded even when liveRoom is null, so a later updateVideoViews
     * still knows which stream to re-attach.
     */
    protected void playStream(String stream) {
        if (StringUtils.isEmpty(stream)) {
            return;
        }
        playStreamId = stream;
        if (liveRoom != null) {
            liveRoom.startPlayingStream(playStreamId, getPlayTextureView());
            liveRoom.setViewMode(1, playStreamId);
        }
        resetState();
        mPlaying = true;
    }

    public void refreshVideoViews() {
        updateVideoViews();
    }

    public void startPlayer2(String data) {
        ZegoApiManager.getInstance().startPlayer(data, false);
    }

    /**
     * mPlaying is cleared even when the id is empty and nothing is stopped.
     */
    protected void stopPlayer(String stopStreamId) {
        if (!StringUtils.isEmpty(stopStreamId)) {
            clearPreviewState();
            if (liveRoom != null) {
                liveRoom.stopPlayingStream(stopStreamId);
            }
        }
        mPlaying = false;
    }

    /**
     * Below API 23 permissions come with the install, so publishing starts directly. On 23 and
     * above, a missing camera or microphone permission requests both under code 101 and does not
     * publish in this call.
     */
    protected void checkPermissionsAndPublish() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.CAMERA,
                                android.Manifest.permission.RECORD_AUDIO},
                        101);
            } else {
                // start video capture
                startPublish();
            }
        } else {
            // start video capture
            startPublish();
        }
    }

    protected void togglePublish() {
        if (publishing) {
            stopPublishIfActive();
        } else {
            checkPermissionsAndPublish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The SDK is released only if joinRoom created liveRoom. An UnsatisfiedLinkError from the
     * native release is logged rather than thrown, and liveRoom is nulled so later null checks
     * skip the SDK.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        leaveRoom();

        if (liveRoom != null) {
            try {
                ZegoApiManager.getInstance().releaseSDK();
            } catch (UnsatisfiedLinkError e) {
                ULog.logError(e);
            }
        }
        liveRoom = null;
    }

    public void onEncCallClicked(View v) {
        finish();
    }

    /**
     * Toggles only once a room exists; startPublish sets frontCam to true first.
     */
    public void onSwitchCameraClicked(View v) {
        if (liveRoom != null) {
            frontCam = !frontCam;
            liveRoom.setFrontCam(frontCam);
        }
    }

    public void initPlayer() {
        ZegoApiManager.getInstance().initZegoMediaPlayer();
        ZegoApiManager.getInstance().setCallBack(new PlayerCallback(this));
    }

    /**
     * Example: logged into room "a", then setRoomInfo("b", ...) and joinRoom → the ids differ, so
     * it logs out and then logs into "b". Staging "a" again instead keeps the existing login and
     * only replaces the title.
     */
    protected void joinRoom() {
        if (liveRoom == null) {
            ZegoApiManager.getInstance().initSDK();
            liveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
        }
        boolean sameAsCurrent = pendingRoomId != null && currentRoomId != null
                && pendingRoomId.equals(currentRoomId);
        if (!sameAsCurrent && roomLoggedIn) {
            liveRoom.logoutRoom();
            roomLoggedIn = false;
        }
        currentRoomId = pendingRoomId;
        roomTitle = pendingRoomTitle;
        pendingRoomId = null;
        pendingRoomTitle = null;
        if (!roomLoggedIn) {
            loginRoomId = currentRoomId;
            // The stream id joins the user id and the room id, e.g. user 42 in room 7 gives
            // "42-7", so each room gets its own publish stream.
            String userid = TIKChatApp.getInstance().getCurrentUserId() + "-" + loginRoomId;
            publishStreamId = userid;
            loginRetryCount = 0;

            // roomLoggedIn takes the return value of loginRoom. The callbacks below are installed
            // after that call, on every fresh login.
            roomLoggedIn = liveRoom.loginRoom(loginRoomId, "lorrarel",
                    2, new ZegoLoginCallback(this));
            liveRoom.setZegoLivePublisherCallback(new PublishCallback(this));
            liveRoom.setZegoRoomCallback(new VideoChatRoomCallback(this));
            liveRoom.setZegoIMCallback(new VideoChatImCallback(this));
            liveRoom.setZegoAudioPrepCallback(new VideoChatAudioPrepCallback(this));
            liveRoom.setZegoLivePlayerCallback(new PlayerEventCallback(this));
            // The connecting state is reported only when no stream is already playing.
            if (!mPlaying){
                onStateChanged(R.string.call_state_connecting);
            }
        }
    }

    public void onStartHook() {

    }

    public void onPauseHook() {

    }

    public void onStopHook() {

    }

    /**
     * Each call to playStream overwrites playStreamId, so after the loop the id of the last
     * non-empty stream remains.
     */
    protected void playStreams(ZegoStreamInfo[] streams, String roomId) {
        if (streams != null && streams.length > 0) {
            for (int i = 0; i < streams.length; ++i) {
                playStream(streams[i].streamID);
            }
        }
    }

    /**
     * Stops only the stream whose id equals playStreamId; empty ids on either side are skipped,
     * not matched.
     */
    void stopMatchingStream(ZegoStreamInfo[] streams, String roomId) {
        if (streams != null && streams.length > 0) {
            for (int i = 0; i < streams.length; ++i) {
                if (StringUtils.isEmpty(streams[i].streamID) || StringUtils.isEmpty(playStreamId)) {
                    continue;
                }
                if (playStreamId.equals(streams[i].streamID)) {
                    stopPlayer(streams[i].streamID);
                }
            }
        }
    }

    protected void logDisconnect(int ret, String roomID) {
        ULog.logSimple("self : onDisconnected, roomID:" + roomID + ", errorCode:" + ret);
    }

    public boolean isRemoteOnFirst() {
        return remoteOnFirst;
    }

    public void setRemoteOnFirst(boolean remoteOnFirst) {
        this.remoteOnFirst = remoteOnFirst;
    }

    /**
     * Only stages the room; currentRoomId stays unchanged until joinRoom consumes the pending
     * values.
     */
    public void setRoomInfo(String roomId, String roomTitle) {
        pendingRoomId = roomId;
        pendingRoomTitle = roomTitle;
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.permission(PermissionType.CAMERA);
        permissionHelper.permission(PermissionType.AUDIO);
        permissionHelper.request(new VideoChatStateCallback(this));
    }

    /**
     * With a room present it stops playback, then publishing, then logs out. The flags and
     * counters are reset whether or not liveRoom exists, and setPlayerEnabled(false) releases the
     * media player.
     */
    public void leaveRoom() {
        if (liveRoom != null) {
            stopPlayer(playStreamId);
            onPublishStopped(4, publishStreamId);
            liveRoom.logoutRoom();
        }
        roomLoggedIn = false;
        setPlayerEnabled(false);
        loginRetryCount = 0;
        streamCount = 0;
        errorCount = 0;
        reconnectCount = 0;
        resetState();
    }

    protected void onStateChanged(int stateId) {

    }

    /**
     * Example: error ERROR_PARAM with loginRetryCount 2 → the count becomes 3 and one more login
     * is tried; the next failure stops at the limit.
     */
    void retryLoginOnFail(int errorCode) {
        if ((errorCode != ERROR_ROOM_ID_SERVICE_INIT_FAIL && errorCode != ERROR_PARAM) || loginRetryCount >= MAX_LOGIN_RETRY_COUNT || StringUtils.isEmpty(loginRoomId)) {
            return;
        }
        ++loginRetryCount;
        ULog.logSimple("handleAnchorLoginRoomFail loginRetryTime=" + loginRetryCount);
        liveRoom.loginRoom(loginRoomId, "lorrarel", 2, new ZegoRetryLoginCallback(this));
    }

    /**
     * Safe to call from SDK callback threads, because the content is posted to the UI thread.
     */
    public final void notifyOnUi(final String content) {
        runOnUiThread(new VideoChatCopyRunnable(this, content));
    }

    /**
     * The only place publishing becomes true, so stopPublishIfActive and togglePublish depend on
     * this callback.
     */
    protected void onPublishSucceeded(String streamId) {
        publishing = true;
        ULog.logSimple("self: onPublishSucc(" + streamId + ")");
    }

    /**
     * Clears the flag and then stops preview and publishing and detaches the preview view, even
     * when no publish was active.
     */
    protected void onPublishStopped(int stopReason, String stoppedStreamId) {
        publishing = false;
        ULog.logSimple("self : onPublishStop(" + stoppedStreamId + ") --stateCode:" + stopReason);

        if (liveRoom != null) {
            liveRoom.stopPreview();
            liveRoom.stopPublishing();
            liveRoom.setPreviewView(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_chat_view;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Enabling resets the login retry count and sets up the media player with its callback;
     * disabling releases the player.
     */
    public void setPlayerEnabled(boolean playerEnabled) {
        this.playerEnabled = playerEnabled;

        if (this.playerEnabled) {
            loginRetryCount = 0;
            initPlayer();
        } else {
            releasePlayZegoSDK();
        }
    }
}
