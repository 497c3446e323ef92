/*
 * Keeps localization strings downloaded from the server for one language in SharedPreferences. One
 * shared file holds the pack list and the pack versions, and each pack has its own file per
 * language holding its key-value pairs. The constructor reloads every listed pack into the
 * in-memory values map. updateCache unpacks a gzip download into both memory and the pack's file,
 * setPackVersion records a version, and updatePackList drops packs that are no longer listed.
 * Every per-language call must pass the language given at construction.
 */
package drug.vokrug.l10n;

import android.content.Context;
import android.content.SharedPreferences;

import drug.vokrug.crash.CrashCollector;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class CacheBundle extends LocalizationBundle {

    private static final String L10N_BUNDLE_PREFS = "drug.vokrug.l10nCache";

    private static final String PACK_LIST_PREF_NAME = "packList";
    private static final String PACK_NAME_SEPARATOR = ";";

    private final Context context;
    private final String language;
    private final SharedPreferences prefs;
    // Кэш SharedPreferences пакетов. Мапа имя пакета -> префы
    private final Map<String, SharedPreferences> packPrefs = new HashMap<>();
    // Версии пакетов локалицации. Мапа имя пакета -> версия.
    private final Map<String, Long> packVersion = new HashMap<>();

    /**
     * Each pack's stored keys are loaded through addValue, so a key present in two packs keeps the
     * value of the pack listed later.
     */
    public CacheBundle(Context context, String language) {
        this.context = context;
        this.language = language;
        prefs = context.getSharedPreferences(L10N_BUNDLE_PREFS, Context.MODE_PRIVATE);
        String[] packNames = prefs.getString(PACK_LIST_PREF_NAME, "").split(PACK_NAME_SEPARATOR);
        for (String packName : packNames) {
            SharedPreferences pPrefs = context.getSharedPreferences(getPrefsName(packName), Context.MODE_PRIVATE);
            Set<String> keys = pPrefs.getAll().keySet();
            for (String key : keys) {
                addValue(key, pPrefs.getString(key, ""));
            }
            packPrefs.put(packName, pPrefs);
            // Versions sit in the shared prefs under the bare pack name, not per language. A
            // missing version, or a pack with nothing cached for this language, reads as 0.
            packVersion.put(packName, keys.isEmpty() ? 0 : prefs.getLong(packName, 0));
        }
    }

    /**
     * Guards every per-language public call so the instance only reads and writes its own
     * language's files; any other language throws IllegalArgumentException.
     */
    private void checkLanguage(String language) {
        if (!this.language.equals(language)) {
            throw new IllegalArgumentException("Illegal language change!");
        }
    }

    /**
     * For pack "changes" and language "ru" this gives "drug.vokrug.l10nCache.changes.ru".
     */
    private String getPrefsName(String packName) {
        return L10N_BUNDLE_PREFS + "." + packName + "." + language;
    }

    public long getPackVersion(String language, String pack) {
        checkLanguage(language);
        Long version = packVersion.get(pack);
        // A pack that was never loaded or set reports version 0.
        return version == null ? 0 : version;
    }

    public void setPackVersion(String language, String pack, long version) {
        checkLanguage(language);
        prefs.edit().putLong(pack, version).apply();
        packVersion.put(pack, version);
    }

    public boolean updateCache(String language, String pack, byte[] data) {
        checkLanguage(language);
        // An empty payload or a single zero byte counts as no data and returns false, so the
        // caller keeps the old version.
        if (data.length == 0 || data.length == 1 && data[0] == 0) {
            return false;
        }
        boolean updated = false;
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        try {
            GZIPInputStream gStream = new GZIPInputStream(inputStream);
            Map<String, String> result = parseL10n(gStream);
            // Parsed entries overwrite same-named keys in memory first and are then persisted;
            // keys absent from this download stay as they were.
            values.putAll(result);
            SharedPreferences pPrefs = packPrefs.get(pack);
            if (pPrefs == null) {
                pPrefs = context.getSharedPreferences(getPrefsName(pack), Context.MODE_PRIVATE);
                packPrefs.put(pack, pPrefs);
            }
            SharedPreferences.Editor editor = pPrefs.edit();
            for (Map.Entry<String, String> entry : result.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
            updated = true;
            gStream.close();
        } catch (IOException e) {
            // Any IOException, such as a payload that is not valid gzip, is logged and the method
            // returns false.
            CrashCollector.logException(e);
        }
        return updated;
    }

    public void updatePackList(String[] newList) {
        HashSet<String> removePacks = new HashSet<>();
        List<String> newPacks = Arrays.asList(newList);
        // Names present in the cache map but missing from newList are collected first, so the map
        // is not changed while it is being iterated.
        Set<String> oldPacks = packPrefs.keySet();
        // Составляем список пакетов для удаления
        for (String packName : oldPacks) {
            if (!newPacks.contains(packName)) {
                removePacks.add(packName);
            }
        }
        // Удаляем неактуальные пакеты
        for (String packName : removePacks) {
            SharedPreferences pPrefs = packPrefs.get(packName);
            pPrefs.edit().clear().apply();
            packPrefs.remove(packName);
        }
        StringBuilder builder = new StringBuilder();
        for (String packName : newList) {
            builder.append(PACK_NAME_SEPARATOR).append(packName);
        }
        // Each name gets a leading separator that is then cut off: ["a", "b"] builds ";a;b" and
        // stores "a;b".
        String listString = builder.length() > 0 ? builder.substring(PACK_NAME_SEPARATOR.length()) : "";
        prefs.edit().putString(PACK_LIST_PREF_NAME, listString).apply();
    }
}
