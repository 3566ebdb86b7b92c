// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), written for this project because no
// registry here serves it. Replaces RxPermissions: on subscribe, permissions already granted
// (ContextCompat.checkSelfPermission) are answered at once; the rest are asked for in one runtime
// request made by a headless fragment, and the answers come back as Permission objects in the
// order asked. A denied permission carries the activity's shouldShowRequestPermissionRationale.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.SingleSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one Permission per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (!isGranted(name)) {
                    missing.add(name);
                }
            }
            Observable<Map<String, Boolean>> answers = missing.isEmpty()
                    ? Observable.just(Collections.<String, Boolean>emptyMap())
                    : requestFragment().request(missing.toArray(new String[0]));
            return answers.flatMap(results -> Observable.fromArray(permissions).map(name -> {
                boolean granted = Boolean.TRUE.equals(results.get(name)) || isGranted(name);
                return new Permission(name, granted, !granted
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity(), name));
            }));
        });
    }

    /**
     * Emits one Permission for all names together: names joined by ", ", granted only if all are,
     * rationale if any denied one has it.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            List<String> names = new ArrayList<>();
            boolean granted = true;
            boolean rationale = false;
            for (Permission permission : list) {
                names.add(permission.name);
                granted &= permission.granted;
                rationale |= permission.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", names), granted, rationale);
        }).toObservable();
    }

    private FragmentActivity activity() {
        return mActivity != null ? mActivity : mFragment.requireActivity();
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity(), name) == PackageManager.PERMISSION_GRANTED;
    }

    private PermissionFragment requestFragment() {
        FragmentManager fm = mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that makes the runtime request and receives its result. */
    public static class PermissionFragment extends Fragment {

        private final Map<Integer, SingleSubject<Map<String, Boolean>>> mPending = new HashMap<>();
        private int mLastRequestCode;

        Observable<Map<String, Boolean>> request(String[] permissions) {
            // Request codes must fit in the lower 16 bits.
            mLastRequestCode = mLastRequestCode % 0xff + 1;
            SingleSubject<Map<String, Boolean>> answer = SingleSubject.create();
            mPending.put(mLastRequestCode, answer);
            requestPermissions(permissions, mLastRequestCode);
            return answer.toObservable();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            SingleSubject<Map<String, Boolean>> answer = mPending.remove(requestCode);
            if (answer == null) {
                return;
            }
            Map<String, Boolean> results = new HashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            answer.onSuccess(results);
        }
    }
}
