/*
 * Holds the title, text, icon, background and colour styling for one notification layout, parsed
 * from JSON. Big-view keys use a "B" suffix or separate names. Each field falls back to a supplied
 * default instance. The object passes itself as a listener to most JsonUtils getters, and
 * IsDefault becomes false once any callback reports a change. Images come from URLs fetched on an
 * AsyncTask that the caller blocks on. Otherwise they come from app resources, looked up as mipmap
 * first and then as drawable.
 */
package com.valtavik.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

class NotificationViewData implements JsonUtils.ContainsListener {

	String 		Title;
	int 		TitleColor;
	float 		TitleSize;
	boolean 	TitleHide;

	String 		Text;
	int 		TextColor;
	float 		TextSize;
	int 		TextMaxLines;
	boolean 	TextHide;
	Bitmap 		Background;
	int 		LayoutColor;

	float 		IconMaxWidth;
	Bitmap 		Icon;
	float 		IconPadding;

	String 		BackgroundPos;
	/**
	 * True until onChanged receives true at least once; title and text strings are read without
	 * the listener, so they never clear it.
	 */
	boolean 	IsDefault;

	private static final String APP_ICON = "app_icon";

	NotificationViewData() {
		Title = "";
		TitleColor = Color.BLACK;
		TitleSize = 17;
		Text = "";
		TextColor = Color.BLACK;
		TextSize = 14;
		TextMaxLines = 1;
		IconMaxWidth = -1;
		IconPadding = -1;
		BackgroundPos = "";
		LayoutColor = Color.TRANSPARENT;
		IsDefault = true;
	}

	/**
	 * Same as the blank constructor except that the title is the "custom_app_name" string
	 * resource; NotificationInfo uses it as the base for the small view.
	 */
	static NotificationViewData defaultData(Context context) {
		NotificationViewData data = new NotificationViewData();
		data.Title = InternalResources.getString(context, "custom_app_name");
		return data;
	}

	static NotificationViewData ParseData(Context context, JSONObject notification, boolean bigview,
										  NotificationViewData defaultValue) {
		NotificationViewData data = new NotificationViewData();

		data.TitleHide = JsonUtils.getBoolean(notification, bigview ?
				"hideTitleB" : "hideTitle", defaultValue.TitleHide, data);
		data.Title = JsonUtils.getString(notification, bigview ?
				"titleB" : "title", defaultValue.Title);
		data.TitleColor = JsonUtils.getColor(notification, bigview ?
				"titleColorB" : "titleColor", defaultValue.TitleColor, data);
		data.TitleSize = JsonUtils.getFloat(notification, bigview ?
				"titleSizeB" : "titleSize", defaultValue.TitleSize, data);

		data.TextHide = JsonUtils.getBoolean(notification, bigview ?
				"hideTextB" : "hideText", defaultValue.TextHide, data);
		data.Text = JsonUtils.getString(notification, bigview ?
				"bigText" : "subtitle", defaultValue.Text);
		data.TextColor = JsonUtils.getColor(notification, bigview ?
				"textColorB" : "subtitleColor", defaultValue.TextColor, data);
		data.TextSize = JsonUtils.getFloat(notification, bigview ?
				"textSizeB" : "textSize", defaultValue.TextSize, data);
		// The big view does not inherit the small view's line limit; it uses -1 when "textLinesB"
		// is absent.
		data.TextMaxLines = JsonUtils.getInt(notification, bigview ?
				"textLinesB" : "textLines", bigview ? -1 : defaultValue.TextMaxLines, data);

		data.IconMaxWidth = JsonUtils.getFloat(notification, bigview ?
				"iconSizeB" : "iconSize", defaultValue.IconMaxWidth, data);
		data.IconPadding = JsonUtils.getFloat(notification, bigview ?
				"iconPaddingB" : "iconPadding", defaultValue.IconPadding, data);

		String iconUrl = JsonUtils.getString(notification, bigview ? "largeIconB" : "largeIcon", "");
		// Only the small view falls back to the app_icon resource when no URL is given. The big
		// view passes "" and so inherits defaultValue.Icon instead.
		data.Icon = getBitmapByUrl(context, iconUrl, bigview ? "" : APP_ICON);
		if (data.Icon == null)
			data.Icon = defaultValue.Icon;

		data.BackgroundPos = JsonUtils.getString(notification, bigview ?
				"bgPosB" : "bgPos", defaultValue.BackgroundPos, data);

		String lBgUrl = JsonUtils.getString(notification, bigview ?
				"l_bgB" : "l_bg", "", data);
		String mBgUrl = JsonUtils.getString(notification, bigview ?
				"m_bgB" : "m_bg", "", data);
		String hBgUrl = JsonUtils.getString(notification, bigview ?
				"h_bgB" : "h_bg", "", data);
		// Picks one of the three density-specific URLs for this screen; null means no background,
		// so the default's bitmap is inherited below.
		data.Background = getBackground(context, lBgUrl, mBgUrl, hBgUrl);
		if (data.Background == null) {
			data.Background = defaultValue.Background;
			data.onChanged(false);
		}

		data.LayoutColor = JsonUtils.getColor(notification, bigview ?
				"bgColorB" : "bgColor", defaultValue.LayoutColor, data);

		return data;
	}

