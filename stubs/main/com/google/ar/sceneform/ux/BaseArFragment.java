package com.google.ar.sceneform.ux;

// Stand-in for Sceneform's BaseArFragment: shows an ArSceneView and turns a tap on it into a hit on the plane the
// device has found, for the tap listener.

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.sceneform.ArSceneView;

public abstract class BaseArFragment extends Fragment {

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;
    private float downX;
    private float downY;

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }

    /** Null until the fragment's view exists. */
    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        int slop = ViewConfiguration.get(inflater.getContext()).getScaledTouchSlop();
        arSceneView.setOnTouchListener((v, event) -> {
            // Any up within touch slop of its down counts as a tap, however long it was held;
            // Sceneform's fragment uses a gesture detector, where a long press is no tap.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                HitResult hit = arSceneView.hitTestPlane(event.getX(), event.getY());
                if (hit != null && onTapArPlaneListener != null) {
                    onTapArPlaneListener.onTapPlane(hit, hit.getTrackable(), event);
                }
            }
            return true;
        });
        return arSceneView;
    }

    /** Called when no AR session can be made. */
    protected void handleSessionException(UnavailableException sessionException) {
        // Only logs; Sceneform's fragment also shows the user a message.
        Log.e("BaseArFragment", "AR session failed", sessionException);
    }
}
