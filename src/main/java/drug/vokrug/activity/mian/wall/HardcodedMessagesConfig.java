/*
 * Adds no fields or behavior to RegionalExperimentConfig.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.system.config.RegionalExperimentConfig;

public class HardcodedMessagesConfig extends RegionalExperimentConfig {
}
