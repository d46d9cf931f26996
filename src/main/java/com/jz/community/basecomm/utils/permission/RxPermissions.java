/*
 * Turns a runtime permission request into an Observable that emits one Boolean and then completes.
 * Nothing happens until subscription, because the work runs inside Observable.create. Below API
 * 23, or when every permission is already granted, it emits true at once. Otherwise it attaches a
 * headless PermissionsFragment to the activity under a fixed tag. That fragment calls
 * requestPermissions and passes the combined result to the emitter in onRequestPermissionsResult.
 */
package com.jz.community.basecomm.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * 运行时权限申请：全部授予时发出 true，否则 false
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            // Before API 23, permissions are granted at install time, so no dialog is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            // The tag lets one fragment instance be reused across requests on the same activity.
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                // commitNow attaches the fragment synchronously, so requestPermissions in the next
                // step runs on an added fragment.
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.request(permissions, emitter);
        });
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 无界面的 Fragment，接收申请结果
     */
    public static class PermissionsFragment extends Fragment {
        /**
         * Echoed back in onRequestPermissionsResult, so results for other request codes are
         * ignored.
         */
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Boolean> emitter;

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // The fragment holds a single emitter. A second request made before the first result
            // arrives replaces it, and the earlier subscriber then receives nothing.
            this.emitter = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            // An empty result array, which is what an interrupted request returns, counts as
            // denied. Otherwise every entry must be granted: [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(granted);
            emitter.onComplete();
            // Clearing the emitter makes any later callback with the same code return early.
            emitter = null;
        }
    }
}
