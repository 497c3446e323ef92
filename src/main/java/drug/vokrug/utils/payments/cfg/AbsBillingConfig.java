/*
 * Holds the settings shared by a billing entry: its enabled flag, its name, and four region and
 * operator lists that start empty and are filled in place after construction.
 */
package drug.vokrug.utils.payments.cfg;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBillingConfig {
    public final boolean enabled;
    public final String name;

    public final List<String> enabledRegions = new ArrayList<>();
    public final List<String> disabledRegions = new ArrayList<>();
    public final List<String> enabledOperators = new ArrayList<>();
    public final List<String> disabledOperators = new ArrayList<>();

    public AbsBillingConfig(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
