/*
 * Loads the localization packs bundled with the app for one language from raw resources into the
 * shared values map, once, in the constructor.
 */
package drug.vokrug.l10n;

import android.content.Context;
import android.content.res.Resources;

import drug.vokrug.crash.CrashCollector;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class LocalBundle extends LocalizationBundle {

    /**
     * Список локальных пакетов, включаемых в apk, ВАЖЕН ПОРЯДОК!!!
     */
    private static final String[] LOCAL_PACKS = new String[]{"presents", "regions", "full", "badges", "notice_templates", "complaints"};

    public LocalBundle(Context context, String language) {
        String loc;
        for (String pack : LOCAL_PACKS) {
            InputStream rawResource = null;
            try {
                loc = getFileName(pack, language);
                Resources resources = context.getResources();
                // The resource is looked up by name at runtime, so the name built from pack and
                // language must match a file under res/raw.
                int resourceId = resources.getIdentifier(loc, "raw", context.getPackageName());
                rawResource = resources.openRawResource(resourceId);
                Map<String, String> bundle = parseL10n(rawResource);
                // Packs are merged with putAll in list order, so a key in a later pack overrides
                // the same key from an earlier one.
                values.putAll(bundle);
            } catch (IOException e) {
                // A pack that fails to read is logged and skipped, and the packs after it still
                // load.
                CrashCollector.logException(e);
            } finally {
                if (rawResource != null) {
                    try {
                        rawResource.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
    }

    /** Возвращает полное имя ресурса с учетом языка. */
    private String getFileName(String pack, String language) {
        // For pack "full" and language "ru" this gives "l10n_android__fullgzip_ru".
        return "l10n_android__" + pack + "gzip_" + language;
    }
}
