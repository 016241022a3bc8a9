package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/** Part of the RxPermissions replacement: the headless fragment that asks and receives the answer. */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private AsyncSubject<Boolean> subject;

    Observable<Boolean> request(String[] permissions) {
        // This request's own subject: an answer that comes before the caller subscribes is kept for it.
        AsyncSubject<Boolean> request = AsyncSubject.create();
        subject = request;
        requestPermissions(permissions, REQUEST_CODE);
        return request;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || subject == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        AsyncSubject<Boolean> s = subject;
        subject = null;
        s.onNext(granted);
        s.onComplete();
    }
}
