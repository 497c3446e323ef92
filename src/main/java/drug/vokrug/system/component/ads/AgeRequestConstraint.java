/*
 * Holds an age range read from JSON config, defaulting to 0 through 150.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.config.IJsonConfig;

public class AgeRequestConstraint implements IJsonConfig {
    public int low = 0;
    public int top = 150;

    @Override
    public boolean validate() {
        // Equal bounds are rejected, so low 18 with top 18 fails validation.
        return this.top > this.low;
    }
}
