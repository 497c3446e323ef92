/*
 * Exposes Android device, file, settings and lifecycle services to the owner of the handle passed
 * to the constructor, and sends activity events back through the inherited call method. Query
 * methods read from Platform.activity(), Build, Locale or system services and return plain values,
 * falling back to empty strings, null or false on failure. Setters that change window or process
 * state hand a lambda to Platform.runOnUI, which reaches a public static apply method and then a
 * private OnUi method that calls the activity. File reads share one dispatch on the name: a "jar:"
 * prefix reads a class resource, a leading "/" reads the file system, and anything else reads an
 * asset.
 */
package core.services;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.utils.Logger;

import core.AndroidNativeObject;
import core.Platform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;

public class AndroidPlatformApiWrapper extends AndroidNativeObject {
    public static final String TAG = "PlatformAPI";

    /**
     * Registers this object with the activity through setCallbacks during construction, and
     * schedules AttachMainThreadIfNeeded through Platform.runOnUI.
     */
    public AndroidPlatformApiWrapper(int handle) {
        super(handle);
        Platform.activity().setCallbacks(this);
        Platform.runOnUI(AndroidNativeObject::AttachMainThreadIfNeeded);
    }

    /**
     * All four touch variants go through this one call name, and the kind of touch travels in
     * TouchData.touchType.
     */
    private void OnTouchEvent(TouchData touchData) {
        call("OnTouchEvent", touchData);
    }

    /**
     * The Set* lambdas reach public static entry points such as this one once they run through
     * Platform.runOnUI, and each forwards to its private OnUi counterpart.
     */
    public static void applyScreenOrientation(int value) {
        setScreenOrientationOnUi(value);
    }

    public static void applyScreenRecordingLock(boolean value) {
        setScreenRecordingLockOnUi(value);
    }

    public static void shutdownApplicationNow() {
        shutdownApplicationOnUi();
    }

    public static void applyPipArmed(boolean value) {
        setPipArmedOnUi(value);
    }

    public static void applyClipboardText(String text) {
        writeToClipboardOnUi(text);
    }

    public static void applyWakeLock(boolean wakeLock) {
        setWakeLockOnUi(wakeLock);
    }

    public static void playHapticTouchFeedbackNow() {
        playHapticTouchFeedbackOnUi();
    }

