/*
 * Turns one push payload into the texts, colours, sizes, icon and background of a custom
 * notification view. parse builds a fresh instance and reads each field from the payload over the
 * matching field of defaultValue. It also downloads the icon and background images on the calling
 * thread. The instance is also the listener handed to JsonUtils, so each read that passes it
 * reports through onChanged whether the payload held its key.
 */
package notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.Utils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * What a casino push asks its custom notification view to show (NotificationBuilder
 * .createRemoteViews), read from the payload with the keys of com.valtavik.service
 * .NotificationViewData: the plain view's keys, or with bigview the big view's ("...B"). A key the
 * payload lacks keeps the value of the data given as default; useDefaultView stays true while
 * nothing in the payload asks for another look.
 */
public class NotificationLayoutData implements JsonUtils.ContainsListener {

    /**
     * Name of the app's own mipmap or drawable that the plain view's icon falls back to.
     */
    private static final String APP_ICON = "app_icon";

    public String titleText;
    public int titleColor;
    public float titleSize;
    public boolean titleHidden;

    public String text;
    public int textColor;
    public float textSize;
    public int maxLines;
    public boolean textHidden;

    public Bitmap iconBitmap;
    public float iconMaxWidth;
    public float iconPadding;

    public Bitmap backgroundBitmap;
    public String backgroundPosition;
    public int backgroundColor;

    public boolean useDefaultView;

    public NotificationLayoutData() {
        titleText = "";
        titleColor = Color.BLACK;
        titleSize = 17;
        text = "";
        textColor = Color.BLACK;
        textSize = 14;
        maxLines = 1;
        iconMaxWidth = -1;
        iconPadding = -1;
        backgroundPosition = "";
        backgroundColor = Color.TRANSPARENT;
        useDefaultView = true;
    }

    @Override
    public void onChanged(boolean contains) {
        // AND-ing keeps the flag false once any report said true, and a report of false never sets
        // it back.
        useDefaultView = useDefaultView && !contains;
    }

    public static NotificationLayoutData parse(Context context, JSONObject notification, boolean bigview,
                                               NotificationLayoutData defaultValue) {
        NotificationLayoutData data = new NotificationLayoutData();

        // Only reads that pass data count toward useDefaultView. The title and text strings below
        // don't pass it, so a payload that changes only them keeps the default view.
        data.titleHidden = JsonUtils.getBoolean(notification, bigview ? "hideTitleB" : "hideTitle",
                defaultValue.titleHidden, data);
        data.titleText = JsonUtils.getString(notification, bigview ? "titleB" : "title", defaultValue.titleText);
        data.titleColor = JsonUtils.getColor(notification, bigview ? "titleColorB" : "titleColor",
                defaultValue.titleColor, data);
        data.titleSize = JsonUtils.getFloat(notification, bigview ? "titleSizeB" : "titleSize",
                defaultValue.titleSize, data);

        data.textHidden = JsonUtils.getBoolean(notification, bigview ? "hideTextB" : "hideText",
                defaultValue.textHidden, data);
        data.text = JsonUtils.getString(notification, bigview ? "bigText" : "subtitle", defaultValue.text);
        data.textColor = JsonUtils.getColor(notification, bigview ? "textColorB" : "subtitleColor",
                defaultValue.textColor, data);
        data.textSize = JsonUtils.getFloat(notification, bigview ? "textSizeB" : "textSize",
                defaultValue.textSize, data);
        // The big view ignores the default's line count and falls back to -1.
        data.maxLines = JsonUtils.getInt(notification, bigview ? "textLinesB" : "textLines",
                bigview ? -1 : defaultValue.maxLines, data);

        data.iconMaxWidth = JsonUtils.getFloat(notification, bigview ? "iconSizeB" : "iconSize",
                defaultValue.iconMaxWidth, data);
        data.iconPadding = JsonUtils.getFloat(notification, bigview ? "iconPaddingB" : "iconPadding",
                defaultValue.iconPadding, data);

        // The icon url is read without the listener, so an icon alone does not clear
        // useDefaultView. In the big view the fallback name is empty, so a failed download leaves
        // the default's bitmap; the plain view first tries the app_icon resource.
        String iconUrl = JsonUtils.getString(notification, bigview ? "largeIconB" : "largeIcon", "");
        data.iconBitmap = loadBitmap(context, iconUrl, bigview ? "" : APP_ICON);
        if (data.iconBitmap == null)
            data.iconBitmap = defaultValue.iconBitmap;

        data.backgroundPosition = JsonUtils.getString(notification, bigview ? "bgPosB" : "bgPos",
                defaultValue.backgroundPosition, data);

        // Ordered low, medium, high density, as loadBackground indexes them.
        String[] urls = {
                JsonUtils.getString(notification, bigview ? "l_bgB" : "l_bg", "", data),
                JsonUtils.getString(notification, bigview ? "m_bgB" : "m_bg", "", data),
                JsonUtils.getString(notification, bigview ? "h_bgB" : "h_bg", "", data)
        };
        data.backgroundBitmap = loadBackground(context, urls);
        // With no background loaded, the default's bitmap is used; reporting false leaves
        // useDefaultView as it is.
        if (data.backgroundBitmap == null) {
            data.backgroundBitmap = defaultValue.backgroundBitmap;
            data.onChanged(false);
        }

        data.backgroundColor = JsonUtils.getColor(notification, bigview ? "bgColorB" : "bgColor",
                defaultValue.backgroundColor, data);

        return data;
    }

