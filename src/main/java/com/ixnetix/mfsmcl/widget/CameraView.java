package com.ixnetix.mfsmcl.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnetix.mfsmcl.camera.SensorController;
import com.ixnetix.mfsmcl.utils.SoundManager;

import java.util.Collections;
import java.util.List;

/**
 * Camera preview of the scan screens over android.hardware.Camera, in portrait. Setting takePhoto
 * takes one picture and hands it upright, cropped to this view's aspect, to the GlCallBack.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    /** Set by the screens once the camera permission is granted; touches are ignored before. */
    public static boolean hasPermission = false;

    public interface GlCallBack {
        void onHandlePhotoGl(Bitmap bitmap);
    }

    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean opened;
    private boolean surfaceReady;
    private boolean takePhoto;
    private GlCallBack glCallBack;
    private SoundManager soundManager;
    private float pinchDistance;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Opens the camera with this id (0 back, 1 front) and starts the preview. */
    public void open(int cameraId) {
        release();
        this.cameraId = cameraId;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
            return;
        }
        opened = true;
        camera.setDisplayOrientation(displayOrientation());
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        Camera.Size pictureSize = largest(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        camera.setParameters(parameters);
        startPreview();
    }

    /** The picture stickers of the original GL preview; this preview draws none. */
    public void stickerInit() {
    }

    public boolean getTakePhoto() {
        return takePhoto;
    }

    /** true takes one picture, delivered to the callback of setPhotoByGl. */
    public void setTakePhoto(boolean takePhoto) {
        this.takePhoto = takePhoto;
        if (!takePhoto || camera == null) {
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> onPicture(data));
        } catch (RuntimeException e) {
            e.printStackTrace();
            this.takePhoto = false;
        }
    }

    public void setPhotoByGl(GlCallBack callBack) {
        glCallBack = callBack;
    }

    /** Two fingers zoom; returns whether the zoom changed. */
    public boolean onTouch(MotionEvent event) {
        if (camera == null || event.getPointerCount() < 2) {
            pinchDistance = 0;
            return false;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || pinchDistance == 0) {
            pinchDistance = distance;
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return false;
        }
        int step = (int) ((distance - pinchDistance) / 20);
        if (step == 0) {
            return false;
        }
        pinchDistance = distance;
        int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step));
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        return true;
    }

    /**
     * Focuses on a point given in screen pixels of the camera's frame (x across the screen width,
     * y across its height); returns false when no camera is open.
     */
    public boolean onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                int width = Math.max(1, getResources().getDisplayMetrics().widthPixels);
                int height = Math.max(1, getResources().getDisplayMetrics().heightPixels);
                int x = clamp(point.x * 2000 / width - 1000);
                int y = clamp(point.y * 2000 / height - 1000);
                Rect area = new Rect(clamp(x - 100), clamp(y - 100), clamp(x + 100), clamp(y + 100));
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.cancelAutoFocus();
            camera.autoFocus(callback);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onResume() {
        if (opened && camera == null) {
            open(cameraId);
        }
        SensorController.getInstance().start();
    }

    public void onPause() {
        SensorController.getInstance().stop();
        if (camera != null) {
            release();
            opened = true;
        }
    }

    public void onDestroy() {
        SensorController.getInstance().stop();
        release();
        if (soundManager != null) {
            soundManager.destroy();
            soundManager = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // The surface may not exist yet; surfaceCreated starts the preview again.
            if (surfaceReady) {
                e.printStackTrace();
            }
        }
    }

    private void onPicture(byte[] data) {
        takePhoto = false;
        startPreview();
        Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null || glCallBack == null) {
            return;
        }
        if (soundManager == null) {
            soundManager = new SoundManager(getContext());
        }
        soundManager.play(0);
        glCallBack.onHandlePhotoGl(fitView(upright(picture)));
    }

    /** Turns the sensor's picture as the screen shows it (the front camera mirrored). */
    private Bitmap upright(Bitmap picture) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation());
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        if (matrix.isIdentity()) {
            return picture;
        }
        return Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
    }

    /** Crops the centre of the picture to this view's aspect, as the preview shows it. */
    private Bitmap fitView(Bitmap picture) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        if ((long) width * viewHeight > (long) height * viewWidth) {
            width = (int) ((long) height * viewWidth / viewHeight);
        } else {
            height = (int) ((long) width * viewHeight / viewWidth);
        }
        if (width == picture.getWidth() && height == picture.getHeight()) {
            return picture;
        }
        return Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                (picture.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
    }

    /** Degrees the sensor's picture turns to stand upright on a portrait screen. */
    private int orientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            return 90;
        }
        return info.orientation;
    }

    /** The preview of the front camera is mirrored before it turns. */
    private int displayOrientation() {
        int orientation = orientation();
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - orientation) % 360 : orientation;
    }

    private void release() {
        opened = false;
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
