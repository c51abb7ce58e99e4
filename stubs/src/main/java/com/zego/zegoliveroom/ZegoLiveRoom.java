// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom), a video-call service that cannot run here.
// It sends and renders no media. Rooms live in this process: a client that logs in to a room sees the
// streams and users of the other clients in the same room, and every result is reported to the
// callbacks on the main thread, computed from the calls made.
package com.zego.zegoliveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;

import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoLiveRoom {
    /** onStreamUpdated types. */
    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;
    /** ZegoUserState.updateFlag values. */
    public static final int USER_ADDED = 1;
    public static final int USER_DELETED = 2;
    /** onUserUpdate type: only the users that changed are listed. */
    public static final int USER_UPDATE_INCREASE = 2;
    /** Play state of a stream that is not (yet) published in the room; the app retries on it. */
    public static final int PLAY_STREAM_NOT_IN_ROOM = 7;

    private static String sUserID;
    private static String sUserName;
    private static boolean sTestEnv;
    private static boolean sExternalRender;
    private static boolean sHardwareEncoder;
    private static boolean sHardwareDecoder;
    private static int sAudioDeviceMode;

    /** room id -> clients logged in to it */
    private static final Map<String, List<ZegoLiveRoom>> ROOMS = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean inited;
    private long appID;
    private Context context;
    private ZegoAvConfig avConfig;
    private boolean userStateUpdate;
    private boolean rateControl;
    private int beautifyFeature;

    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoRoomCallback roomCallback;
    private IZegoIMCallback imCallback;
    private IZegoAudioPrepCallback audioPrepCallback;

    private String roomID;
    private String userID;
    private String userName;
    private String publishStreamID;
    private TextureView previewView;
    private boolean previewing;
    private boolean frontCam = true;
    private boolean cameraEnabled = true;
    private final Map<String, TextureView> playViews = new LinkedHashMap<>();

    public static void setTestEnv(boolean testEnv) {
        sTestEnv = testEnv;
    }

    public static boolean setUser(String userID, String userName) {
        if (TextUtils.isEmpty(userID)) return false;
        sUserID = userID;
        sUserName = userName;
        return true;
    }

    public static void enableExternalRender(boolean enable) {
        sExternalRender = enable;
    }

    public static void setAudioDeviceMode(int mode) {
        sAudioDeviceMode = mode;
    }

    /** The app only ever clears the external capture factory (null). */
    public static void setVideoCaptureFactory(Object factory) {
    }

    /** The app only ever clears the external filter factory (null). */
    public static void setVideoFilterFactory(Object factory) {
    }

    public static boolean requireHardwareEncoder(boolean require) {
        sHardwareEncoder = require;
        return true;
    }

    public static boolean requireHardwareDecoder(boolean require) {
        sHardwareDecoder = require;
        return true;
    }

    /** Succeeds with a positive app id, a sign key and a context, after setUser. */
    public boolean initSDK(long appID, byte[] signKey, Context context) {
        inited = appID > 0 && signKey != null && signKey.length > 0 && context != null && sUserID != null;
        if (inited) {
            this.appID = appID;
            this.context = context.getApplicationContext();
        }
        return inited;
    }

    public boolean unInitSDK() {
        if (!inited) return false;
        logoutRoom();
        inited = false;
        return true;
    }

    public boolean enableBeautifying(int feature) {
        if (!inited) return false;
        beautifyFeature = feature;
        return true;
    }

    /** userStateUpdate: whether this client gets onUserUpdate for the other users of its room. */
    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
        this.userStateUpdate = userStateUpdate;
    }

    public boolean setAVConfig(ZegoAvConfig config) {
        if (config == null) return false;
        avConfig = config;
        return true;
    }

    public boolean enableRateControl(boolean enable) {
        rateControl = enable;
        return true;
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        imCallback = callback;
    }

    public void setZegoAudioPrepCallback(IZegoAudioPrepCallback callback) {
        audioPrepCallback = callback;
    }

    /**
     * Logs in to the room (leaving the one it was in). Accepted when the SDK is initialised and the
     * room id is not empty; the result comes to the callback with the streams already in the room.
     */
    public boolean loginRoom(final String roomID, String roomName, int role, final IZegoLoginCompletionCallback callback) {
        if (!inited || TextUtils.isEmpty(roomID)) return false;
        if (this.roomID != null) logoutRoom();
        final ZegoStreamInfo[] streams;
        synchronized (ROOMS) {
            this.roomID = roomID;
            this.userID = sUserID;
            this.userName = sUserName;
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(roomID, members);
            }
            streams = streamsOf(members);
            members.add(this);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onLoginCompletion(0, streams);
            }
        });
        notifyUser(USER_ADDED);
        return true;
    }

    public boolean logoutRoom() {
        if (roomID == null) return false;
        stopPublishing();
        playViews.clear();
        notifyUser(USER_DELETED);
        synchronized (ROOMS) {
            List<ZegoLiveRoom> members = ROOMS.get(roomID);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) ROOMS.remove(roomID);
            }
            roomID = null;
        }
        return true;
    }

    public boolean setPreviewView(TextureView view) {
        previewView = view;
        if (view == null) previewing = false;
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return previewView != null;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        cameraEnabled = enable;
        return true;
    }

    /** Starts the camera preview; it needs the SDK initialised and a preview view. */
    public boolean startPreview() {
        previewing = inited && previewView != null;
        return previewing;
    }

    public boolean stopPreview() {
        previewing = false;
        return true;
    }

    /** Publishes a stream in the room it is logged in to; the others there get it as added. */
    public boolean startPublishing(final String streamID, String title, int flag) {
        if (roomID == null || TextUtils.isEmpty(streamID)) return false;
        if (publishStreamID != null) stopPublishing();
        synchronized (ROOMS) {
            publishStreamID = streamID;
        }
        final HashMap<String, Object> info = new HashMap<>();
        info.put("streamID", streamID);
        info.put("roomID", roomID);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoLivePublisherCallback cb = publisherCallback;
                if (cb != null) cb.onPublishStateUpdate(0, streamID, info);
            }
        });
        notifyStream(STREAM_ADDED, streamInfo());
        return true;
    }

    public boolean stopPublishing() {
        if (publishStreamID == null) return false;
        ZegoStreamInfo info = streamInfo();
        synchronized (ROOMS) {
            publishStreamID = null;
        }
        notifyStream(STREAM_DELETED, info);
        return true;
    }

    /** Plays a stream of the room into the view; state 0 when another client publishes it there. */
    public boolean startPlayingStream(final String streamID, TextureView view) {
        if (roomID == null || TextUtils.isEmpty(streamID)) return false;
        playViews.put(streamID, view);
        boolean found = false;
        synchronized (ROOMS) {
            for (ZegoStreamInfo s : streamsOf(ROOMS.get(roomID))) {
                if (streamID.equals(s.streamID)) found = true;
            }
        }
        final int state = found ? 0 : PLAY_STREAM_NOT_IN_ROOM;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IZegoLivePlayerCallback cb = playerCallback;
                if (cb != null) cb.onPlayStateUpdate(state, streamID);
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return streamID != null && playViews.remove(streamID) != null;
    }

    public boolean updatePlayView(String streamID, TextureView view) {
        if (streamID == null || !playViews.containsKey(streamID)) return false;
        playViews.put(streamID, view);
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return streamID != null && playViews.containsKey(streamID);
    }

    private ZegoStreamInfo streamInfo() {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = publishStreamID;
        info.userID = userID;
        info.userName = userName;
        return info;
    }

    /** The streams published by the given clients other than this one. */
    private ZegoStreamInfo[] streamsOf(List<ZegoLiveRoom> members) {
        List<ZegoStreamInfo> out = new ArrayList<>();
        if (members != null) {
            for (ZegoLiveRoom m : members) {
                if (m != this && m.publishStreamID != null) out.add(m.streamInfo());
            }
        }
        return out.toArray(new ZegoStreamInfo[0]);
    }

    private List<ZegoLiveRoom> others() {
        synchronized (ROOMS) {
            List<ZegoLiveRoom> out = new ArrayList<>();
            List<ZegoLiveRoom> members = roomID == null ? null : ROOMS.get(roomID);
            if (members != null) {
                for (ZegoLiveRoom m : members) if (m != this) out.add(m);
            }
            return out;
        }
    }

    private void notifyStream(final int type, ZegoStreamInfo info) {
        final ZegoStreamInfo[] streams = new ZegoStreamInfo[]{info};
        final String room = roomID;
        for (final ZegoLiveRoom m : others()) {
            m.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IZegoRoomCallback cb = m.roomCallback;
                    if (cb != null && room.equals(m.roomID)) cb.onStreamUpdated(type, streams, room);
                }
            });
        }
    }

    private void notifyUser(int flag) {
        final ZegoUserState state = new ZegoUserState();
        state.userID = userID;
        state.userName = userName;
        state.updateFlag = flag;
        final String room = roomID;
        for (final ZegoLiveRoom m : others()) {
            if (!m.userStateUpdate) continue;
            m.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    IZegoIMCallback cb = m.imCallback;
                    if (cb != null && room.equals(m.roomID)) cb.onUserUpdate(new ZegoUserState[]{state}, USER_UPDATE_INCREASE);
                }
            });
        }
    }
}
