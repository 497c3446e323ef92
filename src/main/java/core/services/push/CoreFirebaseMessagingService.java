/*
 * Turns incoming Firebase data messages into system notifications, but only while the app is in
 * the background. onMessageReceived makes sure a high-importance channel exists, wraps the message
 * data as JSON in an extra of an intent for the package's first declared activity, and configures
 * a notification builder. A separate thread then passes that builder to
 * tryGetNotificationResources to attach the downloaded avatar and content images, and posts the
 * notification only after that.
 */
package core.services.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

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

public class CoreFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "notifications";
    private static final String TAG = "CoreFMS";

    /**
     * Both images download in parallel on a two-thread pool. Each wait is capped at the same 6 s,
     * but the second wait starts only after the first ends, so the worst case is about 12 s. A
     * failure or timeout on one image only skips that image; the notification is still built
     * without it.
     */
    private void tryGetNotificationResources(NotificationCompat.Builder builder, String avatarUrl, String contentUrl) {
        File cacheDir = new File(getCacheDir(), "cache_notifications");
        // 6 seconds becomes 6000 ms. The same value is passed to the download helper and used as
        // the limit for each Future.get.
        int timeout = (int) TimeUnit.SECONDS.toMillis(6);

        ExecutorService executor = Executors.newFixedThreadPool(2);
        Future<Bitmap> avatarFuture = executor.submit(() ->
            ResourceDownloadHelper.getBitmapFromCacheOrUrl(cacheDir, avatarUrl, timeout));
        Future<Bitmap> contentFuture = executor.submit(() ->
            ResourceDownloadHelper.getBitmapFromCacheOrUrl(cacheDir, contentUrl, timeout));

        try {
            Bitmap avatarBitmap = avatarFuture.get(timeout, TimeUnit.MILLISECONDS);
            if (avatarBitmap != null) builder.setLargeIcon(avatarBitmap);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e("Core.Push", "Error downloading bitmaps: " + e.getMessage());
        }

        try {
            Bitmap contentBitmap = contentFuture.get(timeout, TimeUnit.MILLISECONDS);
            if (contentBitmap != null)
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(contentBitmap));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.e("Core.Push", "Error downloading bitmaps: " + e.getMessage());
        }

        executor.shutdown();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "Message received: " + remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Log.i(TAG, "Message content: " + data);

        // In the foreground, no notification is posted and the message is only logged.
        if (!Platform.inBackground()) {
            Log.i(TAG, "Foreground, skipping push");
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created only once. Later messages find it and leave its settings
        // unchanged.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            CharSequence name = CHANNEL_ID;
            String description = "description";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }

        // The extra becomes {"key":"notification","payload":{...message data...}}, so whatever
        // opens the intent can tell the data came from a push.
        Map<String, Object> tmp = new HashMap<>();
        tmp.put("key", "notification");
        tmp.put("payload", data);
        JSONObject payload = new JSONObject(tmp);

        Intent intent;
        try {
            // Uses the first activity listed in the package info as the tap target. Any failure
            // here, such as an empty list or a class that cannot be found, is rethrown unchecked
            // and ends message handling.
            intent = new Intent(this, Class.forName(this
                    .getPackageManager()
                    .getPackageInfo(this.getPackageName(),
                            PackageManager.GET_ACTIVITIES)
                    .activities[0]
                    .name));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Bundle bundle = new Bundle();
        bundle.putString("_data", payload.toString());
        intent.putExtras(bundle);
        Log.i(TAG, "Intent: " + intent);

        String title = data.getOrDefault("title", "");
        String body = data.getOrDefault("body", "");
        String pushIdRaw = data.getOrDefault("pushId", "");
        // The hash serves as both the notification id and the PendingIntent request code, so a
        // repeated pushId replaces the earlier notification. A missing key yields "" and therefore
        // 0.
        int pushId = pushIdRaw != null ? pushIdRaw.hashCode() : 0;
        String avatarImageUrl = data.getOrDefault("avatarUrl", "");
        String contentImageUrl = data.getOrDefault("contentUrl", "");
        // An empty or missing title falls back to the app's label.
        title = Objects.equals(title, "") ? getApplicationInfo().loadLabel(getPackageManager()).toString() : title;

        // The PendingIntent can be sent only once.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 requires mutability to be specified explicitly
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, pushId, intent, flags);

        // The icon is looked up by name at runtime, and getIdentifier returns 0 if no such
        // drawable exists.
        int iconTransparentResId = getResources()
                .getIdentifier("ic_notification", "drawable", getPackageName());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(iconTransparentResId)
                .setContentTitle(title)
                .setContentText(body)
                .setExtras(bundle)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // The manifest value is hex without '#', so "FF5722" becomes "#FF5722". A malformed value
        // makes Color.parseColor throw.
        String colorIconBgStr = Platform.getValueFromManifest("PushIconBgColor");
        if (!colorIconBgStr.isEmpty()) {
            builder.setColor(Color.parseColor("#" + colorIconBgStr));
        }

        final String finalAvatarImageUrl = avatarImageUrl;
        final String finalContentImageUrl = contentImageUrl;

        // Image downloads run off the messaging callback. The notification is posted from this
        // thread only after any images are set on the builder.
        Thread downloadThread = new Thread(() -> {
            tryGetNotificationResources(builder, finalAvatarImageUrl, finalContentImageUrl);
            notificationManager.notify(pushId, builder.build());
        });
        downloadThread.start();
    }

    @Override
    public void onNewToken(String token) {super.onNewToken(token);}
}
