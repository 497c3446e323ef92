/*
 * Decides whether the app should refresh the device's geo location for a region. parse reads the
 * GEO_LOCATION_2 JSON, falling back to version 0 and empty region sets. shouldUpdateGeo forces a
 * refresh for invalid regions; otherwise it compares updateVersion with the version saved in
 * default preferences.
 */
package drug.vokrug.system.component.location;

import android.content.Context;

import androidx.preference.PreferenceManager;

import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.system.IJsonConfig;
import drug.vokrug.system.RegionConfig;

public class GeoLocationConfig implements IJsonConfig {
    public int updateVersion;
    public RegionConfig invalidRegions;
    public RegionConfig updateGeoRegions;

    @Override
    public boolean validate() {
        // Both region sets are required because shouldUpdateGeo dereferences each of them.
        return invalidRegions != null && updateGeoRegions != null;
    }

    public static GeoLocationConfig parse() {
        GeoLocationConfig geo = Config.GEO_LOCATION_2.objectFromJson(GeoLocationConfig.class);
        // With no usable JSON, the fallback object has version 0, so the version check cannot
        // exceed any stored value.
        if (geo == null) {
            geo = new GeoLocationConfig();
            geo.updateVersion = 0;
            geo.invalidRegions = new RegionConfig();
            geo.updateGeoRegions = new RegionConfig();
        }
        return geo;
    }

    public boolean shouldUpdateGeo(Context context, String regionID) {
        boolean isInvalidRegion = invalidRegions.isEnabled(regionID);
        // An invalid region returns true without reading preferences.
        if (isInvalidRegion) {
            return true;
        }
        int prefGeoVersion = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(context.getString(R.string.geo_location_request_version), 0);
        // For example, with updateVersion 2 and a stored version of 1 in an enabled region, the
        // result is true; a version that was never stored reads as 0.
        boolean shouldUpdateGeoVersion = updateGeoRegions.isEnabled(regionID) && prefGeoVersion < updateVersion;
        return shouldUpdateGeoVersion;
    }
}