	/**
	 * Scans backward from start down to index 0 and returns the first entry that is neither null
	 * nor empty. For example, {"a", "", "c"} with start 1 skips "" and returns "a". A start past
	 * the end returns null.
	 */
	private static String getFirstNotNull(String[] args, int start) {
		if (start >= args.length) {
			return null;
		}
		for (int i = start; i >= 0; i--) {
			if (args[i] == null || args[i].isEmpty()) {
				continue;
			}
			return args[i];
		}

		return null;
	}

	/**
	 * Densities of 1.5 and above start the search at the high URL. From 1 up to 1.5 it starts at
	 * the medium URL, and below 1 it uses only the low URL.
	 */
	private static Bitmap getBackground(Context context, String lBgUrl, String mBgUrl, String hBgUrl) {
		float sizeRatio = context.getResources().getDisplayMetrics().density;
		String imageUrl;
		String urls[] = {lBgUrl, mBgUrl, hBgUrl};

		if (sizeRatio >= 4) {   // xxxhdpi
			imageUrl = getFirstNotNull(urls, 2);
		} else if (sizeRatio >= 3) { // xxhdpi
			imageUrl = getFirstNotNull(urls, 2);
		} else if (sizeRatio >= 2) { // xhdpi
			imageUrl = getFirstNotNull(urls, 2);
		} else if (sizeRatio >= 1.5) { // hdpi
			imageUrl = getFirstNotNull(urls, 2);
		} else if (sizeRatio >= 1) { // mdpi
			imageUrl = getFirstNotNull(urls, 1);
		} else { // ldpi
			imageUrl = getFirstNotNull(urls, 0);
		}

		// Second pass from the high end. With density 1.0 and only h_bg set, the first scan of
		// indexes 1 and 0 finds nothing, and this pass returns h_bg.
		if (imageUrl == null || imageUrl.isEmpty()) {
			imageUrl = getFirstNotNull(urls, 2);
			if (imageUrl == null || imageUrl.isEmpty()) {
				return null;
			}
		}

		// A null default means a failed download gives no resource fallback.
		return getBitmapByUrl(context, imageUrl, null);
	}

	/**
	 * Empty URL: returns the named resource, or null if defaultUrl is null or empty. Otherwise the
	 * URL is downloaded on a background task, and get() blocks the calling thread until it
	 * completes.
	 */
	private static Bitmap getBitmapByUrl(final Context context, final String url, final String defaultUrl) {
		if (url == null || url.isEmpty())
			return (defaultUrl != null && !defaultUrl.isEmpty()) ? tryDecodeResource(context, defaultUrl) : null;

		AsyncTask<Void, Void, Bitmap> async = new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... notUsed) {
				Bitmap bmImg = null;
				try {
					URL urlInfo = new URL(url);
					URLConnection conn = urlInfo.openConnection();
					conn.setUseCaches(true);
					InputStream in = conn.getInputStream();

					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inDither = true;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;

					// decodeStream returns null for data it cannot decode; callers then use their
					// own fallback.
					bmImg = BitmapFactory.decodeStream(in, null, options);
				} catch (IOException e) {
					Log.d("Unity", "xxx exception occured while loading image by url " +e.getMessage());
					// Only IOException falls back to the resource; execution or interrupt failures
					// below return null.
					return defaultUrl != null ?
							(!defaultUrl.isEmpty() ? tryDecodeResource(context, defaultUrl) : null) : null;
				}
				return bmImg;
			}
		};

		try {
			return async.execute().get();
		} catch (ExecutionException | InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The code treats an identifier of 0 as not found, so a name found in neither mipmap nor
	 * drawable gives null.
	 */
	private static Bitmap tryDecodeResource(Context context, String resName) {
		int resId = InternalResources.getIdentifier(context, resName, "mipmap");
		if (resId == 0)
			resId = InternalResources.getIdentifier(context, resName, "drawable");
		if (resId == 0)
			return null;
		Drawable drawable = context.getResources().getDrawable(resId);
		return Utils.drawableToBitmap(context, drawable);
	}

	@Override
	public void onChanged(boolean changer) {
		IsDefault = IsDefault && !changer;
	}
}
