// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks for runtime
// permissions through a headless fragment and reports the answers as an Observable.
package com.tbruyelle.rxpermissions2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager mFragmentManager;

    public RxPermissions(@NonNull final FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull final Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** One Permission per requested permission, asking only for those not yet granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        // Here an empty permission list completes with no answers, while the library throws
        // IllegalArgumentException. A permission revoked by policy is requested like any other
        // here, while the library answers it as denied without asking.
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                RxPermissionsFragment fragment = getFragment();
                List<Observable<Permission>> list = new ArrayList<>(permissions.length);
                List<String> unrequested = new ArrayList<>();
                for (String permission : permissions) {
                    if (fragment.isGranted(permission)) {
                        list.add(Observable.just(new Permission(permission, true, false)));
                        continue;
                    }
                    list.add(fragment.subjectFor(permission));
                    unrequested.add(permission);
                }
                if (!unrequested.isEmpty()) {
                    fragment.requestPermissions(unrequested.toArray(new String[0]));
                }
                return Observable.concat(Observable.fromIterable(list));
            }
        });
    }

    /**
     * One Permission for all of them: granted when every one is granted, else
     * shouldShowRequestPermissionRationale when any may still be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).flatMap(new Function<List<Permission>, ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> apply(List<Permission> results) {
                if (results.isEmpty()) {
                    return Observable.empty();
                }
                List<String> names = new ArrayList<>();
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : results) {
                    names.add(p.name);
                    granted &= p.granted;
                    rationale |= p.shouldShowRequestPermissionRationale;
                }
                return Observable.just(new Permission(TextUtils.join(", ", names), granted, !granted && rationale));
            }
        });
    }
}
