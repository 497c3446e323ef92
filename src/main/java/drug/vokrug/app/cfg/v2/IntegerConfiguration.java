/*
 * Bundles an IConfig source, a lookup key and an integer fallback value into one immutable holder,
 * with all three fixed at construction.
 */
package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

import org.jetbrains.annotations.NotNull;

public class IntegerConfiguration {

    @NotNull
    private final IConfig cfg;
    @NotNull
    private final String key;
    private final int defaultValue;

    public IntegerConfiguration(@NotNull IConfig cfg, @NotNull String key, int defaultValue) {
        this.cfg = cfg;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
