/**
 * Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), which no registry serves: request emits
 * true when every permission is granted, at once if they already are, otherwise after asking the platform
 * through a headless fragment.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    fragment().ask(permissions, emitter);
                    return;
                }
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

    private RequestFragment fragment() {
        RequestFragment f = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fragmentManager.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    /** Headless fragment that asks for the permissions and hands the answer to the waiting emitter. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Boolean> emitter;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) return;
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            ObservableEmitter<Boolean> e = emitter;
            emitter = null;
            e.onNext(granted);
            e.onComplete();
        }
    }
}
