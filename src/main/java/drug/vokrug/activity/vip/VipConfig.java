/*
 * Chooses, per zone and per entry point, whether the VIP offer opens as a full activity or a
 * promo. Each get*Type looks up the zone by id and falls back to the top-level values, which are
 * wrapped as a default zone. It then walks a fixed priority list: the zone's own key, the zone's
 * defaultValue, the top-level key, then the top-level defaultValue. When all four are null the
 * result is ACTIVITY.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.system.IJsonConfig;

import java.util.Map;

public class VipConfig implements IJsonConfig {

  public static final String DEFAULT_VALUE = "defaultValue";

  /**
   * Top-level values; getDefaultZone copies them into a zone object.
   */
  private String eventAd;
  private String wallAd;
  private String searchAd;
  private String searchInvisible;
  private String guestInvisible;
  private String settings;
  private String banner;
  private String stickers;
  private String defaultValue;

  /**
   * Keyed by zone id; the launcher passes the current user's region id.
   */
  Map<String, VipZone> zones;
  private VipZone defaultZone = null;
  public boolean enabled;
  public boolean highlightOnlyForVip;
  public String defaultSubscriptionInShowcase;
  public String fastSubscriptionIdentifier;

  /**
   * Built on first call and cached, so later changes to the top-level fields are not seen.
   */
  public VipZone getDefaultZone() {
    if (defaultZone == null) {
      defaultZone = new VipZone();
      defaultZone.searchInvisible = this.searchInvisible;
      defaultZone.guestInvisible = this.guestInvisible;
      defaultZone.wallAd = this.wallAd;
      defaultZone.searchAd = this.searchAd;
      defaultZone.eventAd = this.eventAd;
      defaultZone.settings = this.settings;
      defaultZone.banner = this.banner;
      defaultZone.defaultValue = this.defaultValue;
    }
    return defaultZone;
  }

  public FragmentType getSearchInvisibleType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.searchInvisible, zone.defaultValue, getDefaultZone().searchInvisible, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getGuestInvisibleType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.guestInvisible, zone.defaultValue, getDefaultZone().guestInvisible, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getWallAdType(String zoneId) {
    VipZone zone = getZone(zoneId);
    // Example: a zone with wallAd null and defaultValue "promo", under a top-level wallAd of
    // "activity", gives PROMO, because the zone's defaultValue outranks the top-level key.
    String[] values = {zone.wallAd, zone.defaultValue, getDefaultZone().wallAd, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getSearchAdType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.searchAd, zone.defaultValue, getDefaultZone().searchAd, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getEventAdType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.eventAd, zone.defaultValue, getDefaultZone().eventAd, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getSettingsType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.settings, zone.defaultValue, getDefaultZone().settings, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getBannerType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.banner, zone.defaultValue, getDefaultZone().banner, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  public FragmentType getStickersType(String zoneId) {
    VipZone zone = getZone(zoneId);
    String[] values = {zone.stickers, zone.defaultValue, getDefaultZone().stickers, getDefaultZone().defaultValue};
    return getValueByPriority(values);
  }

  private VipZone getZone(String zoneId) {
    VipZone zone = zones.get(zoneId);
    // For an unknown zone the default zone is used, so the first two priority entries repeat the
    // last two.
    if (zone == null) {
      return getDefaultZone();
    } else {
      return zone;
    }
  }

  private FragmentType getValueByPriority(String[] values) {
    // The first non-null entry decides, even when later entries disagree.
    for (String value : values) {
      if (value != null) {
        return FragmentType.parse(value);
      }
    }
    return FragmentType.ACTIVITY;
  }

  @Override
  public boolean validate() {
    return true;
  }

  private class VipZone implements IJsonConfig {

    String eventAd;
    String wallAd;
    String searchAd;
    String searchInvisible;
    String guestInvisible;
    String settings;
    String banner;
    String stickers;
    String defaultValue;

    @Override
    public boolean validate() {
      return true;
    }
  }

  public enum FragmentType {
    ACTIVITY,
    PROMO;

    public static FragmentType parse(String value) {
      // Case-insensitive, so "Activity" gives ACTIVITY; any other string, not only "promo", gives
      // PROMO.
      return value.equalsIgnoreCase(ACTIVITY.toString()) ? ACTIVITY : PROMO;
    }
  }
}
