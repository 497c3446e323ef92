/*
 * Builds and posts app notifications through NotificationManagerCompat. buildStatusNotification
 * and every show method pass fixed flag combinations to buildNotification. cancelable adds the
 * message sound when the preferences allow it, clearable adds green lights, a non-null bigText
 * adds a big text style, and onlyAlertOnce sets auto-cancel. The two static helpers join strings
 * for notification text.
 */
package drug.vokrug.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.core.app.NotificationCompat$BigTextStyle;
import androidx.core.app.NotificationCompat$Builder;
import androidx.core.app.NotificationManagerCompat;

import drug.vokrug.R;
import drug.vokrug.activity.settings.MainSettingsActivity;

import java.util.List;

public class NotificationUtils {
	
    private Context context;
    private NotificationManagerCompat notificationManager;
    private NotificationUtils$Extender extender;

    public NotificationUtils(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
    }
    
    /**
     * Prefixes string with sample. A null sample returns string unchanged, an empty one returns
     * string, and sample "a" with "b" gives "a, b".
     */
    public static String joinWithComma(String sample, String string) {
    	if (sample != null) {
    		if (sample.length() == 0) {
    			string = sample + string;
    		} else {
    			string = sample + ", " + string;
    		}
    	}
    	return string;
    }

    // joins the last five entries at most, one per line; null for fewer than two entries
    public static String joinLastLines(List<String> list) {
    	if (list == null || list.size() <= 1) return null;
    	String str = "";
    	// Eight entries give start 3, so entries 3 to 7 are joined by newlines with none after the
    	// last.
    	int start = list.size() > 5 ? list.size() - 5 : 0;
    	for(int i = start; i < list.size(); i++) {
    		if (i == list.size() - 1) {
    			str += list.get(i);
    		} else {
    			str += list.get(i) + "\n";
    		}
    	}
    	return str;
    }

    private Notification buildNotification(PendingIntent intent, String title, String text, String ticker, String bigText, Integer icon, Bitmap largeIcon, Integer count, boolean cancelable, boolean clearable, boolean onlyAlertOnce) {
        NotificationCompat$Builder notificationBuilder = new NotificationCompat$Builder(this.context);
        notificationBuilder.a(intent);
        notificationBuilder.a(title);
        notificationBuilder.b(text);
        notificationBuilder.c(ticker);
        notificationBuilder.a(icon);
        notificationBuilder.setLargeIcon(largeIcon);
        if (count != null) {
            notificationBuilder.c(count);
        }
        if (this.extender != null) {
            this.extender.extend(notificationBuilder);
        }
        if (cancelable) {
        	SharedPreferences settings = MainSettingsActivity.getSettings(context);
        	
        	// The sound plays only when pushSoundEnabled, sound and messagesSound are all true,
        	// each defaulting to true when unset; the non-short-circuit & still performs every
        	// read.
        	boolean withSound = settings.getBoolean("pushSoundEnabled", true) & settings.getBoolean("sound", true);
        	boolean messageSound = settings.getBoolean("messagesSound", true)  & withSound;
        
        	
        	if (messageSound) {
        		// The URI is built from the package name and the raw resource ID.
        		notificationBuilder.setSound(Uri.parse("android.resource://drug.vokrug/" + R.raw.message));
        	}
        }
        if (clearable) {
        	// Green light, 250 ms on and 500 ms off.
        	notificationBuilder.setLights(Color.GREEN, 250, 500);
        }
        if (bigText != null) {
            NotificationCompat$BigTextStyle style = new NotificationCompat$BigTextStyle();
            style.b(bigText);
            style.a(text);
            notificationBuilder.setStyle(style);
        }
        Notification notification = notificationBuilder.a();
        // Sets FLAG_AUTO_CANCEL on the built notification, so tapping it dismisses it.
        if (onlyAlertOnce) {
        	notification.flags |= Notification.FLAG_AUTO_CANCEL;
        	}
        return notification;
    }

    /**
     * Returns the notification without posting it. disableText is passed as the clearable flag, so
     * green lights are added only when it is true, and no sound is set.
     */
    public Notification buildStatusNotification(int notificationId, PendingIntent pendingIntent, boolean onLine, boolean disableText,
            String title, String text, int counter) {
    	return buildNotification(pendingIntent, this.context.getString(R.string.app_name), title, text, null, Integer.valueOf(onLine ? 2130837847 : 2130837849), null, Integer.valueOf(counter), false, disableText, false);
    }
    
    /**
     * summaryText is passed as bigText, so a non-null value adds the big text style. It gets
     * lights but no sound.
     */
    public void showBigPictureNotification(int notificationId, PendingIntent pendingIntent, String messageText, String title, String text, String summaryText, Bitmap largeIcon) {
        this.notificationManager.notify(notificationId, buildNotification(pendingIntent, messageText, title, text, summaryText, Integer.valueOf(2130837847), largeIcon, null, false, true, false));
    }

    /**
     * Gets sound and lights, with the icon chosen by onLine.
     */
    public void showIconNotification(int notificationId, PendingIntent pendingIntent, boolean onLine, String messageText, String title) {
        this.notificationManager.notify(notificationId, buildNotification(pendingIntent, this.context.getString(R.string.app_name), messageText, title, null, Integer.valueOf(onLine ? 2130837847 : 2130837849), null, null, true, true, false));
    }
    
    /**
     * Same arguments as showBigPictureNotification, but cancelable, so the message sound plays
     * when the preferences allow it.
     */
    public void showSoundNotification(int notificationId, PendingIntent pendingIntent, String messageText, String title, String text, String summaryText, Bitmap largeIcon) {
        this.notificationManager.notify(notificationId, buildNotification(pendingIntent, messageText, title, text, summaryText, Integer.valueOf(2130837847), largeIcon, null, true, true, false));
    }
    
    /**
     * The only path that sets auto-cancel.
     */
    public void showAutoCancelNotification(int notificationId, PendingIntent pendingIntent, String messageText, String title) {
        this.notificationManager.notify(notificationId, buildNotification(pendingIntent, this.context.getString(R.string.app_name), messageText, title, null, Integer.valueOf(2130837849), null, null, true, true, true));
    }
    
}
