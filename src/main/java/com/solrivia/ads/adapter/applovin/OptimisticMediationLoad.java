package com.solrivia.ads.adapter.applovin;

/**
 * Decides when a load is reported to AppLovin as won. With the optimistic-load flag on, the win is
 * reported as soon as the bid succeeds; otherwise only once the creative has loaded.
 */
final class OptimisticMediationLoad {

    private OptimisticMediationLoad() {
    }

    /**
     * For a given flag value, exactly one of this and onCreativeLoaded runs reportWin. A load that
     * reaches both reports its win once.
     */
    static void onBidSuccess(final boolean isOptimisticLoad, final Runnable reportWin) {
        if (isOptimisticLoad) {
            reportWin.run();
        }
    }

    static void onCreativeLoaded(final boolean isOptimisticLoad, final Runnable reportWin) {
        if (!isOptimisticLoad) {
            reportWin.run();
        }
    }

    /** A remote flag counts as on when its value is "true" or "1" (case ignored, spaces trimmed). */
    static boolean isFlagEnabled(final String value) {
        if (value == null) {
            return false;
        }
        final String trimmed = value.trim();
        // " TRUE " and "1" count as on; "yes", "on" and "2" do not.
        return "true".equalsIgnoreCase(trimmed) || "1".equals(trimmed);
    }
}
