/*
 * Photo wall settings, adding nothing beyond its RegionalExperimentConfig parent.
 */
package drug.vokrug.activity.mian.wall.photowall;

import drug.vokrug.system.config.RegionalExperimentConfig;

public class PhotoWallConfig extends RegionalExperimentConfig {
	
}
