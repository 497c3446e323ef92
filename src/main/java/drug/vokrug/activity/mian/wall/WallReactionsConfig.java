/*
 * Holds the JSON-loaded settings for the wall reaction badges: where they apply, whether repeated
 * clicks are blocked, and the alpha, fraction and minimum downvote values for negative messages.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

/**
 * Настройки плашек с реакциями для сообщений стены
 */
public class WallReactionsConfig implements IJsonConfig {
    boolean enabledForAll;
    List<String> enabledRegions;

    boolean forbidMultipleClicks;
    float commonNegativeAlpha;
    float commonNegativeFraction;
    float myNegativeAlpha;
    int commonNegativeMinDownvotes;

    /**
     * enabledForAll wins outright; a null region list then means no region is enabled.
     */
    public boolean isEnabled(String region) {
        return enabledForAll || (enabledRegions != null && enabledRegions.contains(region));
    }

    @Override
    public boolean validate() {
        // No field is checked, so any parsed JSON is accepted as is.
        return true;
    }
}