    /**
     * Copies the whole stream into memory in chunks of up to 0xffff bytes until read returns -1.
     * available() only sizes the initial buffer, so a stream that reports 0 is still read fully.
     * The stream is not closed here; callers close it in try-with-resources.
     */
    private static byte[] getBytesFromInputStream(@NonNull InputStream inputStream) throws Exception {
        var out = new ByteArrayOutputStream(inputStream.available());
        var buffer = new byte[0xffff];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    @Nullable
    private static InputStream getInputStreamFromPath(Object self, @NonNull String fileName) {
        // Uses the text after the first "!" as the resource path, so
        // "jar:file:/app.apk!/assets/a.png" resolves "/assets/a.png" against self's class. A name
        // with no "!" throws here, and the callers' catch blocks turn that into null or false.
        var filePathComponents = fileName.split("!");
        // getResourceAsStream returns null when no such resource exists, and IsFileExists relies
        // on that.
        var is = self.getClass().getResourceAsStream(filePathComponents[1]);
        return is;
    }

    @NonNull
    private static InputStream getInputStreamFromUri(@NonNull String uri) throws FileNotFoundException {
        var contentResolver = Platform.activity().getContentResolver();
        var inputStream = contentResolver.openInputStream(Uri.parse(uri));
        if (inputStream == null) {
            throw new FileNotFoundException("Content provider returned null for URI: " + uri);
        }
        return inputStream;
    }

    public static void applyDarkStatusBar(int mode) {
        setDarkStatusBarOnUi(mode);
    }

    public static void openApplicationSettingsNow() {
        openApplicationSettingsOnUi();
    }

    public static void applyDarkButtonsBar(int mode) {
        setDarkButtonsBarOnUi(mode);
    }

    private static void openApplicationSettingsOnUi() {
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" URI naming this app, which is
        // built from the activity's package name.
        var settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        var appActivity = Platform.activity();
        settingsIntent.setData(Uri.fromParts("package", appActivity.getPackageName(), null));
        startActivitySafely(appActivity, settingsIntent);
    }

    private static void playHapticTouchFeedbackOnUi() {
        Platform.activity().getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    private static void setDarkButtonsBarOnUi(int mode) {
        Platform.activity().setDarkButtonsBar(mode);
    }

    private static void setDarkStatusBarOnUi(int mode) {
        Platform.activity().setDarkStatusBar(mode);
    }

    private static void setPipArmedOnUi(boolean value) {
        Platform.activity().setPipArmed(value);
    }

    private static void setScreenOrientationOnUi(int value) {
        // The int goes straight to setRequestedOrientation, so it must be an
        // ActivityInfo.SCREEN_ORIENTATION_* value; GetScreenOrientation reads the same setting
        // back.
        Platform.activity().setRequestedOrientation(value);
    }

    private static void setScreenRecordingLockOnUi(boolean value) {
        Platform.activity().setScreenRecordingLock(value);
    }

    private static void setWakeLockOnUi(boolean wakeLock) {
        Platform.activity().setWakeLock(wakeLock);
    }

    private static void shutdownApplicationOnUi() {
        Platform.activity().shutdownApplication();
    }

    private static void writeToClipboardOnUi(String text) {
        Platform.activity().writeToClipboard(text);
    }

    @Nullable
    public static Bitmap readBitmap(Object self, String fileName) {
        try {
            if (fileName.startsWith("jar:")) {
                try (var is = getInputStreamFromPath(self, fileName)) {
                    return BitmapFactory.decodeStream(is);
                }
            } else if (fileName.startsWith("/")) {
                try (var is = new FileInputStream(fileName)) {
                    return BitmapFactory.decodeStream(is);
                }
            } else {
                try (var is = Platform.activity().getAssets().open(fileName)) {
                    return BitmapFactory.decodeStream(is);
                }
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to read file. Error: " + e.getMessage());
            return null;
        }
    }

    @Nullable
    public static byte[] readFile(Object self, String fileName) {
        try {
            if (fileName.startsWith("jar:")) {
                try (var is = getInputStreamFromPath(self, fileName)) {
                    return getBytesFromInputStream(is);
                }
            } else if (fileName.startsWith("/")) {
                try (var is = new FileInputStream(fileName)) {
                    return getBytesFromInputStream(is);
                }
            } else {
                try (var is = Platform.activity().getAssets().open(fileName)) {
                    return getBytesFromInputStream(is);
                }
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to read file. Error: " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes a fixed trace line, then returns without doing anything for a null intent. A non-null
     * intent is started without catching ActivityNotFoundException, which is why OpenUrl wraps its
     * call in try.
     */
    public static void startActivitySafely(Context context, @Nullable Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @NonNull
    public String BuildVersion() {
        String versionCode;
        try {
            versionCode = String.valueOf(Platform.getPackageInfo(Platform.activity().getPackageName()).getLongVersionCode());
        } catch (Throwable e) {
            Log.w(TAG, "Failed to get build version. Error: " + e.getMessage());
            versionCode = "";
        }
        return versionCode;
    }

    public boolean CanOpenUrl(@NonNull String urlString) {
        // True only when some installed activity resolves an ACTION_VIEW intent for the parsed
        // URI; nothing is started.
        var url = Uri.parse(urlString);
        var intent = new Intent(Intent.ACTION_VIEW, url);
        return intent.resolveActivity(Platform.activity().getPackageManager()) != null;
    }

    public void CloseFD(int fd) {
        try {
            // adoptFd takes ownership of the raw descriptor, such as one returned by OpenFD, so
            // closing the wrapper closes the descriptor itself. A failure is only logged.
            var parcelFileDescriptor = ParcelFileDescriptor.adoptFd(fd);

            parcelFileDescriptor.close();
        } catch (Exception e) {
            Log.w(TAG, "Failed to close fd: " + fd, e);
        }
    }

    @SuppressLint("HardwareIds")
    public String GetAndroidId() {
        // Settings.Secure.getString returns null when the value is absent, so the result may be
        // null.
        var android_id = Settings.Secure.getString(Platform.activity().getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id;
    }

    @NonNull
    public String GetApplicationLabel() {
        try {
            var appActivity = Platform.activity();
            var result = appActivity.getPackageManager().getApplicationLabel(appActivity.getApplicationInfo()).toString();
            return result;
        } catch (Throwable e) {
            Log.w(TAG, "Failed to get application label. Error: " + e.getMessage());
            return "";
        }
    }

    @NonNull
    public String GetCacheDir() {
        return Platform.activity().getCacheDir().getAbsolutePath();
    }

    @NonNull
    public Point GetCurrentScreenSize() {
        return Platform.activity().getCurrentScreenSize();
    }

    public String GetCustomParameter(String key) {
        return Platform.getValueFromManifest(key);
    }

    @NonNull
    public String GetFilesDir() {
        return Platform.activity().getFilesDir().getAbsolutePath();
    }

    public float GetFontScale() {
        // The user's font-size multiplier, which is 1.0 at the default size.
        return Platform.activity().getResources().getConfiguration().fontScale;
    }

    // 0: not reachable, 1: via cellular, 2: otherwise or unknown
    public int GetInternetReachability() {
        try {
            // A missing ConnectivityManager counts as unknown (2). No active network, or no
            // capabilities for it, counts as unreachable (0).
            var cm = (ConnectivityManager) Platform.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return 2;
            }

            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return 0;
            }

            var networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return 0;
            }

            // Only the cellular flag is tested, so a network that has cellular plus another
            // transport still reports 1.
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    ? 1
                    : 2;
        } catch (Throwable e) {
            Log.w(TAG, "Failed to query reachability. Error: " + e.getMessage());
            return 2;
        }
    }

    @NonNull
    public String GetPackageName() {
        return Platform.activity().getPackageName();
    }

    @NonNull
    public String GetPreferredSystemLanguages() {
        // Returns only the default locale's BCP 47 tag, such as "en-US", not a list of languages.
        return Locale.getDefault().toLanguageTag();
    }

    @NonNull
    public String GetProcessorType() {
        var archs = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is ordered by preference, so the first entry, such as "arm64-v8a", is the
        // primary ABI. The result is an empty string when the array is empty.
        return archs != null && archs.length > 0 ? archs[0] : "";
    }

    @NonNull
    public Rect GetSafeAreaInsets() {
        return Platform.activity().getSafeArea();
    }

    public float GetScaleFactor() {
        // Density scale where 1.0 means 160 dpi, so a 480 dpi screen gives 3.0.
        return Platform.activity().getResources().getDisplayMetrics().density;
    }

    public int GetScreenOrientation() {
        // Reads back the requested orientation setting, not the screen's current physical
        // rotation.
        return Platform.activity().getRequestedOrientation();
    }

    @NonNull
    public String GetSystemInfoCountry() {
        // Empty when the default locale has no country.
        return Locale.getDefault().getCountry().toUpperCase();
    }

    @NonNull
    public String GetSystemInfoDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @NonNull
    public String GetSystemInfoDeviceName() {
        return Build.MODEL;
    }

    @NonNull
    public String GetSystemInfoDeviceType() {
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    @NonNull
    public String GetSystemVersion() {
        // The API level number as text, not the release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Nullable
    public byte[] GetUriAsBytes(String uri) {
        try (var inputStream = getInputStreamFromUri(uri)) {
            return getBytesFromInputStream(inputStream);
        } catch (Exception e) {
            Log.e(TAG, "Exception while getting file from URI: " + e);
            return null;
        }
    }

    public boolean IsAppInstalled(String packageName) {
        // An app counts as installed when getPackageInfo does not throw; any Throwable counts as
        // not installed.
        try {
            Platform.getPackageInfo(packageName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean IsDarkMode() {
        return Platform.activity().isDarkMode();
    }

    public boolean IsDarkStatusBar() {
        return Platform.activity().isDarkStatusBar();
    }

    /**
     * Uses the same prefix dispatch as readFile. A class resource exists when its stream is
     * non-null, an absolute path is checked with File.exists, and an asset exists when opening it
     * does not throw. Streams that were opened are closed at once, since only existence matters
     * here.
     */
    public boolean IsFileExists(String fileName) {
        try {
            if (fileName.startsWith("jar:")) {
                var is = getInputStreamFromPath(this, fileName);
                boolean result = is != null;
                if (is != null) {
                    is.close();
                }
                return result;
            } else if (fileName.startsWith("/")) {
                var file = new File(fileName);
                return file.exists();
            } else {
                try {
                    var is = Platform.activity().getAssets().open(fileName);
                    if (is != null) {
                        is.close();
                    }
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to check IsFileExists. Error: " + e.getMessage());
            return false;
        }
    }

    public boolean IsNativePipSupported() {
        // Returns true with no device check.
        return true;
    }

    public boolean IsRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public boolean OnBackPressed() {
        // Turns the int result of call into a boolean, where any nonzero value means true.
        return call("OnBackPressed") != 0;
    }

    public void OnBackground() {
        call("OnBackground");
    }

    public void OnBeforeApplicationStart() {
        Platform.activity().onBeforeApplicationStart();
    }

    public void OnFirstFrameRendered() {
        Platform.activity().OnFirstFrameRendered();
    }

    public void OnForeground() {
        call("OnForeground");
    }

    public void OnFrameRendered() {
        Platform.activity().OnFrameRendered();
    }

    public void OnGainFocus() {
        // The focus, keyboard, picture-in-picture and settings events each follow their call with
        // wakeUp on the activity. The background, foreground and memory events do not.
        call("OnGainFocus");
        Platform.activity().wakeUp();
    }

    public int OnGetDesiredFrameDelayMillisCallback() {
        return call("OnGetDesiredFrameDelayMillisCallback");
    }

    public void OnKeyboardFrameChanged(float x, float y, float width, float height) {
        call("OnKeyboardFrameChanged", new KeyboardFrameData(x, y, width, height));
        Platform.activity().wakeUp();
    }

    public void OnLostFocus() {
        call("OnLostFocus");
        Platform.activity().wakeUp();
    }

    public void OnMemoryWarning() {
        call("OnMemoryWarning");
    }

    public void OnNotificationReceived(String payload) {
        call("OnNotificationReceived", payload);
    }

    public void OnPipDisabled() {
        call("OnPipDisabled");
        Platform.activity().wakeUp();
    }

    public void OnPipEnabled() {
        call("OnPipEnabled");
        Platform.activity().wakeUp();
    }

    public void OnPlatformSettingsUpdated() {
        call("OnPlatformSettingsUpdated");
        Platform.activity().wakeUp();
    }

    public void OnTouchCancel(long ts, int pointerID, float x, float y) {
        // TouchData.TOUCH_CANCEL is private, but it can be reached here because TouchData is
        // nested in this class.
        OnTouchEvent(new TouchData(TouchData.TOUCH_CANCEL, ts, pointerID, x, y));
    }

    public void OnTouchDown(long ts, int pointerID, float x, float y) {
        OnTouchEvent(new TouchData(TouchData.TOUCH_DOWN, ts, pointerID, x, y));
    }

    public void OnTouchMove(long ts, int pointerID, float x, float y) {
        OnTouchEvent(new TouchData(TouchData.TOUCH_MOVE, ts, pointerID, x, y));
    }

    public void OnTouchUp(long ts, int pointerID, float x, float y) {
        OnTouchEvent(new TouchData(TouchData.TOUCH_UP, ts, pointerID, x, y));
    }

    public void OpenApplicationSettings() {
        // Unlike OpenSystemLocationSettings, this method goes through Platform.runOnUI before
        // starting the settings activity.
        Platform.runOnUI(AndroidPlatformApiWrapper::openApplicationSettingsNow);
    }

    @NonNull
    public String OpenFD(String fileName) {
        // Duplicates the asset's descriptor and detaches the copy, so the int stays open after
        // both try blocks and the caller owns it until it is passed to CloseFD. The result has the
        // form "fd/startOffset/length", for example "57/4096/20000", because the asset sits inside
        // the APK at that offset. openFd throws for compressed assets, which makes the result an
        // empty string.
        try (var afd = Platform.activity().getAssets().openFd(fileName)) {
            try (var fd = ParcelFileDescriptor.dup(afd.getFileDescriptor())) {
                return fd.detachFd() + "/" + afd.getStartOffset() + "/" + afd.getLength();
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to open fd at: " + fileName, e);
            return "";
        }
    }

    public void OpenSystemLocationSettings() {
        var intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivitySafely(Platform.activity(), intent);
    }

    public void OpenUrl(@NonNull String url) {
        try {
            var uri = Uri.parse(url);
            var intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. Any exception, such as
            // when no app handles the URI, is logged and then ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(Platform.activity(), intent);
        } catch (Exception e) {
            Log.w(TAG, "Failed to open URL. Error: " + e.getMessage());
        }
    }

    public void PlayHapticTouchFeedback() {
        Platform.runOnUI(AndroidPlatformApiWrapper::playHapticTouchFeedbackNow);
    }

    @Nullable
    public byte[] ReadFile(String fileName) {
        // Passes this as the object whose class resolves "jar:" names.
        return readFile(this, fileName);
    }

    @Nullable
    public String ReadStringFromClipboard() {
        return Platform.activity().readStringFromClipboard();
    }

    /**
     * A path that does not exist counts as success and returns true. Otherwise the result of
     * delete is returned, and a thrown error returns false.
     */
    public boolean RemoveFile(String fileName) {
        try {
            var file = new File(fileName);
            if (file.exists()) {
                var result = file.delete();
                if (!result) {
                    Log.w(TAG, "Unable to delete file at " + fileName);
                }
                return result;
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to remove file. Error: " + e.getMessage());
            return false;
        }
        return true;
    }

    public void RequestRateUs() {
        Platform.activity().requestRateUs();
    }

    /**
     * Creates the file if it is missing; FileOutputStream then truncates it, so data replaces any
     * old content. A missing parent directory makes createNewFile throw, which returns false.
     */
    public boolean SaveFile(@NonNull String fileName, @NonNull byte[] data) {
        try {
            var file = new File(fileName);
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    Log.w(TAG, "Unable to create file at " + fileName);
                    return false;
                }
            }

            try (var os = new FileOutputStream(file)) {
                os.write(data);
                os.flush();
                return true;
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to save file. Error: " + e.getMessage());
            return false;
        }
    }

    public void SetDarkButtonsBar(int mode) {
        Platform.runOnUI(() -> applyDarkButtonsBar(mode));
    }

    public void SetDarkStatusBar(int mode) {
        Platform.runOnUI(() -> applyDarkStatusBar(mode));
    }

    public void SetPipArmed(boolean value) {
        Platform.runOnUI(() -> applyPipArmed(value));
    }

    public void SetScreenOrientation(int orientation) {
        Platform.runOnUI(() -> applyScreenOrientation(orientation));
    }

    public void SetScreenRecordingLock(boolean value) {
        Platform.runOnUI(() -> applyScreenRecordingLock(value));
    }

    public void SetThreadPriority(int background) {
        // Maps the mode to a Linux nice value, where a lower value gets more CPU. 0 gives
        // THREAD_PRIORITY_LOWEST (19), 1 gives 1, 3 and 4 give -1, and 2 or any other value gives
        // THREAD_PRIORITY_DEFAULT (0).
        var priority = switch (background) {
            case 0 -> Process.THREAD_PRIORITY_LOWEST;
            case 1 -> 1;
            case 3 -> -1;
            case 4 -> -1;
            default -> Process.THREAD_PRIORITY_DEFAULT;
        };

        // Changes only the calling thread, so this must be called from the thread whose priority
        // should change.
        Process.setThreadPriority(priority);
    }

    public void SetWakeLock(boolean value) {
        Platform.runOnUI(() -> applyWakeLock(value));
    }

    public void ShutdownApplication() {
        Platform.runOnUI(AndroidPlatformApiWrapper::shutdownApplicationNow);
    }

    @NonNull
    public String VersionName() {
        String versionName;
        try {
            versionName = Platform.getPackageInfo(Platform.activity().getPackageName()).versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (Throwable e) {
            Log.w(TAG, "Failed to get version name. Error: " + e.getMessage());
            versionName = "";
        }
        return versionName;
    }

    public void WakeUp() {
        Platform.activity().wakeUp();
    }

    public void WriteToClipboard(@NonNull String text) {
        Platform.runOnUI(() -> applyClipboardText(text));
    }

    /**
     * Immutable rectangle that OnKeyboardFrameChanged passes to call. Its units are whatever the
     * caller of OnKeyboardFrameChanged supplies.
     */
    public static class KeyboardFrameData {
        public final float height;
        public final float width;
        public final float x;
        public final float y;

        public KeyboardFrameData(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Mutable record passed to call for each touch. touchType is one of 1 down, 2 move, 3 up or 4
     * cancel, and pointerId tells apart fingers that touch at the same time.
     */
    public static class TouchData {
        private static final int TOUCH_CANCEL = 4;
        public static final int TOUCH_DOWN = 1;
        private static final int TOUCH_MOVE = 2;
        private static final int TOUCH_UP = 3;

        public int pointerId;
        public long ts;
        public int touchType;
        public float x;
        public float y;

        public TouchData(int touchType, long ts, int pointerId, float x, float y) {
            this.touchType = touchType;
            this.pointerId = pointerId;
            this.ts = ts;
            this.x = x;
            this.y = y;
        }
    }
}
