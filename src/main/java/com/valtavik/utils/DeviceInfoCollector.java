/*
 * Builds one JSON snapshot of the device for callers of collect(): build constants, OS version
 * details, phone identifiers and several fixed probe lists. collect() fills the object in order
 * and calls a private helper for each probe. The helpers read the current Unity activity for
 * permissions, package lookups and a class loader, or they run shell commands through sysCall. A
 * helper returns null when it fails, and collect() then leaves that key out instead of dropping
 * the whole result.
 */
package com.valtavik.utils;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoCollector {
    /**
     * System property keys read by customProps(); a key reaches the output only when its value is
     * non-empty.
     */
    static private final String PROPERTIES[] = {
            "init.svc.qemud",
            "init.svc.qemu-props",
            "qemu.hw.mainkeys",
            "qemu.sf.fake_camera",
            "qemu.sf.lcd_density",
            "ro.kernel.android.qemud",
            "ro.kernel.qemu.gles",
            "ro.kernel.qemu"
    };

    /**
     * Paths checked by files() for existence; entries without a leading slash are relative, so
     * java.io.File resolves them against the process working directory, not the filesystem root.
     */
    static private final String FILES[] = {
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc",
            "fstab.andy",
            "ueventd.andy.rc",
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc"
    };

    /**
     * Package names reported by suspiciousPackages() only when the package has a launch intent
     * that resolves to at least one activity.
     */
    static private final String PACKAGES[] = {
            "com.google.android.launcher.layouts.genymotion",
            "com.bluestacks",
            "com.bluestacks.appmart",
            "com.bluestacks.settings",
            "com.bluestacks.filemanager",
            "com.bignox.app",
            "com.vphone.launcher",
    };

    /**
     * A JSONException anywhere at this level returns null and discards everything gathered so far,
     * while each helper's own failure only omits its key.
     */
    static JSONObject collect() {
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("fingerprint", Build.FINGERPRINT);
            infoJson.put("model", Build.MODEL);
            infoJson.put("manufacturer", Build.MANUFACTURER);
            infoJson.put("brand", Build.BRAND);
            infoJson.put("device", Build.DEVICE);
            infoJson.put("product", Build.PRODUCT);
            infoJson.put("hardware", Build.HARDWARE);
            infoJson.put("build_id", Build.ID);
            infoJson.put("display", Build.DISPLAY);
            infoJson.put("board", Build.BOARD);
            infoJson.put("bootloader", Build.BOOTLOADER);
            infoJson.put("radio", Build.getRadioVersion());
            try {
                // Before API 26 Build.SERIAL is read directly; from 26 the serial requires
                // READ_PHONE_STATE, and without it the "serial" key is absent; exceptions are
                // caught here so the remaining fields are still collected.
                if (Build.VERSION.SDK_INT < 26) {
                    infoJson.put("serial", Build.SERIAL);
                } else {
                    if (UnityPlayer.currentActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        infoJson.put("serial", Build.getSerial());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Lollipop and later expose the full ABI list; older devices yield a two-element array
            // of CPU_ABI and CPU_ABI2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                infoJson.put("supported_abis", new JSONArray(Build.SUPPORTED_ABIS));
            } else {
                infoJson.put("supported_abis", new JSONArray().put(Build.CPU_ABI).put(Build.CPU_ABI2));
            }
            infoJson.put("type", Build.TYPE);
            infoJson.put("tags", Build.TAGS);
            JSONObject jsonVersion = new JSONObject();
            jsonVersion.put("incremental", Build.VERSION.INCREMENTAL);
            jsonVersion.put("release", Build.VERSION.RELEASE);
            // These three VERSION fields only exist from API 23, so older devices get a "version"
            // object without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                jsonVersion.put("base_os", Build.VERSION.BASE_OS);
                jsonVersion.put("security_patch", Build.VERSION.SECURITY_PATCH);
                jsonVersion.put("preview_sdk_int", Build.VERSION.PREVIEW_SDK_INT);
            }
            jsonVersion.put("sdk_int", Build.VERSION.SDK_INT);
            jsonVersion.put("codename", Build.VERSION.CODENAME);
            infoJson.put("version", jsonVersion);
            // Each probe result is attached only when non-null.
            JSONArray modules = lsmod();
            if (modules != null) {
                infoJson.put("kernel_modules", modules);
            }
            JSONObject telephony = telephony();
            if (telephony != null) {
                infoJson.put("telephony", telephony);
            }
            JSONObject props = customProps();
            if (props != null) {
                infoJson.put("props", props);
            }
            JSONArray files = files();
            if (files != null) {
                infoJson.put("suspicious_system_files", files);
            }
            JSONArray interfaces = netInterfaces();
            if (interfaces != null) {
                infoJson.put("network_interfaces", interfaces);
            }
            JSONArray packages = suspiciousPackages();
            if (packages != null) {
                infoJson.put("suspicious_packages", packages);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return infoJson;
    }


    /**
     * Returns an array of the installed listed packages (possibly empty), or null when no
     * PackageManager is available or a lookup throws.
     */
    private static JSONArray suspiciousPackages() {
        PackageManager manager = UnityPlayer.currentActivity.getPackageManager();
        if (manager == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (String packageName : PACKAGES) {
                // A null launch intent means the package is absent or has no launcher activity, so
                // it is skipped rather than queried.
                Intent intent = manager.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    continue;
                }
                List<ResolveInfo> apps = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (!apps.isEmpty()) {
                    array.put(packageName);
                }
            }
            return array;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Each output line of the command becomes one array entry; on a device without this command,
     * exec throws IOException and the key is omitted.
     */
    private static JSONArray netInterfaces() {
        return sysCall("netcfg");
    }

    /**
     * On API 23+ the runtime permission is checked first and a missing grant returns null; below
     * 23 the permission is granted at install time, so no check is made.
     */
    private static JSONObject telephony() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && UnityPlayer.currentActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager manager = (TelephonyManager) UnityPlayer.currentActivity.getSystemService(Service.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
            // A device without the telephony feature yields {"supported": false}; if no
            // PackageManager is returned, the code proceeds as though telephony were supported.
            if(packageManager != null && !packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)){
                return new JSONObject().put("supported", false);
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("supported", true);
            jsonObject.put("phone_number", manager.getLine1Number());
            jsonObject.put("device_id", manager.getDeviceId());
            jsonObject.put("imsi", manager.getSubscriberId());
            jsonObject.put("operator_name", manager.getNetworkOperatorName());
            return jsonObject;
        } catch (JSONException | SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns only the FILES entries that currently exist, in list order, or an empty array when
     * none do.
     */
    private static JSONArray files() {
        try {
            JSONArray array = new JSONArray();
            for (String path : FILES) {
                File file = new File(path);
                if (file.exists()) {
                    array.put(path);
                }
            }
            return array;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Loads android.os.SystemProperties through the activity's class loader and looks up its
     * static get(String) by reflection, because it is not part of the public SDK.
     */
    private static JSONObject customProps() {
        try {
            JSONObject jsonProps = new JSONObject();
            Class<?> classType = UnityPlayer.currentActivity.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = classType.getMethod("get", String.class);

            for (String key : PROPERTIES) {
                // The method is static, so the receiver argument is ignored; any reflection
                // failure falls to the catch and the whole props object becomes null.
                String value = (String) method.invoke(classType, key);
                if (value != null && !value.isEmpty()) {
                    jsonProps.put(key, value);
                }
            }
            return jsonProps;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static JSONArray lsmod() {
        return sysCall("ls /sys/module/");
    }

    /**
     * Runtime.exec splits the command on whitespace with no shell, so "ls /sys/module/" runs ls
     * with one argument and each listed name becomes one array entry.
     */
    private static JSONArray sysCall(String cmd) {
        try {
            JSONArray jsonArray = new JSONArray();
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                jsonArray.put(line);
            }
            // Stdout is fully drained before waiting so the child cannot block on a full pipe; the
            // exit code is ignored, so a failing command gives an empty or partial array, not
            // null.
            process.waitFor();
            return jsonArray;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

}
