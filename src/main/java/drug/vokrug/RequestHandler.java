/*
 * Decides whether an ad request may be sent for a zone, builds its URL from the holder's config
 * and context, and parses the JSON reply into Ad objects for AdsHolder.addAds2. request2 applies
 * three gates in order: the per-zone request interval, a zero ad count, and the sleep-when-full
 * rule. Request times are kept per zone in this instance, so throttling depends on AdsHolder
 * reusing one handler.
 */
package drug.vokrug;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import drug.vokrug.utils.crash.CrashCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RequestHandler
{

	/**
	 * Time each zone's last request was enqueued. It is written when the request is sent, not when
	 * it is answered, so a failed request still blocks retries for the full interval.
	 */
	private Map<Integer, Long> lastRequestTimes = new HashMap<Integer, Long>();

	private Uri buildUrl(final AdsHolder holder, int zoneId)
	{
		final AdsConfig config = holder.getConfig();
		final AdsContext context = holder.getContext();

		final Uri.Builder urlBuilder = Uri.parse("http://api.pubnative.net/api/partner/v2/promotions/").buildUpon();
		urlBuilder.appendPath("native");

		// The global adCount is used unless zones are enabled and the zone has its own entry. For
		// example, with adCount 5 and adCounts {2: 10}, zone 2 asks for 10 and zone 3 asks for 5.
		String count = String.valueOf(config.getRequestConfig().adCount);

		if (config.getZonesConfig().enabled)
		{
			Integer zoneCount = config.getZonesConfig().adCounts.get(zoneId);
			if (zoneCount != null)
				count = String.valueOf(zoneCount);
		}

		Log.e("Ads", "request for zone " + zoneId + ", with count " + count);

		urlBuilder.appendQueryParameter("app_token", context.appToken);
		urlBuilder.appendQueryParameter("bundle_id", context.bundleId);
		urlBuilder.appendQueryParameter("os", context.platform);
		urlBuilder.appendQueryParameter("os_version", context.osVersion);
		urlBuilder.appendQueryParameter("device_model", context.deviceModel);
		urlBuilder.appendQueryParameter("locale", context.locale);
		urlBuilder.appendQueryParameter("ad_count", count);
		urlBuilder.appendQueryParameter("zone_id", String.valueOf(zoneId));
		urlBuilder.appendQueryParameter("android_imei", context.imei);
		urlBuilder.appendQueryParameter("icon_size", context.iconSize);
		// Age and gender are sent only when the request config allows each one separately.
		if (config.getRequestConfig().sendAge)
			urlBuilder.appendQueryParameter("age", String.valueOf(context.age));
		if (config.getRequestConfig().sendGender)
			urlBuilder.appendQueryParameter("gender", context.male ? "male" : "female");

		return urlBuilder.build();
	}

	public void request2(final AdsHolder holder, final int zoneId)
	{
		Ad.log("request()");
		long currentTime2 = System.currentTimeMillis();
		final AdsConfig config = holder.getConfig();
		Long lastRequestTime2 = lastRequestTimes.get(zoneId);
		// A zone that has never been requested counts as last requested at time 0, so its first
		// request passes the interval check.
		if (lastRequestTime2 == null)
			lastRequestTime2 = 0L;
		// sleep after last request
		if (Math.abs(currentTime2 - lastRequestTime2) < config.getRequestConfig().requestInterval)
			return;
		// An adCount of zero stops all requests, even when per-zone counts are configured.
		if (config.getRequestConfig().adCount == 0)
			return;

		Ad.log("\t enableSleepWhenFull = " + config.getRequestConfig().enableSleepWhenFull);
		Ad.log("\t sleepWhenFullPersentLimit = " + config.getRequestConfig().sleepWhenFullPercentLimit);

		Ad.log("\t holder.filledPercent = " + holder.filledPercent);
		Ad.log("\t holder.filledTime = " + holder.filledTime);
		Ad.log("\t adsConfig.sleepWhenFullPersentLimit = " + config.getRequestConfig().sleepWhenFullPercentLimit);

		// prevent requests when full
		if (config.getRequestConfig().enableSleepWhenFull && holder.filledPercent > config.getRequestConfig().sleepWhenFullPercentLimit)
		{
			Ad.log("\t sleep enable");
			Ad.log("\t time diff = " + (currentTime2 - holder.filledTime));
			if (currentTime2 - holder.filledTime < config.getRequestConfig().sleepWhenFullTimeout)
			{
				Ad.log("\t sleep enable timeout");
				return;
			}
		}

		final String _url = buildUrl(holder, zoneId).toString();
		Ad.log("request url: " + _url);

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, _url, null,
			new Response.Listener<JSONObject>()
			{
				@Override
				public void onResponse(JSONObject response)
				{
					Ad.log("onResponse() response : " + response);
					RequestHandler.this.handleResponse(response, holder, zoneId);
				}
			}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse(VolleyError e)
				{
					// Failures are only logged. The holder gets no batch, so filledTime stays as
					// it was, and the zone waits out requestInterval before it is tried again.
					Ad.logError("onErrorResponse() request error: " + e);
				}
			});

		holder.requestQueue.add(jsonObjectRequest);
		lastRequestTimes.put(zoneId, System.currentTimeMillis());
	}

	final void handleResponse(JSONObject response, AdsHolder holder, final int zoneId)
	{
		try
		{
			// If the reply has no ads array, the exception skips addAds2 entirely, so the holder's
			// fill statistics and listener are not touched.
			holder.addAds2(zoneId, parseAds(response));
		}
		catch (final JSONException e)
		{
			CrashCollector.logException(e);
		}

	}

	/**
	 * Each entry is parsed inside its own try block, so a malformed ad is logged and skipped while
	 * the rest of the batch is kept.
	 */
	private List<Ad> parseAds(JSONObject response) throws JSONException
	{
		List<Ad> newAds = new ArrayList<Ad>();
		final JSONArray adsArray = response.getJSONArray("ads");
		final int adsArraySize = adsArray.length();
		for (int i = 0; i < adsArraySize; i++)
		{
			try
			{
				final JSONObject o = adsArray.getJSONObject(i);
				final Ad ad = new Ad();
				ad.title = getStringOrNull(o, "title");
				ad.description = getStringOrNull(o, "description");
				ad.ctaText = getStringOrNull(o, "cta_text");
				ad.iconUrl = getStringOrNull(o, "icon_url");
				ad.bannerUrl = getStringOrNull(o, "banner_url");
				ad.portraitBannerUrl = getStringOrNull(o, "portrait_banner_url");
				ad.clickUrl = getStringOrNull(o, "click_url");
				ad.storeId = getStringOrNull(o, "store_id");

				// The beacons array is required; an entry without it is dropped. When several
				// impression beacons exist, the last one wins.
				JSONArray beaconsArray = o.getJSONArray("beacons");
				final int beaconsSize = beaconsArray.length();
				for (int ii = 0; ii < beaconsSize; ii++)
				{
					JSONObject beacon = beaconsArray.getJSONObject(ii);
					if ("impression".equals(beacon.getString("type")))
						ad.impressionUrl = beacon.getString("url");
				}

				newAds.add(ad);
				Ad.log("parseJSON() parsed ad: " + ad + ", icon url: " + ad.iconUrl);
			}
			catch (JSONException e)
			{
				Ad.logError("parseJSON() error parsing: " + e);
				CrashCollector.logException(e);
			}
		}
		return newAds;
	}

	private String getStringOrNull(JSONObject object, String key) throws JSONException
	{
		// Missing keys give null instead of throwing, so only beacons and the beacon fields can
		// fail an entry.
		return object.has(key) ? object.getString(key) : null;
	}
}
