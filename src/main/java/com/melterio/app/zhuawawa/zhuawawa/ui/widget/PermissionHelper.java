package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the permissions the splash screen needs (phone state, storage, fine location) and
 * tells the listener once all of them are granted. The request goes through a small fragment of
 * its own, so the answer reaches this helper without the activity passing it on.
 */
public class PermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int REQUEST_CODE = 101;
    private static final String FRAGMENT_TAG = "PermissionHelper";

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    private final Activity mActivity;
    private OnApplyPermissionListener mListener;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        mListener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** requests the permissions not granted yet; the listener hears when all are granted */
    public void applyPermissions() {
        ArrayList<String> lacked = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        String[] permissions = lacked.toArray(new String[lacked.size()]);
        if (permissions.length == 0) {
            onRequestPermissionsResult();
        } else if (mActivity instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            fragment.mHelper = this;
            ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_CODE);
        }
    }

    private void onRequestPermissionsResult() {
        if (mListener != null && isAllRequestedPermissionGranted()) {
            mListener.onAfterApplyAllPermission();
        }
    }

    /** receives the answer to the request and hands it to its helper */
    public static class ResultFragment extends Fragment {
        PermissionHelper mHelper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE && mHelper != null) {
                mHelper.onRequestPermissionsResult();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
