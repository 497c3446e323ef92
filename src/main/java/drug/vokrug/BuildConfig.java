package drug.vokrug;

/**
 * Build constants of the app: release build of the "dgvg" language flavor distributed through the
 * market (the values BuildInfoProviderImpl reports), so neither FRIM nor DIRECT_APK is set.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "drug.vokrug";
  public static final int VERSION_CODE = 2207;
  public static final String VERSION_NAME = "5.6.2";
  // FRIM language flavor (LangFlavor.FRIM); this build is "dgvg".
  public static final boolean FRIM = false;
  // Direct APK distribution (DistributionFlavor.DIRECT); this build is "market".
  public static final boolean DIRECT_APK = false;
}
