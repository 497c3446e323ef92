package com.valtavik.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.valtavik.activities.MainActivity;
import com.valtavik.utils.Log;
import com.valtavik.utils.PermissionManager;
import com.unity3d.player.UnityPlayer;

import java.util.List;

/**
 * Provides access to location information through the Android SDK.
 */
public class AndroidLocationManager implements LocationListener
{
	//region: Types

	/**
	 * The current service status.
	 */
	private enum LocationServiceStatus
	{
		/**
		 * The integer values are what getStatus reports, so they must stay in this order and
		 * numbering.
		 */
		Stopped(0), Initializing(1), Running(2), Failed(3);

		/**
		 * Initializes a new LocationServiceStatus.
		 * @param value
		 * 		The underlying value.
		 */
		private LocationServiceStatus(int value)
		{
			this.value = value;
		}

		/**
		 * Returns the integer value for this status.
		 * @return
		 * 		A value corresponding to the enum value.
		 */
		public int toInt()
		{
			return value;
		}

		private final int value;
	}

	//endregion

	//region: Public Methods

	/**
	 * Gets the shared instance of the AndroidLocationManager.
	 * @return
	 * 		The instance.
	 */
	public static AndroidLocationManager getInstance()
	{
		// Lazy creation with no locking, so the first call is expected from a single thread.
		if (instance == null)
			instance = new AndroidLocationManager();
		return instance;
	}

	/**
	 * Starts up the location service.
	 */
	public void start()
	{
		// Only a stopped manager can start. After a Failed start, stop() must be called before
		// start() will run again.
		if (status != LocationServiceStatus.Stopped)
		{
			Log.e("Location manager already started");
			return;
		}

		status = LocationServiceStatus.Initializing;
		Log("Initializing");

		// The permission request and provider registration run on the UI thread, so status stays
		// Initializing until that callback finishes.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

				((MainActivity)UnityPlayer.currentActivity).getPermissionManager()
						.requestPermissions(permissions, new PermissionManager.PermissionResult() {
							@Override
							public void onResult(String[] results) {
								// A stop() before this callback leaves the service stopped.
								if (status != LocationServiceStatus.Initializing) {
									return;
								}

								//If we have permission, initialize the system
								if (results == null || results.length < 1) {
									locationManager = (LocationManager)UnityPlayer.currentActivity.getSystemService(Context.LOCATION_SERVICE);
								}
								else {
									locationManager = null;
								}

								if (locationManager != null) {
									int numberOfActiveLocationProviders = 0;
									List<String> allProviders = locationManager.getAllProviders();

									for (String provider : allProviders) {
										try {
											// Zero minimum time and distance ask for every update.
											// A provider that throws is skipped and not counted.
											locationManager.requestLocationUpdates(provider, 0, 0, AndroidLocationManager.this);
											Log("Request location update for " + provider);
											++numberOfActiveLocationProviders;
										}
										catch (Exception e) {
											Log("Cant request location updates for " + provider + ". " + e);
										}
									}

									location = getBestLocation();

									// The status becomes Running only once a location exists. If
									// providers are registered but there is no cached fix, it
									// stays Initializing until the first update.
									if (location != null || numberOfActiveLocationProviders != 0) {
										if (location != null) {
											onLocationChanged(location);
										}
									}
									else {
										// Failed only when no provider could be registered and no
										// cached location exists.
										status = LocationServiceStatus.Failed;
										stopListening();
									}
								}
								else {
									Log.e("Can't get location manager");
									status = LocationServiceStatus.Failed;
								}
							}
						});
			}
		});
	}

	/**
	 * Stops the location services and cleans up related resources.
	 */
	public void stop()
	{
		stopListening();
		locationManager = null;
		location = null;
		// Resetting to Stopped is what allows start() to run again.
		status = LocationServiceStatus.Stopped;
	}

	/**
	 * Gets the last known reported latitude.
	 * @return
	 * 		If a location exists, the latitude reported by the device. If
	 * 		no location is available, zero.
	 */
	public double getLatitude()
	{
		// Zero is also a real coordinate, so callers should check hasLocation() first.
		return location != null ? location.getLatitude() : 0;
	}

	/**
	 * Gets the last known reported longitude.
	 * @return
	 * 		If a location exists, the longitude reported by the device. If
	 * 		no location is available, zero.
	 */
	public double getLongitude()
	{
		return location != null ? location.getLongitude() : 0;
	}
	//endregion

	//region: Background Methods
	private static AndroidLocationManager instance;

	private void stopListening()
	{
		Log("Stop listening");
		if (locationManager != null)
			locationManager.removeUpdates(this);
	}

	/**
	 * The current state of the location service.
	 * @return
	 * 		A value corresponding to the current state of the Location service.
	 */
	public int getStatus()
	{
		return status.toInt();
	}

	/**
	 * An indicator for if there is a location.
	 * @return
	 * 		Whether or not a location is available on this device.
	 */
	public boolean hasLocation()
	{
		return this.location != null;
	}

	/**
	 * Implementation of the Android LocationListener interface.
	 */
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
		Log("Location of " + provider + " status changed to " + status + ". Disabling.");
	}

	public void onProviderEnabled(String provider)
	{
		Log("Provider " + provider + " available now");
	}

	public void onProviderDisabled(String provider)
	{
		Log("Location provider " + provider + " disabled");
	}

	public void onLocationChanged(Location location)
	{
		Log("Changed new location");

		//Update the location
		this.location = location;
		// Any delivered location, including the cached one from start(), marks the service
		// Running.
		status = LocationServiceStatus.Running;
	}

	//endregion

	//region: Utilities
	/**
	 * Gets the location most likely to represent the current location, given
	 * the list of providers.
	 * @return
	 * 		The most accurate location, if any exist; otherwise, null.
	 */
	private Location getBestLocation()
	{
		// Smaller accuracy values are better. With <=, a later provider wins a tie, so if two
		// providers both report 10 m, the last one listed is used.
		Location bestResult = null;
		List<String> matchingProviders = locationManager.getAllProviders();

		if (matchingProviders != null && matchingProviders.size() != 0)
		{
			for (String provider : matchingProviders)
			{
				Location location = null;
				try
				{
					// A provider that throws here is skipped rather than ending the search.
					location = locationManager.getLastKnownLocation(provider);
					Log("Got last known location for " + provider + "? " + (location != null));
				}
				catch (Exception e)
				{
					Log("Exception in " + provider + " on last known location: " + e);
				}

				//If we have a location, and it's the most accurate we've seen:
				if (location != null && (bestResult == null || location.getAccuracy() <= bestResult.getAccuracy()))
					bestResult = location;
			}
		}

		return bestResult;
	}

	private static void Log(String message)
	{
		Log.d("[Location] " + message);
	}
	//endregion

	private Location location = null;
	private LocationManager locationManager;
	private LocationServiceStatus status = LocationServiceStatus.Stopped;
}
