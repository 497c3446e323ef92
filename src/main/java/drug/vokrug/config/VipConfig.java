/*
 * Holds VIP settings read from JSON and picks which FragmentType to show for a named zone and
 * feature. Each get...Type method looks up the zone, falling back to a default zone built from the
 * top-level fields. It then takes the first non-null of four strings: the zone's feature value,
 * the zone's defaultValue, the default zone's feature value and the default zone's defaultValue.
 * If all four are null the result is ACTIVITY. The default zone is built on first use and reused
 * after that.
 */
package drug.vokrug.config;

import java.util.Map;

public class VipConfig implements IJsonConfig {
    public static final String DEFAULT_VALUE = "defaultValue";

    public boolean enabled;
    public String fastSubscriptionIdentifier;
    public String defaultSubscriptionInShowcase;
    public boolean highlightOnlyForVip;
    public Map<String, Zone> zones;
    /**
     * Set lazily by getDefaultZone and never rebuilt, so changes to the top-level fields after the
     * first lookup do not reach it.
     */
    private Zone defaultZone = null;

    /**
     * Scans in array order and stops at the first non-null entry, so earlier entries win. Example:
     * for {null, "a", "b", null} it parses "a" and never looks at "b". An all-null array falls
     * through to ACTIVITY.
     */
    private FragmentType getValueByPriority(String[] values) {
        for (String value : values) {
            if (value != null) {
                return FragmentType.parse(value);
            }
        }
        return FragmentType.ACTIVITY;
    }

    /**
     * A name with no entry, or one mapped to null, yields the default zone, so this never returns
     * null.
     */
    private Zone getZone(String zoneName) {
        Zone vipAction = zones.get(zoneName);

        if (vipAction == null) {
            return getDefaultZone();
        }
        return vipAction;
    }

    /**
     * Top-level per-feature values; they take effect only through the default zone that
     * getDefaultZone copies them into.
     */
    private String searchInvisible;
    private String guestInvisible;
    private String wallAd;
    private String searchAd;
    private String eventAd;
    private String banner;
    private String settings;
    private String stickers;

    private String defaultValue;

    /**
     * Example: a zone with banner null and defaultValue "x" resolves from "x" even if the
     * top-level banner is set, because the zone's own default ranks above the global feature
     * value.
     */
    public FragmentType getBannerType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.banner,
                zone.defaultValue,
                getDefaultZone().banner,
                getDefaultZone().defaultValue
        });
    }

    /**
     * Copies each top-level feature field except stickers, which Zone has no field for.
     */
    public Zone getDefaultZone() {
        if (defaultZone == null) {
            defaultZone = new Zone();
            defaultZone.searchInvisible = searchInvisible;
            defaultZone.guestInvisible = guestInvisible;
            defaultZone.wallAd = wallAd;
            defaultZone.searchAd = searchAd;
            defaultZone.eventAd = eventAd;
            defaultZone.settings = settings;
            defaultZone.banner = banner;
            defaultZone.defaultValue = defaultValue;
        }
        return defaultZone;
    }

    public FragmentType getEventAdType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.eventAd,
                zone.defaultValue,
                getDefaultZone().eventAd,
                getDefaultZone().defaultValue
        });
    }

    public FragmentType getGuestInvisibleType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.guestInvisible,
                zone.defaultValue,
                getDefaultZone().guestInvisible,
                getDefaultZone().defaultValue
        });
    }

    public FragmentType getSearchAdType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.searchAd,
                zone.defaultValue,
                getDefaultZone().searchAd,
                getDefaultZone().defaultValue
        });
    }

    public FragmentType getSearchInvisibleType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.searchInvisible,
                zone.defaultValue,
                getDefaultZone().searchInvisible,
                getDefaultZone().defaultValue
        });
    }

    public FragmentType getSettingsType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.settings,
                zone.defaultValue,
                getDefaultZone().settings,
                getDefaultZone().defaultValue
        });
    }

    public FragmentType getStickersType(String zoneName) {
        Zone zone = getZone(zoneName);
        // Zones carry no stickers value, so only the default values decide
        return getValueByPriority(new String[] {
                null,
                zone.defaultValue,
                null,
                getDefaultZone().defaultValue
        });
    }

    /**
     * Same four-step order as the other lookups, using the wallAd values.
     */
    public FragmentType getWallAdType(String zoneName) {
        Zone zone = getZone(zoneName);
        return getValueByPriority(new String[] {
                zone.wallAd,
                zone.defaultValue,
                getDefaultZone().wallAd,
                getDefaultZone().defaultValue
        });
    }

    /**
     * Accepts every config without checking any field.
     */
    @Override
    public boolean validate() {
        return true;
    }

    /**
     * Result type of the zone lookups; ACTIVITY is also the value returned when no string is
     * found.
     */
    public enum FragmentType {
        ACTIVITY, PROMO;

        public static FragmentType parse(String string) {
            return ACTIVITY;
        }
    }

    /**
     * Non-static inner class, so each Zone keeps a reference to the VipConfig that created it. A
     * null field means "not set" and defers to the next value in the lookup order.
     */
    public class Zone implements IJsonConfig {
        public String searchInvisible;
        public String guestInvisible;
        public String wallAd;
        public String searchAd;
        public String eventAd;
        public String banner;
        public String settings;

        public String defaultValue;

        @Override
        public boolean validate() {
            return true;
        }
    }
}
