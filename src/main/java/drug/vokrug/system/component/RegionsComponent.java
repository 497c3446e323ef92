/*
 * Holds the app's regions in a map keyed by region code. The map is loaded from RegionsDB when the
 * component is built and replaced as a whole when setNewRegions receives a server list, whose
 * version is saved in private preferences. A region request carrying that version is sent on a
 * connection change or an explicit updateRegions call, but only while a request is pending and the
 * client is connected. Lookups of parent countries, children, top regions and localized names read
 * the current map; the children and top lists are cached until the next replacement. Geo-IP data
 * sets the detected region, which is emitted through a processor, and both replacements and
 * detections call the registered listeners.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.L10n;
import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.IDestroyable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.command.RegionCommand;
import drug.vokrug.system.db.RegionsDB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.Flowable;

@NetworkScope
public class RegionsComponent extends CoreComponent implements IRegionUseCases, ClientComponent.ConnectionListener, IDestroyable {

    private static final String TAG = "RegionStorage";

    private static final String PREFS_NAME = "regionsPrefs";
    private static final String VERSION = "version";
    /**
     * A region's full-name localization key is this prefix plus its code, so code AB gives
     * region.AB; the short key appends the suffix below, giving region.ABshort.
     */
    private static final String REGION_NAME_L10N_PREFIX = "region.";
    private static final String REGION_SHORT_SHORT_SUFFIX = "short";

    public interface IRegionsListener {
        void onRegionChanges();
    }

    /**
     * Pending-request flag. It starts true so the first connection triggers a download, is cleared
     * once a request is sent, and is set again only by a forced update.
     */
    private boolean updateRegions = true;
    /**
     * Version of the last list received from the server, read from preferences (0 when none is
     * saved) and sent with every region request.
     */
    private volatile long version;

    private final ClientComponent client;
    private final SharedPreferences prefs;

    /**
     * Replaced with a new map by fillRegions rather than edited in place.
     */
    private Map<String, RegionInfo> regions;
    /**
     * Null means not built yet; getTopRegions fills it on demand and setNewRegions resets it to
     * null.
     */
    private List<RegionInfo> topRegions;
    /**
     * Children lists per parent code, filled lazily by getChildrenRegions and cleared when the
     * region list is replaced.
     */
    private final Map<String, List<RegionInfo>> childrenRegions = new HashMap<>();
    /**
     * Set by setDetectedRegionData and read by the getters below without taking the lock.
     */
    private volatile String detectedRegionCode = null;
    private volatile String detectedRegionPrefix;
    private volatile Long detectedRegionPhoneLength;
    private final List<IRegionsListener> listeners = new ArrayList<>();

    /**
     * Starts false and becomes true after the first setNewRegions; new subscribers receive the
     * latest value at once.
     */
    private final BehaviorProcessor<Boolean> fullyDownloaded = BehaviorProcessor.createDefault(false);
    /**
     * Has no initial value, so subscribers receive nothing until the first detection.
     */
    private final BehaviorProcessor<RegionInfo> detectedRegionProcessor = BehaviorProcessor.create();
    /**
     * Orders regions by the names getRegionName returns with useShortVersion true, so the short
     * name is used where one exists, compared with case-sensitive String.compareTo.
     */
    private final Comparator<RegionInfo> comparator = (first, second) -> compareRegionNames(first, second);

    /**
     * Null until the first setNewRegions; after that it holds the regions reported by getChanges
     * for the latest replacement.
     */
    private List<RegionInfo> changedRegions;

    public RegionsComponent(Context ctx, ClientComponent client) {
        this.client = client;
        final List<RegionInfo> regionsList = RegionsDB.getRegions();
        // The map is filled before the connection listener and the geo subscription are
        // registered, so their callbacks always find a map.
        fillRegions(regionsList);
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        version = prefs.getLong(VERSION, 0);
        client.addConnectionListener(this);
        // The server's geo-IP push (system subtype GEO_IP) carries {region code, phone prefix, phone length}.
        client.geoChangesProcessor.subscribe(geo -> {
            final Object[] data = (Object[]) geo;
            setDetectedRegionData((String) data[0], (String) data[1], (Long) data[2]);
        });
    }

    @Deprecated
    public static RegionsComponent get() {
        return Components.getRegionsComponent();
    }

    private void fillRegions(List<RegionInfo> regionsList) {
        // When the list has two entries with the same code, the later one overwrites the earlier
        // one.
        regions = new HashMap<>();
        for (RegionInfo info : regionsList) {
            regions.put(info.getCode(), info);
        }
    }

    /**
     * The order of these steps matters: the new list is saved to RegionsDB and its version to
     * preferences before the in-memory state changes, and listeners run last, when the new map is
     * already visible.
     */
    public synchronized void setNewRegions(long version, List<RegionInfo> regionsList) {
        RegionsDB.setNewRegionsList(regionsList);
        // commit writes synchronously, so the version is on disk before the method returns.
        prefs.edit().putLong(VERSION, version).commit();
        this.version = version;
        // Must run before fillRegions, because it compares against the map that is about to be
        // replaced.
        changedRegions = getChanges(regions, regionsList);
        this.fillRegions(regionsList);
        // The derived caches describe the old map, so they are dropped and rebuilt from the new
        // one on demand.
        topRegions = null;
        childrenRegions.clear();
        fullyDownloaded.onNext(true);
        invokeListeners();
    }

    /**
     * Returns regions from the new list whose set of children changed. A region counts if it is
     * new and has children, if its hasChild flag flipped, or if both versions have children but
     * the lists differ in size or membership. Regions missing from the new list are never
     * reported. Example: old A has children B and C, new A has B and D; both sizes are 2, but
     * containsAll fails, so A is reported.
     */
    private List<RegionInfo> getChanges(final Map<String, RegionInfo> oldValue,
                                        final List<RegionInfo> newValue) {

        ArrayList<RegionInfo> result = new ArrayList<RegionInfo>();

        Map<String, List<RegionInfo>> oldChildren = getChildrenMap(oldValue.values());
        Map<String, List<RegionInfo>> newChildren = getChildrenMap(newValue);

        for (RegionInfo region : newValue) {
            String code = region.getCode();
            RegionInfo oldRegion = oldValue.get(code);

            if (oldRegion == null) {
                if (region.hasChild()) {
                    result.add(region);
                }
            } else if (oldRegion.hasChild() || region.hasChild()) {
                if (oldRegion.hasChild() != region.hasChild()) {
                    result.add(region);
                } else if (oldRegion.hasChild() && region.hasChild()) {
                    List<RegionInfo> newChildrenValues = newChildren.get(code);
                    List<RegionInfo> oldChildrenValues = oldChildren.get(code);
                    // A region flagged as having children that no region names as a parent is
                    // skipped rather than reported.
                    if (newChildrenValues == null || oldChildrenValues == null) {
                        continue;
                    }
                    if (newChildrenValues.size() != oldChildrenValues.size()) {
                        result.add(region);
                    } else if (!(newChildrenValues.containsAll(oldChildrenValues) &&
                            oldChildrenValues.containsAll(newChildrenValues))) {
                        result.add(region);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Inverts the parent links: each region is appended under every parent code it lists, so a
     * region with two parents appears in two lists.
     */
    private Map<String, List<RegionInfo>> getChildrenMap(Collection<RegionInfo> regions) {
        HashMap<String, List<RegionInfo>> result = new HashMap<>();
        for (RegionInfo region : regions) {
            for (String parentCode : region.getParents()) {
                List<RegionInfo> children = result.get(parentCode);
                if (children == null) {
                    children = new ArrayList<>();
                    result.put(parentCode, children);
                }
                children.add(region);
            }
        }
        return result;
    }

    public List<RegionInfo> getChangedRegions() {
        return changedRegions;
    }

    @Nullable
    public RegionInfo getParentCountryRegion(String regionCode) {
        // An unknown code gives null; a country returns itself; any other region is resolved
        // through its ancestors.
        RegionInfo region = getRegion(regionCode);
        if (region == null) return null;
        if (region.getRegionType() == RegionInfo.RegionType.COUNTRY) return region;
        return getParentCountryRegion(region);
    }

    @Nullable
    @Override
    public String getParentCountryRegionCode(String regionCode) {
        RegionInfo parentCountryRegion = getParentCountryRegion(regionCode);
        return parentCountryRegion == null ? null : parentCountryRegion.getCode();
    }

    /**
     * Depth-first search through the parent codes in list order, returning the first COUNTRY
     * found. An unknown parent code is skipped, and an empty parent code ends the whole search
     * with null.
     */
    @Nullable
    public RegionInfo getParentCountryRegion(RegionInfo region) {
        for (String parentId : region.getParents()) {
            if (parentId.isEmpty()) return null;

            RegionInfo parentInfo = getRegion(parentId);
            if (parentInfo == null) continue;
            if (parentInfo.getRegionType() == RegionInfo.RegionType.COUNTRY) {
                return parentInfo;
            } else {
                RegionInfo result = getParentCountryRegion(parentInfo);
                if (result != null) return result;
            }
        }
        return null;
    }

    public synchronized List<RegionInfo> getRegions() {
        // Returns a copy, so callers can change the list without touching the map.
        return new ArrayList<>(regions.values());
    }

    @Override
    public synchronized RegionInfo getRegion(String code) {
        return regions.get(code);
    }

    public synchronized List<RegionInfo> getChildrenRegions(String code) {
        RegionInfo region = getRegion(code);
        if (region == null) {
            // An unknown code gives an immutable empty list.
            return Collections.emptyList();
        }
        return getChildrenRegions(region);
    }

    /**
     * Builds the list by scanning every region for this code among its parents. The same list
     * object is returned to all callers until setNewRegions clears the cache.
     */
    public synchronized List<RegionInfo> getChildrenRegions(@NonNull RegionInfo region) {
        String regionCode = region.getCode();
        List<RegionInfo> children = childrenRegions.get(regionCode);
        if (children == null) {
            children = new ArrayList();
            for (RegionInfo r : regions.values()) {
                if (r.getParents().contains(regionCode)) {
                    children.add(r);
                }
            }
            childrenRegions.put(regionCode, children);
        }
        return children;
    }

    @Override
    public String getRegionNameShort(String regionId) {
        // Passes false, so only the full-name key region.<code> is looked up.
        return this.getRegionName(regionId, false);
    }

    @Override
    public String getRegionName(String regionId) {
        // Passes true, so the short key is tried first and the full key is the fallback.
        return this.getRegionName(regionId, true);
    }

    public String getRegionName(@NotNull String regionId, boolean useShortVersion) {
        String localizedName;
        if (useShortVersion) {
            String shortId = getShortNameL10nKey(regionId);
            // The short key is used only when L10n has it; otherwise the code falls through to the
            // full key.
            if (L10n.contains(shortId)) {
                localizedName = L10n.localize(shortId);
                return localizedName;
            }
        }
        String fullId = getNameL10nKey(regionId);
        localizedName = L10n.localize(fullId);
        return localizedName;
    }

    private String getNameL10nKey(String regionCode) {
        return REGION_NAME_L10N_PREFIX + regionCode;
    }

    private String getShortNameL10nKey(String regionCode) {
        return getNameL10nKey(regionCode) + REGION_SHORT_SHORT_SUFFIX;
    }

    /**
     * Regions with no parents, cached until setNewRegions runs.
     */
    public synchronized List<RegionInfo> getTopRegions() {
        if (topRegions == null) {
            cacheTopRegions();
        }
        return topRegions;
    }

    private void cacheTopRegions() {
        // Keeps the regions whose parent list is empty.
        topRegions = new ArrayList<>();
        Collection<RegionInfo> regionsList = this.regions.values();
        for (RegionInfo region : regionsList) {
            if (region.getParents().size() == 0) {
                topRegions.add(region);
            }
        }
    }

    public void addListener(IRegionsListener listener) {
        // A listener added a second time is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IRegionsListener listener) {
        listeners.remove(listener);
    }

    private void invokeListeners() {
        // Iterates over a copy, so a listener can add or remove listeners during its callback
        // without breaking this loop.
        List<IRegionsListener> listeners = new ArrayList<>(this.listeners);
        for (IRegionsListener listener : listeners) {
            listener.onRegionChanges();
        }
    }

    /**
     * Asks the server for the regions now, whatever was asked before.
     */
    public void updateRegions() {
        updateRegions(true);
    }

    /**
     * force only sets the pending flag and never clears it. A request is sent only while
     * connected; if called offline with force true, the flag stays set and the next
     * connectionChanged sends the request.
     */
    private void updateRegions(boolean force) {
        updateRegions |= force;
        if (client.isConnected() && updateRegions) {
            RegionCommand.getAllRegionsCommand(version).send();
            updateRegions = false;
        }
    }

    public boolean isAvailable() {
        // True once any region is loaded, whether from RegionsDB or from the server.
        return regions.size() > 0;
    }

    @Override
    public int compareRegions(RegionInfo first, RegionInfo second) {
        return comparator.compare(first, second);
    }

    private int compareRegionNames(RegionInfo first, RegionInfo second) {
        return this.getRegionName(first.getCode(), true).compareTo(getRegionName(second.getCode(), true));
    }

    @Override
    public void sortRegionsByName(@NotNull List<? extends RegionInfo> list) {
        Collections.sort(list, comparator);
    }

    public boolean isRegionsFullyDownloaded() {
        // Returns the processor's current value, which is false until setNewRegions runs.
        return fullyDownloaded.getValue();
    }

    @NotNull
    @Override
    public Flowable<Boolean> isRegionsLoaded() {
        return fullyDownloaded;
    }

    @Override
    public void connectionChanged(boolean connected) {
        // Passes false, so a connection event sends a request only if one is already pending.
        updateRegions(false);
    }

    @NotNull
    @Override
    public Flowable<RegionInfo> getDetectedRegionFlow() {
        return detectedRegionProcessor;
    }

    public String getDetectedRegionCode() {
        return detectedRegionCode;
    }

    public Long getDetectedRegionPhoneLength() {
        return detectedRegionPhoneLength;
    }

    public String getDetectedRegionPrefix() {
        return detectedRegionPrefix;
    }

    /**
     * Stores the geo data, then emits the matching known region or, when the code is not in the
     * map, a placeholder COUNTRY built from the given code, prefix and length. Listeners are
     * called afterwards.
     */
    public void setDetectedRegionData(String detectedRegionCode, String regionPrefix, Long phoneNumberLength) {
        this.detectedRegionCode = detectedRegionCode;
        this.detectedRegionPhoneLength = phoneNumberLength;
        this.detectedRegionPrefix = regionPrefix;

        RegionInfo existing = regions.get(this.detectedRegionCode);
        if (existing == null) {
            RegionInfo detected = new RegionInfo(this.detectedRegionCode, detectedRegionPrefix, null, this.detectedRegionPhoneLength, false, false, RegionInfo.RegionType.COUNTRY, null);
            detectedRegionProcessor.onNext(detected);
        } else {
            detectedRegionProcessor.onNext(existing);
        }

        invokeListeners();
    }

    @Override
    public void destroy() {
        // Both processors complete, so current subscribers receive onComplete and emit nothing
        // more.
        fullyDownloaded.onComplete();
        detectedRegionProcessor.onComplete();
    }

    public String getCountryCodeByPhonePrefix(String countryPhonePrefix) {
        // Returns the first COUNTRY whose phone prefix equals the argument; HashMap order decides
        // which one wins if several match. Returns null when there is no match.
        for (RegionInfo regionInfo : regions.values()) {
            if (regionInfo.getRegionType() == RegionInfo.RegionType.COUNTRY && regionInfo.getPhonePrefix().equals(countryPhonePrefix)) {
                return regionInfo.getCode();
            }
        }

        return null;
    }

    public boolean isUserRegionChangedAndHasChild() {
        UserInfo currentUser = Components.getCurrentUser();
        // Returns false when there is no current user or when no server list has been applied yet.
        if (currentUser == null) return false;
        String userRegionCode = currentUser.getRegionId();
        List<RegionInfo> regionInfoList = this.getChangedRegions();
        if (regionInfoList == null) return false;
        RegionInfo region = getRegion(userRegionCode);
        return regionInfoList.contains(region) && region.hasChild();
    }

    /**
     * Matches by case-sensitive substring of the full localized name (useShortVersion false) and
     * returns the first hit in map iteration order, or null.
     */
    @Nullable
    public RegionInfo findRegionByName(String name) {
        List<RegionInfo> regions = getRegions();
        for (RegionInfo region : regions) {
            String regionName = getRegionName(region.getCode(), false);
            if (regionName.contains(name)) {
                return region;
            }
        }
        return null;
    }
}
