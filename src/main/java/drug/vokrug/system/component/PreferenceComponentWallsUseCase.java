/*
 * Keeps the user's enabled wall regions in a thread-safe list and persists them as a comma-joined
 * string in SharedPreferences. The same string is sent to the server through a settings command.
 * The user's home region and country are treated as untouchable, and other enabled regions count
 * as guest walls. Enabling a guest wall can evict the last enabled guest, and each single enable
 * or disable posts a WallChangedEvent on the UI bus. Stored and server strings both pass through
 * setEnabledWalls, which trims them with filterWall before keeping them.
 */
package drug.vokrug.system.component;

import android.content.SharedPreferences;
import androidx.annotation.NonNull;

import drug.vokrug.L10n;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.WallChangedEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.RegionInfo;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.utils.crash.CrashCollector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class PreferenceComponentWallsUseCase {

    private static final int MAX_WALLS = 3;
    private static final String WALL_PREF_NAME = "drug.vokrug.preferences.enabledWalls";
    private static final String EMPTY_WALL = "";

    private final SharedPreferences preferences;

    /**
     * Set only when a wall list comes from the server, and never reset afterwards.
     */
    private boolean wallsReceived;

    /**
     * The copy-on-write list lets Rx callbacks on other threads iterate while walls are added or
     * removed. List order matters, because getCurrentGuestWallCandidate picks the last guest
     * entry.
     */
    private final List<String> enabledWalls = new CopyOnWriteArrayList<>();

    PreferenceComponentWallsUseCase(SharedPreferences preferences) {
        this.preferences = preferences;

        // Passing false means a normalized result is only rewritten to prefs, not sent to the
        // server. With no user yet, every filter region is empty, so the first three stored
        // entries are kept.
        String walls = preferences.getString(WALL_PREF_NAME, EMPTY_WALL);
        setEnabledWalls(walls, false);
    }

    String[] getEnabledWalls() {
        // Walls whose region is unknown or has lost its wall are dropped before copying, which can
        // post disable events and save.
        checkWallsOnAvailability();
        return enabledWalls.toArray(new String[enabledWalls.size()]);
    }

    void switchWall(String region) {
        if (isWallEnabled(region)) {
            disableWall(region);
        } else {
            enableWall(region);
        }
    }

    void enableAllWalls() {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return;
        }

        // Starts from the untouchable home region and country, plus the currently enabled guest
        // wall if there is one.
        final List<String> walls = getUntouchableRegions(user);
        String guestRegion = getCurrentGuestWallCandidate(user);
        if (!guestRegion.isEmpty()) {
            walls.add(guestRegion);
        }

        final String finalGuestRegion = guestRegion;
        RegionsComponent regionsComponent = Components.getRegionsComponent();
        // Looks among the home region's children for one whose localized long name matches the
        // user's city. At most one match arrives; it replaces the kept guest wall or is appended.
        getWallByName(user.getCity(), regionsComponent.getChildrenRegions(user.getRegionId()))
                .subscribe(info -> {
                    if (!finalGuestRegion.isEmpty()) {
                        walls.set(walls.indexOf(finalGuestRegion), info.getCode());
                    } else {
                        walls.add(info.getCode());
                    }
                }, CrashCollector::logException, () -> {
                    // The completion callback also runs when no city matches, so the list is
                    // stored either way. If an error comes first, it does not run and nothing
                    // changes.
                    enabledWalls.clear();
                    enabledWalls.addAll(walls);

                    saveWalls();
                    // Every resulting wall gets an enabled event on the main thread, including
                    // walls that were already enabled.
                    Observable.fromIterable(walls)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(r -> EventBus.instance.postUI(new WallChangedEvent(r, true)),
                                    RxUtils.LOG_THROWABLE);
                });
    }

    void enableWall(String region) {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return;
        }

        if (isWallEnabled(region)) {
            return;
        }

        // If the guest slot is full, the last enabled guest is removed first so the new region
        // takes its place. That removal posts no event of its own.
        if (isGuestRegion(region, user) && !isCanAddGuestRegion(user)) {
            String toRemove = getCurrentGuestWallCandidate(user);
            if (!toRemove.isEmpty()) {
                enabledWalls.remove(toRemove);
            }
        }

        // Hard cap: with three walls already enabled nothing is added, even an untouchable region.
        if (enabledWalls.size() >= getMaxWalls()) {
            return;
        }

        addWallAndSave(region);
    }

    void disableWall(String region) {
        if (!isWallEnabled(region)) {
            return;
        }

        enabledWalls.remove(region);
        saveWalls();
        EventBus.instance.postUI(new WallChangedEvent(region, false));
    }

    void setEnabledWalls(String walls, boolean fromServer) {
        if (fromServer) {
            setWallsReceived();
        }

        List<String> tmpWalls = new ArrayList<>();
        // Example: "RU,,x" splits to [RU, "", x], and remove drops only the first empty string
        // while flagging the input as changed. An empty input splits to [""] and is flagged the
        // same way.
        tmpWalls.addAll(Arrays.asList(walls.split(",")));
        boolean emptyWall = tmpWalls.remove(EMPTY_WALL);
        List<String> srcWalls = new ArrayList<>(tmpWalls);

        final List<String> filteredWalls = new ArrayList<>();
        CurrentUserInfo user = Components.getCurrentUser();
        // Filter order takes the country, then the home region (an empty region when the user has
        // no common wall), then the first remaining entry. Trace: "a,RU,b" with country RU, home
        // msk and a common wall keeps RU, skips the absent msk, then takes a, giving [RU, a].
        filterWall(tmpWalls, filteredWalls, defaultMainRegion(user));
        filterWall(tmpWalls, filteredWalls, defaultHomeRegion(user));
        filterWall(tmpWalls, filteredWalls, EMPTY_WALL);

        // Changes are judged ignoring order. Only a changed list from the server is sent back;
        // otherwise the list is just stored locally.
        boolean changed = !equalLists(srcWalls, filteredWalls) || emptyWall;
        enabledWalls.clear();
        enabledWalls.addAll(filteredWalls);

        if (changed && fromServer) {
            saveWalls();
        } else {
            saveWallsToPrefs();
        }
    }

    boolean isWallEnabled(String region) {
        return enabledWalls.contains(region);
    }

    boolean isWallsReceived() {
        return wallsReceived;
    }

    void enableGuestWallByRegionName() {
        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return;
        }

        RegionsComponent regionsComponent = Components.getRegionsComponent();
        // Searches all regions, not only the home region's children, and subscribes on the
        // computation scheduler, so enableWall runs off the main thread.
        getWallByName(user.getCity(), regionsComponent.getRegions())
                .subscribeOn(Schedulers.computation())
                .subscribe(info -> {
                            enableWall(info.getCode());
                        }
                        , RxUtils.LOG_THROWABLE);
    }

    private boolean isCanAddGuestRegion(CurrentUserInfo user) {
        List<String> regions = getUntouchableRegions(user);

        int guestRegions = 0;
        for (String region : enabledWalls) {
            if (!regions.contains(region)) {
                guestRegions++;
            }
        }

        // Guest slots equal max walls minus reserved untouchable slots. With a common wall, 3 - 2
        // = 1, so a guest fits only when none is enabled; without one, 3 - 1 = 2.
        return guestRegions < getMaxWalls() - (isOnlyOneUntouchableWall(user) ? 1 : 2);
    }

    private void checkWallsOnAvailability() {
        RegionsComponent regionsComponent = Components.getRegionsComponent();
        // Without region data nothing can be checked, so the list is kept as is.
        if (!regionsComponent.isAvailable()) {
            return;
        }

        // Candidates are collected first and then disabled one at a time, so each removal saves
        // and posts its own disable event.
        List<String> walls = new ArrayList<>();
        for (String item : enabledWalls) {
            RegionInfo region = regionsComponent.getRegion(item);
            if (region == null || !region.isWallAvailable()) {
                walls.add(item);
            }
        }
        for (String item : walls) {
            disableWall(item);
        }
    }

    private boolean isGuestRegion(String region, CurrentUserInfo user) {
        return !getUntouchableRegions(user).contains(region);
    }

    @NonNull
    private List<String> getUntouchableRegions(CurrentUserInfo user) {
        final List<String> regions = new ArrayList<>();
        regions.add(user.getRegionId());
        if (!regions.contains(user.getCountry())) {
            regions.add(user.getCountry());
        }
        return regions;
    }

    private String getCurrentGuestWallCandidate(CurrentUserInfo user) {
        final List<String> untouchableRegions = getUntouchableRegions(user);
        String res = "";
        // Returns the last enabled non-untouchable wall in list order, or an empty string when
        // there is none.
        for (String region : enabledWalls) {
            if (!untouchableRegions.contains(region)) {
                res = region;
            }
        }
        return res;
    }

    private void addWallAndSave(String region) {
        enabledWalls.add(region);
        saveWalls();
        EventBus.instance.postUI(new WallChangedEvent(region, true));
    }

    private Observable<RegionInfo> getWallByName(String cityName, List<RegionInfo> regions) {
        // The city match ignores case and compares against the localized long name. Only regions
        // with a wall qualify, and only the first one is emitted.
        return Observable.fromIterable(regions)
                .filter(region -> L10n.localize(region.getLongNameL10nKey()).equalsIgnoreCase(cityName))
                .filter(region -> region.isWallAvailable())
                .take(1);
    }

    private String getServerFormattedWalls() {
        final StringBuilder sb = new StringBuilder();
        if (enabledWalls.size() == 0) {
            return sb.toString();
        }
        // Example: [RU, msk] builds "RU,msk," and the trailing comma is cut off. An empty list
        // returned the empty string above.
        for (String region : enabledWalls) {
            sb.append(region);
            sb.append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }

    private void saveWalls() {
        // Sends the joined list as setting 10, then mirrors the same string into preferences.
        new SendSettingToServerCommand(10, getServerFormattedWalls()).send();
        saveWallsToPrefs();
    }

    private void saveWallsToPrefs() {
        preferences.edit().putString(WALL_PREF_NAME, getServerFormattedWalls()).apply();
    }

    private void filterWall(List<String> srcWall, List<String> dstWall, String region) {
        // Moves one entry from src to dst: the given region if present, or, for an empty region,
        // the first remaining entry. Nothing happens once src is empty.
        if (srcWall.size() > 0) {
            if (!region.isEmpty()) {
                if (srcWall.contains(region)) {
                    dstWall.add(region);
                    srcWall.remove(region);
                }
            } else {
                String first = srcWall.get(0);
                srcWall.remove(first);
                dstWall.add(first);
            }
        }
    }

    private boolean equalLists(List<String> a, List<String> b) {
        // Order-insensitive comparison through sorted copies, which leaves the inputs untouched;
        // duplicates still count toward the sizes.
        if (a.size() != b.size()) {
            return false;
        }
        List<String> copyA = new ArrayList<>(a);
        ArrayList<String> copyB = new ArrayList<>(b);
        Collections.sort(copyA);
        Collections.sort(copyB);
        return copyA.equals(copyB);
    }

    private String defaultMainRegion(CurrentUserInfo user) {
        return user != null ? user.getCountry() : EMPTY_WALL;
    }

    private String defaultHomeRegion(CurrentUserInfo user) {
        if (user != null) {
            return isOnlyOneUntouchableWall(user) ? EMPTY_WALL : user.getRegionId();
        } else {
            return EMPTY_WALL;
        }
    }

    /**
     * True when a user exists without a common wall. This reserves only one slot in
     * isCanAddGuestRegion and drops the home region from setEnabledWalls filtering.
     */
    private boolean isOnlyOneUntouchableWall(CurrentUserInfo user) {
        return user != null && !user.useCommonWall();
    }


    int getMaxWalls() {
        return MAX_WALLS;
    }

    private void setWallsReceived() {
        wallsReceived = true;
    }
}
