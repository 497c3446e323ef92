/*
 * Decides whether avatars may be preloaded for a wall region, using a static registry of pages by
 * index. Each page records its region, preload permission, visibility and the time of its last
 * visibility change. Pages are registered with addPageFragmentItem, page switches go through
 * setPageFramentVisible, and onPause and onResume record when the app was paused. isPreloadForWall
 * checks, in order, the page's own permission, the global disable flag, whether the region is
 * known, how long the app has been paused, and the visibility timing of the page and its index
 * neighbours. Timeouts from Config are in seconds.
 */
package drug.vokrug.utils;

import drug.vokrug.system.Config;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class WallPreloadAvatarManager {
    private static final String LOG_TAG = "WallPreloadAvatarManager";

    private static long lastPausedTime;
    private static boolean isPaused;

    private static Map<Integer, PageFragmentItem> pages = new HashMap<>();

    /**
     * With the disable flag off, every region gets true except one whose page disallows
     * preloading. That includes an unknown region, which arrives here as index -1.
     */
    public static boolean isPreloadForWall(@Nullable String region) {
        int item = findItem(region);
        PageFragmentItem currentItem = pages.get(item);
        PageFragmentItem prevItem = pages.get(item - 1);
        PageFragmentItem nextItem = pages.get(item + 1);
        if ((currentItem != null && !currentItem.isPreloadAllow)) {
            return false;
        }

        if (!Config.WALL_AVATAR_PRELOAD_DISABLE.getBoolean()) {
            return true;
        }

        if (item == -1) {
            // не нашли, значит не надо предзагрузку
            return false;
        }

        if (isPaused && System.currentTimeMillis() - lastPausedTime > Config.WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_PAUSED.getLong() * 1000) {
            // выключаем если приложение находится на паузе: системные диалоги например
            return false;
        }

        if (checkForItem(currentItem) || checkForNearbyItem(prevItem) || checkForNearbyItem(nextItem)) {
            return true;
        }

        return false;
    }


    /**
     * Linear scan; if two pages share a region, the map's iteration order decides which index is
     * returned.
     */
    private static int findItem(@Nullable String region) {
        if (region == null) {
            return -1;
        }

        for (Integer key : pages.keySet()) {
            PageFragmentItem item = pages.get(key);
            if (region.equals(item.region)) {
                return key;
            }
        }
        return -1;
    }

    private static boolean checkForItem(@Nullable PageFragmentItem item) {
        if (item == null) {
            return false;
        }

        // текущая страница может быть даже не видимая, но время еще не вышло
        return item.isVisible() || System.currentTimeMillis() - item.getLastVisibilityChange() < Config.WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT.getLong() * 1000;
    }

    private static boolean checkForNearbyItem(@Nullable PageFragmentItem item) {
        if (item == null) {
            return false;
        }

        // соседняя страница обязана быть видимой, чтобы пролистнуть ее мы должны ее видеть хоть чуть-чуть
        return item.isVisible() && System.currentTimeMillis() - item.getLastVisibilityChange() < Config.WALL_AVATAR_PRELOAD_DISABLE_TIMEOUT_NEARBY.getLong() * 1000;
    }

    public static void addPageFragmentItem(int index, @Nullable String region, boolean isPreloadAllow) {
        pages.put(index, new PageFragmentItem(index, region, isPreloadAllow));
    }

    /**
     * Hides every page first, so at most one page stays visible. Each page hidden here gets its
     * change time set to now, which starts its grace period in checkForItem. An unknown index
     * leaves all pages hidden.
     */
    public static void setPageFramentVisible(int index, boolean isVisible) {
        for (Integer key : pages.keySet()) {
            PageFragmentItem item = pages.get(key);
            if (item != null) {
                item.setVisible(false);
            }
        }

        if (pages.containsKey(index)) {
            pages.get(index).setVisible(isVisible);
        }
    }

    public static void onPause() {
        isPaused = true;
        lastPausedTime = System.currentTimeMillis();
    }

    public static void onResume() {
        isPaused = false;
    }


    static class PageFragmentItem {
        private boolean visible;
        private long lastVisibilityChange;
        public final int pageIndex;
        @Nullable
        public final String region;
        public final boolean isPreloadAllow;

        /**
         * The change time starts at creation, and setVisible(false) leaves it there because
         * visible already defaults to false.
         */
        PageFragmentItem(int pageIndex, @Nullable String region, boolean isPreload) {
            this.pageIndex = pageIndex;
            this.region = region;
            lastVisibilityChange = System.currentTimeMillis();
            this.isPreloadAllow = isPreload;
            setVisible(false);
        }

        /**
         * Only a real change updates the timestamp, so repeated calls keep the original time.
         */
        void setVisible(boolean visible) {
            if (this.visible == visible) {
                return;
            }

            this.visible = visible;
            lastVisibilityChange = System.currentTimeMillis();
        }

        boolean isVisible() {
            return visible;
        }

        long getLastVisibilityChange() {
            return lastVisibilityChange;
        }
    }

}
