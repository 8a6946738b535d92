// Stand-in for RxPermissions 0.10.x (not served): called members only.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

/** Asks the framework for permissions through a headless fragment and emits each real answer. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name: the granted ones at once, the others once the user has answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> known = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                known.add(new Permission(name, true, false));
            } else {
                ask.add(name);
            }
        }
        if (ask.isEmpty()) {
            return Observable.fromIterable(known);
        }
        ReplaySubject<Permission> answers = ReplaySubject.create();
        // The request starts as soon as requestEach is called, unlike RxPermissions, which asks
        // only when the Observable is subscribed.
        fragment().ask(ask.toArray(new String[0]), answers);
        // Names already granted come first, then the asked ones; RxPermissions emits in the order
        // the names were passed.
        return Observable.concat(Observable.fromIterable(known), answers);
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static class PermissionsFragment extends Fragment {
        private final List<Object[]> pending = new ArrayList<>();

        void ask(String[] permissions, ReplaySubject<Permission> answers) {
            pending.add(new Object[]{permissions, answers});
            requestPermissions(permissions, pending.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) {
                return;
            }
            Object[] request = pending.set(requestCode - 1, null);
            String[] asked = (String[]) request[0];
            ReplaySubject<Permission> answers = (ReplaySubject<Permission>) request[1];
            for (int i = 0; i < asked.length; i++) {
                boolean granted = i < grantResults.length && permissions[i].equals(asked[i])
                        ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(requireContext(), asked[i]) == PackageManager.PERMISSION_GRANTED;
                answers.onNext(new Permission(asked[i], granted, !granted && shouldShowRequestPermissionRationale(asked[i])));
            }
            answers.onComplete();
        }
    }
}
