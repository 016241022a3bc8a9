package com.ixnetix.mfsmcl.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixnetix.mfsmcl.MyApplication;

/**
 * Watches the accelerometer while a camera screen runs: once the phone has moved and then holds
 * still, the camera is asked to focus again.
 */
public class SensorController implements SensorEventListener {

    public interface CameraFocusListener {
        void onFocus();
    }

    /** Change of acceleration (m/s²) on any axis that counts as moving. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** How long the phone must hold still after moving before it focuses. */
    private static final long STILL_MILLIS = 500;

    private static SensorController instance;

    private final SensorManager sensorManager;
    private CameraFocusListener cameraFocusListener;
    private boolean started;
    private boolean hasLast;
    private float lastX, lastY, lastZ;
    private boolean moved;
    private long stillSince;

    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized SensorController getInstance() {
        if (instance == null) {
            instance = new SensorController(MyApplication.getContext());
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        cameraFocusListener = listener;
    }

    public void start() {
        if (started || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        hasLast = false;
        moved = false;
        started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast && (Math.abs(x - lastX) > MOVE_THRESHOLD || Math.abs(y - lastY) > MOVE_THRESHOLD
                || Math.abs(z - lastZ) > MOVE_THRESHOLD)) {
            moved = true;
            stillSince = now;
        } else if (moved && now - stillSince >= STILL_MILLIS) {
            moved = false;
            if (cameraFocusListener != null) {
                cameraFocusListener.onFocus();
            }
        }
        hasLast = true;
        lastX = x;
        lastY = y;
        lastZ = z;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
