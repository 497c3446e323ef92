/*
 * Offers sharing features: pinning a home-screen shortcut, copying text, a URL or an image to the
 * clipboard, opening the system share and SMS choosers, and managing a temporary directory for
 * image copies. SetTempFilesDir must succeed before an image can be copied to the clipboard, since
 * the copy is written into that directory; ClearTempFilesDir later deletes the files it holds.
 * InfoShare registers this object as an activity observer and returns the handle it uses as the
 * request code. onActivityResult passes that code back through the inherited call, so the caller
 * can match the result.
 */
package core.services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ChecksSdkIntAtLeast;

import core.AndroidNativeObject;
import core.Platform;
import core.activity.IActivityObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AndroidSharingService extends AndroidNativeObject implements IActivityObserver {

    public static final String TAG = "Core.Services";

    /**
     * Shortcut pinning needs Android 8.0 (O). The pin action and extra name are combined with the
     * package name to build the broadcast sent back when the user pins a shortcut.
     */
    public static final int MIN_SHORTCUT_SDK = Build.VERSION_CODES.O;
    public static final String SHORTCUT_PIN_ACTION = "action.SHORTCUT_PINNED";
    public static final String SHORTCUT_ID_NAME = "ShortcutId";

    /**
     * Directory for image copies. It stays null until SetTempFilesDir succeeds and is reset to
     * null if the directory cannot be created.
     */
    @Nullable private String tempDirPath;

    public AndroidSharingService(int nativeID) {
        super(nativeID);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public boolean AddShortcutToHome(final String id, final String userName, final String paramsJSON, final String imagePath, final String packageName) {
        Log.d(TAG, "Attempting to add shortcut for chat id " + id);

        try {
            if (CanAddShortcutToHome()) {
                ShortcutManager shortcutManager = (ShortcutManager) Platform.activity().getSystemService(Context.SHORTCUT_SERVICE);

                Icon shortcutIcon;
                // An imagePath starting with "base64:" carries the icon bytes inline, decoded from
                // the text after the prefix; any other value is treated as a content URI.
                if (imagePath.startsWith("base64:")) {
                    String base64String = imagePath.substring("base64:".length());
                    byte[] decodedString = Base64.getDecoder().decode(base64String);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    shortcutIcon = Icon.createWithAdaptiveBitmap(bitmap);
                } else {
                    shortcutIcon = Icon.createWithContentUri(imagePath);
                }

                if (shortcutManager.isRequestPinShortcutSupported()) {
                    Context context = Platform.activity().getApplicationContext();
                    // The shortcut relaunches this activity class with ACTION_MAIN and the
                    // paramsJSON text as the intent data, so the launch parameters come back with
                    // the intent.
                    Intent intent = new Intent(context, Platform.activity().getClass()).setAction(Intent.ACTION_MAIN);
                    Uri uri = Uri.parse(paramsJSON);
                    intent.setData(uri);
                    intent.putExtra("duplicate", false);

                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, id)
                        .setIntent(intent)
                        .setShortLabel(userName)
                        .setLongLabel(userName)
                        .setIcon(shortcutIcon)
                        .build();

                    // The callback broadcast uses the action packageName +
                    // ".action.SHORTCUT_PINNED", for example pkg.action.SHORTCUT_PINNED for
                    // package pkg, and carries the shortcut id under ShortcutId.
                    Intent pinnedShortcutCallbackIntent = new Intent(packageName + "." + SHORTCUT_PIN_ACTION)
                        .putExtra(SHORTCUT_ID_NAME, id);

                    // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
                    // With request code 0 and FLAG_UPDATE_CURRENT, later requests for the same
                    // package reuse one PendingIntent and replace its extras with the newest
                    // shortcut id.
                    int privateFlags = PendingIntent.FLAG_IMMUTABLE;
                    int callFlags = PendingIntent.FLAG_UPDATE_CURRENT;

                    PendingIntent pinnedShortcutCallbackPendingIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            pinnedShortcutCallbackIntent,
                            callFlags | privateFlags);

                    shortcutManager.requestPinShortcut(pinShortcutInfo, pinnedShortcutCallbackPendingIntent.getIntentSender());
                    return true;
                }

                Log.i(TAG, "Shortcut not created because request pin shortcut is not supported");
            } else {
                Log.i(TAG, "Shortcut is not supported because the SDK version " + Build.VERSION.SDK_INT + " is lower than " + MIN_SHORTCUT_SDK);
            }
        } catch (Exception ex) {
            Log.w(TAG, "Shortcut not created. Exception: ", ex);
        }

        return false;
    }

    /**
     * Always returns true.
     */
    @ChecksSdkIntAtLeast
    public boolean CanAddShortcutToHome() {
        return true;
    }

    /**
     * Uses the telephony feature as the test for whether SMS can be sent from this device.
     */
    public boolean CanSendMessage() {
        return Platform.activity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Deletes only plain files in the temp directory, not subdirectories. Does nothing when no
     * directory is set or the directory does not exist.
     */
    public void ClearTempFilesDir() {
        var tempDirPath = this.tempDirPath;
        if (tempDirPath == null) {
            return;
        }
        var tempDir = new File(tempDirPath);
        if (tempDir.exists()) {
            for (File file : tempDir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Copies one item, with priority image, then text, then URL: the first non-empty argument
     * wins. When all three are null or empty, the clipboard is left unchanged but true is still
     * returned. False comes only from an exception, such as a missing temp directory or image
     * file.
     */
    public boolean ClipboardCopy(final String text, final String url, final String imagePath) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) Platform.activity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;

            if (imagePath != null && !imagePath.isEmpty()) {
                // The clipboard gets a URI to a copy in the temp directory rather than to the
                // original file.
                var uri = Platform.getUriForFile(createCopyForCachedImage(imagePath));
                Log.d(TAG, "Copying image to clipboard: " + imagePath);
                clip = ClipData.newUri(Platform.activity().getContentResolver(), "Image", uri);
            } else if (text != null && !text.isEmpty()) {
                Log.d(TAG, "Copying text to clipboard");
                clip = ClipData.newPlainText("Text", text);
            } else if (url != null && !url.isEmpty()) {
                Log.d(TAG, "Copying URL to clipboard: " + url);
                clip = ClipData.newRawUri("URL", Uri.parse(url));
            }

            if (clip != null) {
                clipboardManager.setPrimaryClip(clip);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to copy to clipboard: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request code equals the handle returned by InfoShare; the result code and data are
        // not passed on.
        call("OnInfoSharedResult", requestCode);
    }

    @NotNull
    private File createCopyForCachedImage(String fileCache) throws IOException {
        if (tempDirPath == null) {
            throw new FileNotFoundException("Temporary dir is not available");
        }
        
        var file = new File(fileCache);

        if (!file.exists()) {
            throw new FileNotFoundException("File not found at path: " + fileCache);
        }

        String filePath = tempDirPath + File.separator + file.getName().replace(".cache", "_temp.jpg");
        File fileCopy = new File(filePath);

        try (FileInputStream in = new FileInputStream(file); FileOutputStream out = new FileOutputStream(fileCopy)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return fileCopy;
    }
    /**
     * Returns the observer handle, which is also used as the request code, or -1 if building or
     * starting the chooser failed.
     */
    public int InfoShare(final String text, final String filePath) {
        int handle = -1;

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            // Text sets the type to text/plain. A recognised file then overrides the type with its
            // own, and a file whose type is not recognised is not attached at all.
            if (text != null && !text.isEmpty()) {
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            }

            if (filePath != null && !filePath.isEmpty()) {
                var imageUri = Platform.getUriForFile(new File(filePath));
                var mimeType = getShareFileType(filePath);
                if (mimeType != null) {
                    sharingIntent.setType(mimeType);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            
            // The observer is registered before the chooser starts, so the result can be delivered
            // to onActivityResult.
            handle = Platform.activity().registerActivityObserver(this);
            
            Platform.startActivityForResult(Intent.createChooser(sharingIntent, ""), handle);            
        } catch (Exception e) {
            Log.w(TAG, "Failed to share info. Error: " + e.getMessage());
            handle = -1;
        }

        return handle;
    }
    
    @Nullable
    private String getShareFileType(String filePath) {
        if (filePath == null)
            return null;
        
        if (filePath.toLowerCase().contains("video")) {
            return "video/*";
        } else if (filePath.toLowerCase().contains("photo")) {
            return "image/*";
        }

        return null;
    }

    /**
     * Joins the numbers with semicolons, so ["111", "222"] becomes smsto: 111;222, and puts the
     * message in the sms_body extra. Returns true once the chooser is started, and false if that
     * throws.
     */
    public boolean SendMessage(final String[] phones, final String message) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

            StringBuilder phonesStringBuilder = new StringBuilder();
            for (String phone : phones) {
                if (phonesStringBuilder.length() > 0) {
                    phonesStringBuilder.append(";");
                }
                phonesStringBuilder.append(phone);
            }

            sendIntent.setData(Uri.parse("smsto: " + phonesStringBuilder));
            sendIntent.putExtra("sms_body", message);

            Platform.startActivity(Intent.createChooser(sendIntent, ""));
            return true;
        } catch (Exception e) {
            Log.w(TAG, "Failed to send message. Error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Creates only the last directory level. If that level is missing and cannot be made, the path
     * is cleared, so later image copies throw FileNotFoundException instead of writing into a
     * missing directory.
     */
    public void SetTempFilesDir(String path) {
        tempDirPath = path;
        var tempDir = new File(tempDirPath);
        if (!tempDir.exists() && !tempDir.mkdir()) {
            Log.e(TAG, "Cannot create directory: " + path);
            tempDirPath = null;
        }
    }
}
