/*
 * Two built-in cameras are counted only when none were added through Robolectric's ShadowCamera.
 * takePicture calls its callbacks within the call, raw with no data, whereas a phone's camera
 * answers later, after the capture.
 */
package com.ixnetix.mfsmcl.host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Host stand-in of the phone's cameras (a back and a front one, both mounted upright): a picture
 * taken delivers the JPEG bytes of the file named by the system property camera.picture.
 */
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {

    public static final String PICTURE_PROPERTY = "camera.picture";

    @RealObject
    private Camera camera;

    @Implementation
    protected static int getNumberOfCameras() {
        int added = ShadowCamera.getNumberOfCameras();
        return added > 0 ? added : 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        try {
            ShadowCamera.getCameraInfo(cameraId, cameraInfo);
        } catch (NullPointerException notAdded) {
            cameraInfo.facing = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            cameraInfo.orientation = 0;
        }
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture(), camera);
        }
    }

    /** The named file's bytes; none when no file is named or it can't be read. */
    private static byte[] picture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return new byte[0];
        }
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            System.err.println("camera.picture can't be read: " + e);
            return new byte[0];
        }
    }
}