    /** The first url given at or below the index fitting the screen density (low, medium, high). */
    private static Bitmap loadBackground(Context context, String[] urls) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2.0 starts at index 2, 1.0 at 1 and 0.75 at 0.
        int start = density >= 1.5f ? 2 : (density >= 1f ? 1 : 0);
        String url = firstGiven(urls, start);
        // Nothing was given at or below the density's index, so the search restarts from the high
        // one. At density 0.75 with only h_bg given, the first pass finds nothing and this pass
        // returns the h_bg url.
        if (url == null)
            url = firstGiven(urls, 2);
        if (url == null)
            return null;
        return loadBitmap(context, url, null);
    }

    private static String firstGiven(String[] urls, int start) {
        // Clamping to the last index keeps a start past the end in range; an empty array skips the
        // loop and gives null.
        for (int i = Math.min(start, urls.length - 1); i >= 0; i--) {
            if (urls[i] != null && !urls[i].isEmpty())
                return urls[i];
        }
        return null;
    }

    /** The image at url; when there is none or it can't be had, the app's own resource named fallback. */
    private static Bitmap loadBitmap(Context context, String url, String fallback) {
        if (url != null && !url.isEmpty()) {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setUseCaches(true);
                try (InputStream in = connection.getInputStream()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                    // A stream that doesn't decode gives a null bitmap and, like any exception
                    // below, falls through to the fallback resource.
                    if (bitmap != null)
                        return bitmap;
                }
            } catch (Exception e) {
                // Failures are only logged at debug level, under the tag Unity.
                android.util.Log.d("Unity", "notification image " + url + " not loaded: " + e.getMessage());
            }
        }
        // The background passes null and the big view's icon passes an empty name, so neither has
        // a resource fallback.
        if (fallback == null || fallback.isEmpty())
            return null;
        int resId = InternalResources.getIdentifier(context, fallback, "mipmap");
        // A resource id of 0 means nothing was found under mipmap, so drawable is tried next.
        if (resId == 0)
            resId = InternalResources.getIdentifier(context, fallback, "drawable");
        if (resId == 0)
            return null;
        Drawable drawable = context.getResources().getDrawable(resId);
        // Converted so that a resource fallback ends up in the same Bitmap field as a downloaded
        // image.
        return drawable == null ? null : Utils.drawableToBitmap(context, drawable);
    }
}
