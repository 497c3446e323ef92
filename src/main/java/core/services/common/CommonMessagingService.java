/*
 * Turns an incoming push message map into a system notification, but only while the app is in the
 * background. onNewMessageReceived makes sure a high-importance channel exists and builds a launch
 * intent for the package's first declared activity, carrying the message as JSON. It fills a
 * notification builder from the map's title, body and push id. A worker thread then downloads the
 * optional avatar and content images in parallel, attaches whichever arrive in time and posts the
 * notification.
 */
package core.services.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import core.Platform;
import core.utils.ResourceDownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public final class CommonMessagingService {
    private static final String TAG = "Core.Push";
    private static final String CHANNEL_ID = "notifications";

    private static Bitmap fetchBitmap(File file, String url, int timeoutMs) throws Exception {
        return ResourceDownloadHelper.getBitmapFromCacheOrUrl(file, url, timeoutMs);
    }

    /**
     * Performs the same cache-or-URL fetch as fetchBitmap and is used for the content image.
     */
    private static Bitmap fetchBitmapSafe(File file, String url, int timeoutMs) throws Exception {
        return ResourceDownloadHelper.getBitmapFromCacheOrUrl(file, url, timeoutMs);
    }

    private static void createNotificationChannelIfNeeded(@Nullable NotificationManager notificationManager) {
        // Skips creation when the manager is missing or the channel already exists, so repeated
        // messages reuse one channel.
        if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("description");
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static void onNewMessageReceived(Context context, Map<String, String> map) {
        Log.i(TAG, "Received message: " + map);
        // Messages arriving in the foreground are logged and dropped without a notification.
        if (!Platform.inBackground()) {
            Log.d(TAG, "Foreground, skipping push");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        createNotificationChannelIfNeeded(notificationManager);
        // The JSON object has the form {"key":"notification","payload":{message map}} and is
        // stored under the _data extra on both the intent and the notification.
        HashMap payload = new HashMap();
        payload.put("key", "notification");
        payload.put("payload", map);
        JSONObject json = new JSONObject(payload);
        PackageManager packageManager = context.getPackageManager();
        Intent intent = null;
        try {
            ActivityInfo[] activities = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                // The intent targets the first activity the package declares; a failed package
                // lookup or class load is rethrown as an unchecked exception.
                intent = new Intent(context, Class.forName(activities[0].name));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (intent == null) {
            Log.w(TAG, "Failed to create intent.");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_data", json.toString());
        intent.putExtras(bundle);
        Log.i(TAG, "Intent: " + intent);
        // Missing keys default to an empty string, and an empty title is replaced below by the
        // app's label.
        String title = map.getOrDefault("title", "");
        String body = map.getOrDefault("body", "");
        String pushId = map.getOrDefault("pushId", "");
        // The notification id and the pending-intent request code both come from the push id's
        // hash. With no pushId, the empty string hashes to 0, and messages with equal push ids
        // replace one another.
        int notificationId = pushId != null ? pushId.hashCode() : 0;
        String avatarUrl = map.getOrDefault("avatarUrl", "");
        String contentUrl = map.getOrDefault("contentUrl", "");
        if (Objects.equals(title, "")) {
            title = context.getApplicationInfo().loadLabel(packageManager).toString();
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent with the same request code.
        // API 31 and above add FLAG_IMMUTABLE because those versions require an explicit
        // mutability flag.
        PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // getIdentifier returns 0 when no ic_notification drawable exists.
        int identifier = context.getResources().getIdentifier("ic_notification", "drawable", context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(identifier);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setExtras(bundle);
        builder.setContentIntent(activity);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        String valueFromManifest = Platform.getValueFromManifest(context, "PushIconBgColor");
        // The manifest value is a hex color without '#': for example, FF5722 becomes #FF5722. An
        // invalid value makes parseColor throw.
        if (!valueFromManifest.isEmpty()) {
            builder.setColor(Color.parseColor("#" + valueFromManifest));
        }
        // Downloads and posting run on a new thread, so image fetches do not block the caller.
        new Thread(() -> {
            tryGetNotificationResources(context, builder, avatarUrl, contentUrl);
            if (notificationManager != null) {
                Notification builtNotification = builder.build();
                notificationManager.notify(notificationId, builtNotification);
            }
        }).start();
    }

    private static void tryGetNotificationResources(Context context, NotificationCompat.Builder builder, @Nullable String avatarUrl, @Nullable String contentUrl) {
        File file = new File(context.getCacheDir(), "cache_notifications");
        // Six seconds, used both as the download timeout and as each future's wait limit.
        int millis = (int) TimeUnit.SECONDS.toMillis(6L);
        ExecutorService executor = Executors.newFixedThreadPool(2);
        Future avatarFuture = executor.submit(() -> fetchBitmap(file, avatarUrl, millis));
        Future contentFuture = executor.submit(() -> fetchBitmapSafe(file, contentUrl, millis));
        try {
            // The two waits run one after the other, so the worst case is about 12 s: 6 s on the
            // avatar, then up to 6 more on the content image.
            Bitmap bitmap = (Bitmap) avatarFuture.get(millis, TimeUnit.MILLISECONDS);
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A failed or late image is only logged, and the notification is still posted without
            // it.
            Log.e(TAG, "Error downloading bitmaps: " + e.getMessage());
        }
        try {
            Bitmap bitmap2 = (Bitmap) contentFuture.get(millis, TimeUnit.MILLISECONDS);
            if (bitmap2 != null) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap2);
                builder.setStyle(bigPictureStyle);
            }
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e(TAG, "Error downloading bitmaps: " + e.getMessage());
        }
        // shutdown stops the pool from taking new tasks but lets any still-running download
        // finish; nothing is cancelled.
        executor.shutdown();
    }
}
