package drug.vokrug;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Languages of the localization packs built into the app (LocalBundle reads them as raw
 * resources l10n_android__PACKgzip_LANGUAGE). Localization offers these languages, less English
 * outside FRIM builds.
 */
public final class S {
    /**
     * Unmodifiable at runtime. Each language here needs a matching built-in raw pack.
     */
    public static final List<String> LANGUAGE_LIST = Collections.unmodifiableList(Arrays.asList("ru", "en"));

    private S() {
    }
}
