/*
 * Keeps the region catalogue in memory keyed by region code. It is loaded from RegionsDB at
 * construction, together with a version number kept in shared preferences. It listens to client
 * core state and, the first time the core is connected, sends a request for all regions carrying
 * that version. setNewRegions persists a new list and version, rebuilds the map and drops the
 * cached top and child lists. It also holds the region data detected for the device, as set by
 * callers. getInstance returns null until init has run.
 */
package drug.vokrug.system;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.system.command.RegionCommand;
import drug.vokrug.system.db.RegionsDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionStorage implements IDestroyable, IStateListener {
    private static final String PREFS_NAME = "regionsPrefs";
    private static final String VERSION = "version";

    private static RegionStorage instance;

    /**
     * Replaced as a whole by fillRegions. It is never modified in place.
     */
    private Map<String, RegionInfo> regions;
    /**
     * Built on first request. Null means it must be rebuilt from regions.
     */
    private List<RegionInfo> topRegions;
    /**
     * Child lists cached per parent code.
     */
    private final Map<String, List<RegionInfo>> childrenRegions = new HashMap<String, List<RegionInfo>>();
    private long version;
    private final SharedPreferences prefs;
    /**
     * Starts as true and is cleared after the first request, so each instance sends the region
     * request only once.
     */
    private boolean updateRegions = true;

    private String detectedRegion = null;
    private String detectedRegionPrefix;
    private Long detectedRegionPhoneLength;

    /**
     * The version is read before the instance registers as a state listener. That way, a request
     * sent from stateChanged carries the stored version.
     */
    private RegionStorage(Context context, ClientCore core) {
        fillRegions(fromStored(RegionsDB.getRegions()));
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        version = prefs.getLong(VERSION, 0);
        core.addStateListener(this);
    }

    /**
     * Each call replaces the instance. A previous instance stays registered with its core unless
     * destroy was called on it.
     */
    public static void init(Context context, ClientCore core) {
        instance = new RegionStorage(context, core);
    }

    public static RegionStorage getInstance() {
        return instance;
    }

    /**
     * If two regions share a code, the later one overwrites the earlier.
     */
    private void fillRegions(List<RegionInfo> regionsList) {
        regions = new HashMap<String, RegionInfo>();
        for (RegionInfo region : regionsList) {
            regions.put(region.getCode(), region);
        }
    }

    /**
     * Order of steps: the database first, then the preferences (commit writes synchronously), then
     * memory. Clearing the caches makes getTopRegions and getChildrenRegions rebuild from the new
     * map.
     */
    public synchronized void setNewRegions(long newVersion, List<RegionInfo> newRegions) {
        RegionsDB.setNewRegionsList(toStored(newRegions));
        prefs.edit().putLong(VERSION, newVersion).commit();
        this.version = newVersion;
        fillRegions(newRegions);
        topRegions = null;
        childrenRegions.clear();
    }

    @Override
    public void destroy(IClientCore core) {
        core.removeStateListener(this);
    }

    @Override
    public void stateChanged(IClientCore.CoreState newState) {
        // Checks the ClientCore singleton's connection rather than newState. The flag stops
        // repeated requests on later state changes.
        if (ClientCore.getInstance().isConnected() && updateRegions) {
            RegionCommand.getAllRegionsCommand(version).send();
            updateRegions = false;
        }
    }

    /**
     * @return List of all regions
     */
    public synchronized List<RegionInfo> getRegions() {
        // A new list on every call, so callers may change it freely. Its order follows the HashMap
        // and is unspecified.
        return new ArrayList<RegionInfo>(regions.values());
    }

    /**
     * @return Region info or null if region with given code cannot be found
     */
    public synchronized RegionInfo getRegion(String regionCode) {
        return regions.get(regionCode);
    }

    public boolean hasNameL10n(String regionCode) {
        return L10n.contains(RegionInfo.getLongNameL10nKey(regionCode));
    }
    
    /**
     * An unknown code falls back to localization keys. A short request uses the short-name key
     * when one exists and otherwise the long-name key.
     */
    public String getRegionName(String regionCode, boolean shortValue) {
        String name;
        RegionInfo region = getRegion(regionCode);
        if (region != null) {
            name = region.getName(shortValue);
        } else {
            String l10nKey;
            if (shortValue) {
                l10nKey = RegionInfo.getShortNameL10nKey(regionCode);
                if (!L10n.contains(l10nKey)) {
                    l10nKey = RegionInfo.getLongNameL10nKey(regionCode);
                }
            } else {
                l10nKey = RegionInfo.getLongNameL10nKey(regionCode);
            }
            name = L10n.localize(l10nKey);
        }
        return name;
    }

    public synchronized List<RegionInfo> getTopRegions() {
        if (topRegions == null) {
            cacheTopRegions();
        }
        return topRegions;
    }

    /**
     * Top regions are those with an empty parent list.
     */
    private void cacheTopRegions() {
        topRegions = new ArrayList<RegionInfo>();
        for (RegionInfo region : regions.values()) {
            if (region.getParents().size() == 0) {
                topRegions.add(region);
            }
        }
    }

    /**
     * Collects every region whose parents include parentCode. The result, even an empty one, is
     * cached and returned as the same list on later calls until setNewRegions clears the cache.
     */
    public synchronized List<RegionInfo> getChildrenRegions(RegionInfo parentRegion) {
        String parentCode = parentRegion.getCode();
        List<RegionInfo> result = childrenRegions.get(parentCode);
        if (result == null) {
            result = new ArrayList<RegionInfo>();
            for (RegionInfo region : regions.values()) {
                if (region.getParents().contains(parentCode)) {
                    result.add(region);
                }
            }
            childrenRegions.put(parentCode, result);
        }
        return result;
    }

    /**
     * RegionsDB keeps regions in the data layer's RegionInfo; this storage hands out the business
     * one. Both carry the same fields and parents.
     */
    private static List<RegionInfo> fromStored(List<drug.vokrug.regions.data.RegionInfo> stored) {
        List<RegionInfo> result = new ArrayList<RegionInfo>();
        for (drug.vokrug.regions.data.RegionInfo region : stored) {
            // The region type is carried across by its type code, since the two RegionInfo classes
            // have separate RegionType enums.
            RegionInfo info = new RegionInfo(region.getCode(), region.getPhonePrefix(), region.getPayCode(),
                    region.getPhoneLength(), region.hasChild(), region.isWallAvailable(),
                    RegionInfo.RegionType.getType(region.getRegionType().getTypeCode()), region.getIsoCode());
            info.addParents(region.getParents());
            result.add(info);
        }
        return result;
    }

    private static List<drug.vokrug.regions.data.RegionInfo> toStored(List<RegionInfo> regions) {
        List<drug.vokrug.regions.data.RegionInfo> result = new ArrayList<drug.vokrug.regions.data.RegionInfo>();
        for (RegionInfo region : regions) {
            drug.vokrug.regions.data.RegionInfo info = new drug.vokrug.regions.data.RegionInfo(region.getCode(),
                    region.getPhonePrefix(), region.getPayCode(), region.getPhoneLength(), region.hasChild(),
                    region.isWallAvailable(),
                    drug.vokrug.regions.data.RegionInfo.RegionType.getType(region.getRegionType().getTypeCode()),
                    region.getIsoCode());
            info.addParents(region.getParents());
            result.add(info);
        }
        return result;
    }

    /**
     * Returns false until at least one region has been loaded from the database or received.
     */
    public boolean isAvailable() {
        return regions.size() > 0;
    }

    /**
     * The three values are stored together, with no locking, and independently of the region map.
     */
    public void setDetectedRegionData(String regionCode, String prefix, Long phoneLength) {
        detectedRegion = regionCode;
        detectedRegionPhoneLength = phoneLength;
        detectedRegionPrefix = prefix;
    }

    public String getDetectedRegion() {
        return detectedRegion;
    }

    public Long getDetectedRegionPhoneLength() {
        return detectedRegionPhoneLength;
    }

    public String getDetectedRegionPrefix() {
        return detectedRegionPrefix;
    }
}
