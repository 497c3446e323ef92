/*
 * Narrows the asked permissions to the ones not yet granted and answers at once when none remain.
 * Otherwise it sends a system request under a fresh code, storing the callback and the asked list
 * under that code. onRequestPermissionsResult then claims the codes in its own range, removes both
 * entries and turns the grant results into the list of denied permissions.
 */
package com.valtavik.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests of the casino activity. Each request is answered once through its
 * PermissionResult with the permissions that were not granted (empty when all were). The activity
 * passes its onRequestPermissionsResult here.
 */
public class PermissionManager {

    /** Permissions the casino asks for at start (the expansion file is read from shared storage). */
    public static final String[] STARTUP_PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public interface PermissionResult {
        /** @param results the permissions that were not granted; empty when all were */
        void onResult(String[] results);
    }

    /**
     * Request codes run from here up to 0xFFFF, and onRequestPermissionsResult claims only answers
     * whose code falls in that range.
     */
    private static final int FIRST_REQUEST_CODE = 0x5100;

    private final Activity activity;
    private final SparseArray<PermissionResult> pending = new SparseArray<>();
    private final SparseArray<String[]> requested = new SparseArray<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /** Asks for those of permissions not yet granted; result (may be null) hears the outcome. */
    public void requestPermissions(String[] permissions, PermissionResult result) {
        List<String> missing = new ArrayList<>();
        // Below API 23, or with a null array, nothing counts as missing, so the callback hears an
        // empty array at once.
        if (permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (result != null)
                result.onResult(new String[0]);
            return;
        }
        // Codes step up by one per request and wrap: once 0xFFFF has been used, the next code is
        // FIRST_REQUEST_CODE again, which keeps every code within 16 bits.
        int requestCode = nextRequestCode++;
        if (nextRequestCode > 0xFFFF)
            nextRequestCode = FIRST_REQUEST_CODE;
        String[] asked = missing.toArray(new String[0]);
        // With no callback nothing is stored, yet the request is still made and its answer is
        // still claimed.
        if (result != null) {
            pending.put(requestCode, result);
            requested.put(requestCode, asked);
        }
        ActivityCompat.requestPermissions(activity, asked, requestCode);
    }

    /** @return true when the answer belonged to a request made here */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < FIRST_REQUEST_CODE || requestCode > 0xFFFF)
            return false;
        PermissionResult result = pending.get(requestCode);
        // Both entries are removed before the callback runs, so a repeated answer for the same
        // code finds nothing and notifies no one.
        pending.remove(requestCode);
        String[] asked = requested.get(requestCode);
        requested.remove(requestCode);
        if (result != null) {
            // An interrupted request brings empty arrays. The asked list then stands in, and with
            // no grant results every entry counts as denied: asked A and B gives A and B.
            if (permissions.length == 0 && asked != null)
                permissions = asked;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied.add(permissions[i]);
            }
            result.onResult(denied.toArray(new String[0]));
        }
        return true;
    }
}
