/*
 * Keeps a pool of fetched ads per zone, hands them out in rotation, and asks RequestHandler for
 * more when a zone runs low. takeAd picks from the pool and may call requestAds. RequestHandler
 * later calls addAds2 with the parsed response, which merges the batch, records its duplicate
 * share in filledPercent and filledTime, and notifies the listener. RequestHandler reads those two
 * fields and the config to decide whether a request goes out at all.
 */
package drug.vokrug;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsHolder
{
	/**
	 * Ads per zone id, in arrival order; lists only grow, through addAds2, until release clears
	 * them. When zones are disabled, everything lives under zone 0.
	 */
	private final Map<Integer, List<Ad>> ads = new HashMap<Integer, List<Ad>>();
	private AdsConfig config;

	/**
	 * Percentage (0 to 100) of the last non-empty batch that were duplicates; for example, 3
	 * duplicates out of 4 gives 75. RequestHandler compares it with sleepWhenFullPercentLimit.
	 */
	float filledPercent;
	long filledTime;

	private AdEventsListener listener;
	RequestQueue requestQueue;
	private final AdsContext context;
	private RequestHandler requestHandler;


	private final Response.Listener<String> emptyListener = new Response.Listener<String>()
	{
		@Override
		public void onResponse(String response)
		{
			Ad.log("empty listener received: " + response);
		}
	};
	private final Response.ErrorListener errorListener = new Response.ErrorListener()
	{
		@Override
		public void onErrorResponse(VolleyError error)
		{
			Ad.log("empty listener reg error: " + error);
		}
	};

	private PackageManager packageManager;

	public AdsHolder(Context androidContext, AdsContext context, AdsConfig config)
	{
		if (context == null || config == null)
			throw new IllegalArgumentException("Bad initialize params");

		this.context = context;
		this.config = config;
		packageManager = androidContext.getPackageManager();
		requestQueue = VolleyUtils.getRequestQueue(androidContext);
		requestQueue.start();
		requestHandler = new RequestHandler();

		// With zones disabled there is only zone 0, so it is prefetched right away instead of
		// waiting for the first takeAd.
		if (!this.config.getZonesConfig().enabled)
			requestAds(0);
	}

	/**
	 * Takes the first unshown ad of specific zone, or else the one shown longest ago, and marks it as shown now.
	 * Requests more ads when the zone runs low.
	 * 
	 * @param zoneId ad zone id
	 * @return ad if is available, NULL if not
	 */
	public Ad takeAd(int zoneId)
	{
		if (!config.getZonesConfig().enabled)
			zoneId = 0;
		// countUnshown and pickAd call ads.get directly, so the zone list must exist before either
		// runs.
		ensureZone(zoneId);
		Ad ad = pickAd(zoneId);
		// A refill is asked for when nothing could be returned, or when unshown ads are at or
		// below minUnshownAds. RequestHandler may still drop the request because of its throttling
		// rules.
		if (ad == null || countUnshown(zoneId) <= config.getRequestConfig().minUnshownAds)
		{
			requestAds(zoneId);
		}
		return ad;
	}

	private int countUnshown(int zoneId)
	{
		int unshown = 0;
		for (Ad ad : ads.get(zoneId))
			if (ad.shownTime == null)
				unshown++;
		return unshown;
	}

	private void ensureZone(int zoneId)
	{
		if (!ads.containsKey(zoneId))
			ads.put(zoneId, new ArrayList<Ad>());
	}

	/**
	 * Returns the first unshown ad in list order. When every ad has been shown, it returns the one
	 * with the smallest shownTime.
	 */
	private Ad pickAd(int zoneId)
	{
		long timeNow = System.currentTimeMillis();
		Ad pickedAd = null;
		for (Ad oldAd : ads.get(zoneId))
			if (oldAd.shownTime == null)
			{
				oldAd.shownTime = timeNow;
				pickedAd = oldAd;
				break;
			}
			else
				pickedAd = pickedAd != null && oldAd.shownTime >= pickedAd.shownTime ? pickedAd : oldAd;

		if (pickedAd != null)
			pickedAd.shownTime = timeNow;
		return pickedAd;
	}

	private void requestAds(int zoneId)
	{
		requestHandler.request2(this, zoneId);
	}

	void addAds2(int zoneId, List<Ad> ads2)
	{
		ensureZone(zoneId);
		int totalAdsCount = ads2.size();
		List<Ad> curAds = ads.get(zoneId);
		int duplicates = 0;
		// New ads are appended to curAds while the loop runs, so a repeated title inside the same
		// batch is also counted as a duplicate.
		for (Ad ad : ads2)
		{
			boolean passed = true;
			for (Ad curAd : curAds)
				if (curAd.title.equals(ad.title))
				{
					passed = false;
					duplicates++;
					Ad.log("addAds() Ignore ad(duplicate): " + curAd);
					break;
				}
			if (passed)
			{
				curAds.add(ad);
			}
		}

		// An empty batch leaves filledPercent unchanged but still refreshes filledTime, which
		// restarts the sleep-when-full timeout.
		if (totalAdsCount > 0)
		{
			filledPercent = (float) duplicates / totalAdsCount;
			filledPercent *= 100;
		}
		filledTime = System.currentTimeMillis();

		Ad.log("addAds() filledPercent = " + filledPercent);


		if (listener != null)
			listener.newAds(totalAdsCount, duplicates);
	}

	public void release()
	{
		ads.clear();
		requestQueue.stop();
		listener = null;
	}

	public void reportShown(Ad ad)
	{
		Ad.log("adShown() for ad " + ad);
		String trackingUrl = ad.impressionUrl;
		// The installed flag is appended only when reportInstalled is on and the ad's store
		// package is present on the device. The request is sent without waiting for its result,
		// and the listeners only log.
		if (config.reportInstalled && isInstalled(ad.storeId))
			trackingUrl += "&installed=1";

		requestQueue.add(new StringRequest(trackingUrl, emptyListener, errorListener));
	}

	private boolean isInstalled(String packageId)
	{
		try
		{
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which becomes false.
			packageManager.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	public void setListener(AdEventsListener listener)
	{
		this.listener = listener;
	}

	public AdsContext getContext()
	{
		return context;
	}

	public AdsConfig getConfig()
	{
		return this.config;
	}

	public void setConfig(AdsConfig config)
	{
		// The config is read again on each takeAd and each request, so a new one applies from the
		// next call.
		this.config = config;
	}
}
