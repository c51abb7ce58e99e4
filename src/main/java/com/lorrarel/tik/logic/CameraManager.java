/*
 * Drives the legacy android.hardware.Camera for preview and video capture through one shared
 * instance. Preview starts on a SurfaceHolder or a SurfaceTexture: the camera is opened on first
 * use, a CamcorderProfile supplies the frame rate, orientation is set, and the surface is kept so
 * switchCamera can restart on it. The recording base class calls configureRecorder, which stops
 * and unlocks the camera and hands it to a new MediaRecorder, and releaseResources, which frees
 * it. Several CameraPreview methods map onto recorder calls, for example setZoom sets the minimum
 * duration and takePicture stops recording.
 */
package com.lorrarel.tik.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.lorrarel.tik.common.mcamera.CameraPreview;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.camera.CameraInfo;
import com.lorrarel.tik.ui.PageRouter;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CameraManager extends MediaRecorderBase implements CameraPreview {

    /**
     * Created on the first getInstance call; every later call returns the same object, so the open
     * camera and stored surfaces are shared by all callers.
     */
    private static CameraManager instance;

    /**
     * Filled in only by openCamera on API 9 and later; while it is 0 or 1, switchCamera does
     * nothing.
     */
    private int cameraCount = 0;
    /**
     * Index passed to Camera.open and CamcorderProfile.get; openCamera sets it to the last camera
     * whose facing matches frontCamera, and switchCamera advances it.
     */
    private int cameraId = 0;
    private Camera camera;
    private CamcorderProfile profile;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    /**
     * Set through setRecordingState and read only when openCamera runs, so changing it does not
     * affect a camera already open.
     */
    private boolean frontCamera = false;//是否为前置摄像头


    private CameraManager() {
        // encodeMode is passed to MediaRecorder.setMaxDuration in milliseconds, so recordings stop
        // after 15 s unless setMaxDuration or setBeautyLevel changes it; the minimum starts at
        // 1000 ms.
        encodeMode = 15000;
        minDurationMs = 1 * 1000;
    }

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }


    /**
     * Scans every camera and keeps the last index with the wanted facing; if none matches,
     * cameraId keeps its earlier value. Opening falls back from that index to Camera.open(), then
     * to the highest index; an exception from the last attempt reaches the caller, and both
     * start-preview methods catch it.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= 9) {
            cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (frontCamera) { // 前置摄像头
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                    }
                } else {// 后置摄像头
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                    }
                }
            }
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            try {
                // Camera.open() with no argument returns null when there is no back-facing camera,
                // which is why callers check camera for null afterwards.
                camera = Camera.open();
            } catch (RuntimeException e1) {
                camera = Camera.open(cameraCount - 1);
            }
        }
    }


    /**
     * Calls Camera.setDisplayOrientation through reflection; any failure is swallowed, leaving the
     * preview in its previous orientation.
     */
    protected void setCameraDisplayOrientation(
            Camera camera, int angle) {

        Method downPolymorphic;
        try {
            downPolymorphic = camera.getClass().getMethod(
                    "setDisplayOrientation", new Class[]{int.class});
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[]{angle});
        } catch (Exception e1) {
        }
    }

    /**
     * The holder is stored first so switchCamera can restart the preview on it even if opening
     * fails here. Parameter changes are collected in p and applied in one setParameters call just
     * before startPreview; any exception after the camera is open is only printed, leaving the
     * camera open without a preview.
     */
    public void startPreview(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;

        try {
            if (null == camera) {
                openCamera();
            }
        } catch (Exception e) {
            // 打开失败
            e.printStackTrace();
            return;
        }
        if (camera == null) {
            // camera为null
            return;
        }
        camera.setPreviewCallback(new EmptyHolderPreviewCallback(this));
        try {
            android.hardware.Camera.Parameters p = this.camera.getParameters();
            // CamcorderProfile.get(int, int) takes the camera id first and the quality second.
            // Here the current camera id is asked for quality 4 (QUALITY_480P) on API 11+, or
            // quality 0 otherwise, with quality 0 retried if the first call throws.
            int cameraQualityIndex = 0;
            if (Build.VERSION.SDK_INT >= 11) {
                cameraQualityIndex = 4;
            }
            if (Build.VERSION.SDK_INT >= 9) {
                if (cameraCount > 1) {
                    // 前置摄像头
                    try {
                        profile = CamcorderProfile.get(cameraId, cameraQualityIndex);
                    } catch (Exception e) {
                        profile = CamcorderProfile.get(cameraId, 0);

                    }
                } else {
                    // 后置摄像头
                    try {
                        profile = CamcorderProfile.get(0, cameraQualityIndex);
                    } catch (Exception e) {
                        profile = CamcorderProfile.get(0, 0);
                    }
                }
            } else {
                profile = CamcorderProfile.get(0);
            }
            p.setPreviewFrameRate(profile.videoFrameRate);

            this.camera.setPreviewDisplay(this.surfaceHolder);
            if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
                // Rotation for the device's natural orientation: a back camera mounted at 90 gives
                // (90 - 0 + 360) % 360 = 90, and a front camera mounted at 270 gives (360 - 270) %
                // 360 = 90.
                setCameraDisplayOrientation(this.camera, getCameraDisplayRotation(0, cameraId));
            } else {
                p.set("orientation", "portrait");
                p.set("rotation", 90);
            }
            p.setPictureFormat(0x100);
            this.camera.setParameters(p);
            this.camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMaxDuration(int maxDuration) {
        this.encodeMode = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDurationMs = minDuration;
    }

    @Override
    public void releaseCamera() {
        releaseCamera2();
    }

    @Override
    public int getCameraId() {
        return getEncodeMode();
    }

    @Override
    protected void releaseResources() {
        releaseCamera2();
    }

    /**
     * Steps follow the order MediaRecorder requires: the camera is stopped and unlocked before
     * setCamera, sources are set before the output format, and size, rate and encoders after it.
     * The profile here is a local 480p profile of the default camera, not the field chosen when
     * the preview started. Nothing happens when no camera is open.
     */
    @Override
    protected void configureRecorder() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.unlock();

            this.camera.setPreviewCallback(new EmptyRecorderPreviewCallback(this));

            this.recorder = new MediaRecorder();
            this.recorder.setCamera(camera);

            CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            boolean audioSourceSet = false;
            try {
                this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // If setting the microphone throws, recording goes on without audio, and
                // audioSourceSet stays false so no audio encoder is set below.
                audioSourceSet = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (profile != null) {
                try {
                    // A size the device rejects is ignored and the recorder keeps its default
                    // size.
                    this.recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
                } catch (Exception e) {
                }

                this.recorder.setVideoFrameRate(profile.videoFrameRate);
                this.recorder.setVideoEncodingBitRate(profile.videoBitRate);
            }

            if (audioSourceSet) {
                this.recorder.setAudioEncoder(3);
            }

            this.recorder.setVideoEncoder(2);
            this.recorder.setMaxDuration(encodeMode);
            // 设置录制视频需要的角度，不同相机，方向可能不一样
            if (Build.VERSION.SDK_INT >= 9) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                //手机摄像头的旋转角度

                int previewDegree = CameraManager.getPreviewDegree(PageRouter.getInstance().getActivity(), cameraId,
                        (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT));
                int degrees = CameraManager.getRotationDegrees(previewDegree,
                        getDisplayRotation(PageRouter.getInstance().getActivity()), (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT));
                setRecorderOrientation(recorder, degrees);
            } else {
                setRecorderOrientation(recorder, 90);
            }
            // Writes to the FileStore path built from outputPath in slot 2, the same slot
            // isValidOutput checks.
            this.recorder.setOutputFile(buildResult(outputPath));
            // Only the SurfaceHolder path attaches a preview surface to the recorder; after a
            // texture preview none is set.
            if (surfaceHolder != null) {
                this.recorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
        }
    }

    /**
     * Sets MediaRecorder.setOrientationHint through reflection; if the call fails, the video is
     * written without a rotation hint.
     */
    protected void setRecorderOrientation(MediaRecorder ro, int degrees) {
        Method downPolymorphic;
        try {
            downPolymorphic = ro.getClass().getMethod("setOrientationHint", new Class[]{int.class});
            if (downPolymorphic != null) {
                downPolymorphic.invoke(ro, degrees);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void startPreview() {
        switchCamera();
    }

    /**
     * Works only with more than one known camera and while not recording. The next index wraps:
     * with 2 cameras and cameraId 1, Camera.open(0) is tried and cameraId becomes 0. cameraId
     * changes only after the open succeeds, so on failure it still names the old camera, which the
     * catch block reopens. A stored SurfaceHolder is preferred over a stored SurfaceTexture.
     */
    public void switchCamera() {
        if (cameraCount > 1 && !recording) {
            try {
                releaseCamera2();
                camera = Camera.open((cameraId + 1) % cameraCount);
                cameraId = (cameraId + 1) % cameraCount;
                if (surfaceHolder != null) {
                    startPreview(surfaceHolder);
                } else if (surfaceTexture != null) {
                    startPreviewTexture(surfaceTexture);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Recovery runs only when the new camera could not be opened; the previous index
                // is reopened and its preview restarted.
                if (camera == null) {
                    try {
                        camera = Camera.open(cameraId);
                    } catch (RuntimeException e1) {
                        e1.printStackTrace();
                        return;
                    }
                    if (surfaceHolder != null) {
                        startPreview(surfaceHolder);
                    } else if (surfaceTexture != null) {
                        startPreviewTexture(surfaceTexture);
                    }
                }
            }
        }
    }

    @Override
    public String getOutputPath() {
        return createVideoThumbnail();
    }

    /**
     * Extracts a full-screen frame from the recorded file, writes it as JPEG at quality 100 to the
     * FileStore slot 0 path for outputPath, then passes that path as both arguments to
     * AppUtils.saveThumbnail with the screen width and height. When no frame is extracted nothing
     * is written and an empty string is returned; a write failure is logged and the path is still
     * returned.
     */
    public String createVideoThumbnail() {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(buildResult(outputPath), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        String oriFileName = "";
        if (bitmap != null) {
            oriFileName = FileStore.getFilePath(0, outputPath);
            try {
                final BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(oriFileName));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            } catch (Exception e) {
                ULog.logException("getVideoThumbnail ", e);
            }
            WindowManager wm = (WindowManager) TIKChatApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            AppUtils.saveThumbnail(oriFileName, oriFileName, wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
        }
        return oriFileName;
    }

    /**
     * Stops the preview and clears the callback before release so no frame callback targets a
     * released camera; a failure to detach the display is printed and release still happens.
     * Setting camera to null makes the next preview start reopen it.
     */
    public void releaseCamera2() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            try {
                this.camera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    protected String buildResult(String tempPath) {
        return FileStore.getFilePath(2, tempPath);
    }

    /**
     * 计算录制视频的旋转角度
     *
     * @see android.app.Activity#getWindowManager()
     *
     * @param previewDegrees 手机摄像头的朝向角度
     * @param displayDegrees the display's rotation in degrees (getDisplayRotation)
     * @param isFrontCamera 是否是前置摄像头
     * */

    public static int getRotationDegrees(int previewDegrees, int displayDegrees, boolean isFrontCamera) {
        int rotationDegrees = (previewDegrees + displayDegrees);

        if(isFrontCamera && (displayDegrees!=0 && displayDegrees%90==0)){
            rotationDegrees += 180;
        }
        return rotationDegrees % 360;
    }

    /**
     * 判断出手机摄像头的朝向
     */
    public static int getPreviewDegree(Activity activity, int cameraId, boolean isFrontCamara) {
        // Front cameras get 180 added to the camera rotation: a front camera mounted at 270 with
        // the display at 90 has rotation (360 - (270 + 90) % 360) % 360 = 0, so degree is 180.
        int degree;
        // 获得手机的方向
        int rotation = getCameraDisplayRotation(getDisplayRotation(activity), cameraId);
        int rotation2 = getCameraDisplayRotation(0, cameraId);
        // 根据手机的方向计算相机预览画面应该选择的角度
        if (isFrontCamara) {
            degree = (rotation + 180) % 360;

        } else { // 后置摄像头
            degree = rotation;
        }
        Log.e("degree", "previewDegrees"+degree);
        return degree;
    }

    /**
     * 获得Camera的旋转角度。
     *
     * @param rotation 屏幕的旋转角度
     * @param cameraIndex 摄像头索引
     */
    public static int getCameraDisplayRotation(int rotation, int cameraIndex) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraIndex, info);

        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 前置摄像头需要镜像补偿
            return (360 - (info.orientation + rotation) % 360) % 360;
        }else{

            // A back camera at 90 with the screen at 90 gives (90 - 90 + 360) % 360 = 0; the added
            // 360 keeps the result non-negative when rotation exceeds the mount angle.
            return (info.orientation - rotation + 360) %360;
        }
    }

    /**
     * 获取activity的方向
     */
    private static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        // Any value other than the four Surface constants yields 0.
        return 0;
    }

    @Override
    public void setZoom(int encodeMode) {
        setMinDuration(encodeMode);
    }

    @Override
    public boolean registerCallback(RecordListener record) {
        return startRecording(record);
    }

    @Override
    public String takePicture(boolean isSuccess) {
        return stopRecording(isSuccess);
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        startPreview(surfaceHolder);
    }

    @Override
    public CameraInfo getCameraInfo() {
        // Width and height are swapped, so a 640x480 preview size is reported as width 480 and
        // height 640. With no open camera, or if reading parameters throws, an empty CameraInfo is
        // returned.
        CameraInfo cameraInfo = new CameraInfo();
        try {
            if (camera != null && camera.getParameters() != null) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                if (size != null) {
                    cameraInfo.setPreviewWith(size.height);
                    cameraInfo.setPreviewHeight(size.width);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cameraInfo;
    }

    @Override
    protected boolean isValidOutput(String tempPath) {
        return FileStore.fileExists(2, tempPath);
    }

    @Override
    public boolean isFrontCamera() {
        return isRecording();
    }

    @Override
    public void setBeautyLevel(int level) {
        setMaxDuration(level);
    }

    @Override
    public void setRecordingState(boolean isFrontCamera) {
        // Only affects the next openCamera call; an already open camera keeps its facing.
        this.frontCamera = isFrontCamera;
    }

    /**
     * Same steps as the SurfaceHolder preview except that the stored SurfaceTexture receives the
     * frames; switchCamera uses the texture only when no holder is stored.
     */
    private void startPreviewTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        try {

            if (null == camera) {
                openCamera();
            }
        } catch (Exception e) {
            // 打开失败
            e.printStackTrace();
            return;
        }
        if (camera == null) {
            // camera为null
            return;
        }
        camera.setPreviewCallback(new EmptyTexturePreviewCallback(this));
        try {
            android.hardware.Camera.Parameters p = this.camera.getParameters();

            int cameraQualityIndex = 0;
            if (Build.VERSION.SDK_INT >= 11) {
                cameraQualityIndex = 4;
            }

            if (Build.VERSION.SDK_INT >= 9) {
                if (cameraCount > 1) {
                    // 前置摄像头
                    try {
                        profile = CamcorderProfile.get(cameraId, cameraQualityIndex);
                    } catch (Exception e) {
                        profile = CamcorderProfile.get(cameraId, 0);

                    }
                } else {
                    // 后置摄像头
                    try {
                        profile = CamcorderProfile.get(0, cameraQualityIndex);
                    } catch (Exception e) {
                        profile = CamcorderProfile.get(0, 0);
                    }
                }
            } else {
                profile = CamcorderProfile.get(0);
            }
            p.setPreviewFrameRate(profile.videoFrameRate);

            this.camera.setPreviewTexture(surfaceTexture);
            if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
                setCameraDisplayOrientation(this.camera, getCameraDisplayRotation(0, cameraId));
            } else {
                p.set("orientation", "portrait");
                p.set("rotation", 90);
            }
            p.setPictureFormat(0x100);
            this.camera.setParameters(p);
            this.camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        startPreviewTexture(surfaceTexture);
    }
}
