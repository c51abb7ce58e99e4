/*
 * Singleton that owns one ZegoLiveRoom and an optional ZegoMediaPlayer and keeps the app id, sign
 * key, AV config and encoder flags used to start them. initSDK chooses credentials and calls init,
 * which sets user and environment, initializes the room SDK and, on success, applies a 360x640, 25
 * fps, 600000 bitrate video config plus the hardware and rate-control flags. The media player has
 * its own lifecycle: setCallBack, startPlayer and stopPlayer do nothing until initZegoMediaPlayer
 * has created it, and releaseZegoMediaPlayer removes it again.
 */
package com.lorrarel.tik.logic.videogame;

import android.text.TextUtils;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.StringUtils;
import com.zego.zegoavkit2.IZegoMediaPlayerCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

public class ZegoApiManager {

    private static ZegoApiManager sInstance;

    private ZegoMediaPlayer zegoMediaPlayer;

    private ZegoLiveRoom mZegoLiveRoom = null;

    private ZegoAvConfig mZegoAvConfig;

    private long mAppID;

    private byte[] mSignKey;

    private boolean mUseExternalRender = false;

    private boolean mUseTestEvn = false;

    private boolean mUseVideoCapture = false;

    private boolean mUseVideoFilter = false;

    private boolean mUseHardwareEncode = false;

    private boolean mUseHardwareDecode = false;

    private boolean mUseRateControl = false;

    private ZegoApiManager() {
        // placeholder credentials, set the real app id and sign key here
        mAppID = 111111111L;

        mSignKey = new byte[32];

        // The room object is created once here and never replaced, so getZegoLiveRoom doesn't
        // return null.
        mZegoLiveRoom = new ZegoLiveRoom();
    }

