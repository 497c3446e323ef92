/*
 * Demographic targeting read from config: a sex code and a list of ages.
 */
package drug.vokrug.system.component.ads.internal;

import drug.vokrug.config.IJsonConfig;

import java.util.Collections;
import java.util.List;

public class InternalAdDemographConfigItem implements IJsonConfig {

    public static int SEX_ANY = -1;
    public static int SEX_MALE = 1;
    public static int SEX_FEMALE = 0;

    /**
     * MAX_VALUE acts as an "unset" marker that makes validate() fail. Config must therefore give a
     * sex explicitly, using SEX_ANY (-1) when no sex filter is intended.
     */
    int sex = Integer.MAX_VALUE;
    List<Integer> age = Collections.emptyList();

    @Override
    public boolean validate() {
        return sex != Integer.MAX_VALUE;
    }
}