    /**
     * Creation is guarded by the class lock and re-checked inside it, so concurrent first calls
     * build a single instance.
     */
    public static ZegoApiManager getInstance() {
        if (sInstance == null) {
            synchronized (ZegoApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ZegoApiManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * User and environment flags are applied before the SDK is initialized so it starts with them.
     */
    private void init(long appid, byte[] signKey) {
        initUserInfo();
        openAdvancedFunctions();

        mAppID = appid;
        mSignKey = signKey;
        ZegoLiveRoom.setTestEnv(mUseTestEvn);
        // rel reports whether SDK init succeeded; beautifying is enabled either way, but the AV
        // config and encoder flags only on success.
        boolean rel = mZegoLiveRoom.initSDK(mAppID, mSignKey, TIKChatApp.getAppContext());

        mZegoLiveRoom.enableBeautifying(3);

        if (rel) {
            mZegoAvConfig = new ZegoAvConfig(2);
            mZegoAvConfig.setVideoBitrate(600000);
            mZegoAvConfig.setVideoCaptureResolution(360, 640);
            mZegoAvConfig.setVideoEncodeResolution(360, 640);
            mZegoAvConfig.setVideoFPS(25);
            mZegoLiveRoom.setRoomConfig(true, true);
            mZegoLiveRoom.setAVConfig(mZegoAvConfig);

            // Re-applies the stored flags through the setters, which keep hardware encode and rate
            // control exclusive; with the default false values both hardware codecs and rate
            // control end up off.
            setUseHardwareEncode(mUseHardwareEncode);
            setUseHardwareDecode(mUseHardwareDecode);
            setUseRateControl(mUseRateControl);
        }
    }


    /**
     * setUser receives the current user id as a string and the fixed name "androidTest".
     */
    private void initUserInfo() {
        String userid = "" + TIKChatApp.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(userid)) {
            String userName = TextUtils.isEmpty("androidTest") ? userid : "androidTest";
        }
        ZegoLiveRoom.setUser(userid, "androidTest");
    }

    /**
     * External rendering is only ever switched on here, never off; releaseSDK resets it to false.
     */
    private void openAdvancedFunctions() {
        if (mUseTestEvn) {
            ZegoLiveRoom.setTestEnv(true);
        } else {
            ZegoLiveRoom.setTestEnv(false);
        }

        if (mUseExternalRender) {
            ZegoLiveRoom.enableExternalRender(true);
        }

        ZegoLiveRoom.setAudioDeviceMode(2);
    }

    private byte[] requestSignKey(long appid) {
        return ZegoSignKeys.getSignKey(appid);
    }

    public long getAppID() {
        return mAppID;
    }

    public byte[] getSignKey() {
        return mSignKey;
    }

    public ZegoAvConfig getZegoAvConfig() {
        return mZegoAvConfig;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    public ZegoMediaPlayer getZegoMediaPlayer() {
        return zegoMediaPlayer;
    }

    /**
     * Credential order: keep a positive mAppID with its key; otherwise use the id and key bytes
     * stored in AppPrefs when that id is positive; otherwise use id 123456789 with a key from
     * ZegoSignKeys.
     */
    public void initSDK() {
        if (mAppID <= 0) {
            long appid = AppPrefs.getAppleId();
            if (appid > 0) {
                mAppID = appid;
                mSignKey = AppPrefs.getAppKeyBytes();
            } else {
                long defappid = 123456789;
                mAppID = defappid;
                mSignKey = requestSignKey(defappid);
            }
        }

        init(mAppID, mSignKey);
    }

    /**
     * Created once with init(0); repeat calls keep the existing player.
     */
    public void initZegoMediaPlayer()
    {
        if(zegoMediaPlayer==null) {
            zegoMediaPlayer = new ZegoMediaPlayer();
            zegoMediaPlayer.init(0);
        }
    }

    public boolean isUseExternalRender() {
        return mUseExternalRender;
    }

    public boolean isUseTestEvn() {
        return mUseTestEvn;
    }

    public boolean isUseVideoCapture() {
        return mUseVideoCapture;
    }

    public boolean isUseVideoFilter() {
        return mUseVideoFilter;
    }

    /**
     * Runs init with the given credentials directly, skipping initSDK's selection.
     */
    public void reInitSDK(long appid, byte[] signKey) {
        init(appid, signKey);
    }

    /**
     * Resets the static SDK switches before uninitializing; the room object itself is kept, so
     * initSDK or reInitSDK can start it again.
     */
    public void releaseSDK() {
        ZegoLiveRoom.setTestEnv(false);
        ZegoLiveRoom.enableExternalRender(false);
        ZegoLiveRoom.setVideoCaptureFactory(null);
        ZegoLiveRoom.setVideoFilterFactory(null);

        mZegoLiveRoom.unInitSDK();
    }

    /**
     * Stops playback and detaches the callback before uninit, then clears the field so
     * initZegoMediaPlayer can create a new player.
     */
    public void releaseZegoMediaPlayer()
    {
        if(zegoMediaPlayer!=null)
        {
            zegoMediaPlayer.stop();
            zegoMediaPlayer.setCallback(null);
            zegoMediaPlayer.uninit();
            zegoMediaPlayer = null;
        }
    }

    /**
     * A null callback is ignored, so this can't clear a callback; releaseZegoMediaPlayer does
     * that.
     */
    public void setCallBack(IZegoMediaPlayerCallback callback)
    {
        if(zegoMediaPlayer!=null&&callback!=null)
        {
            zegoMediaPlayer.setCallback(callback);
        }
    }

    public void setUseExternalRender(boolean useExternalRender) {
        mUseExternalRender = useExternalRender;
    }

    public void setUseHardwareDecode(boolean hardwareDecode) {
        mUseHardwareDecode = hardwareDecode;
        ZegoLiveRoom.requireHardwareDecoder(mUseHardwareDecode);
    }

    /**
     * Hardware encode and rate control are exclusive: with rate control on,
     * setUseHardwareEncode(true) first turns rate control off, then requires the hardware encoder.
     */
    public void setUseHardwareEncode(boolean hardwareEncode) {
        if (hardwareEncode && mUseRateControl) {
            mUseRateControl = false;
            mZegoLiveRoom.enableRateControl(mUseRateControl);
        }

        mUseHardwareEncode = hardwareEncode;
        ZegoLiveRoom.requireHardwareEncoder(mUseHardwareEncode);
    }

    /**
     * Mirror rule: enabling rate control turns hardware encode off first.
     */
    public void setUseRateControl(boolean rateControl) {
        if (rateControl && mUseHardwareEncode) {
            mUseHardwareEncode = false;
            ZegoLiveRoom.requireHardwareEncoder(mUseHardwareEncode);
        }

        mUseRateControl = rateControl;
        mZegoLiveRoom.enableRateControl(mUseRateControl);
    }

    /**
     * Only stored; it takes effect at the next init through setTestEnv.
     */
    public void setUseTestEvn(boolean useTestEvn) {
        mUseTestEvn = useTestEvn;
    }

    public void setUseVideoCapture(boolean useVideoCapture) {
        mUseVideoCapture = useVideoCapture;
    }

    public void setUseVideoFilter(boolean useVideoFilter) {
        mUseVideoFilter = useVideoFilter;
    }

    /**
     * Replaces the config built by init and applies it to the room at once.
     */
    public void setZegoConfig(ZegoAvConfig ac) {
        this.mZegoAvConfig = ac;
        mZegoLiveRoom.setAVConfig(ac);
    }

    /**
     * Does nothing until the player exists or when path is blank.
     */
    public void startPlayer(String path,boolean isLoop)
    {
        if(zegoMediaPlayer!=null)
        {
            if(!StringUtils.isBlank(path)) {
                zegoMediaPlayer.start(path,isLoop);
            }
        }

    }

    public void stopPlayer()
    {
        if(zegoMediaPlayer!=null)
        {
            zegoMediaPlayer.stop();
        }
    }
}
