/*
 * Resolves which language the app shows and turns localization keys into text, looking first at
 * server-downloaded strings in CacheBundle and then at strings bundled in LocalBundle. The default
 * language comes from the device locale, the supported list and a config mapping, and a saved
 * choice overrides it. Whenever the client component's processor emits true, updateNetBundles
 * downloads each network pack in chunks on the I/O scheduler, and onNetBundleChunk reassembles the
 * chunks into the cache along with their version. Text is formatted with MessageFormat, and the
 * plural and sex variants prepend extra arguments.
 */
package drug.vokrug.l10n;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.util.ICollection;

import io.reactivex.functions.Consumer;

import drug.vokrug.BuildConfig;
import drug.vokrug.ILocalization;
import drug.vokrug.IOScheduler;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.S;
import drug.vokrug.app.DVApplication;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.utils.TestsUtils;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import kotlin.Triple;

import io.reactivex.Flowable;

public class Localization implements ILocalization {

    private static final String L10N_BUNDLE_PREFS = "drug.vokrug.l10n";

    private static final String LANGUAGE_EN = "en";
    private static final String LANGUAGE_RU = "ru";
    private static final List<String> SUPPORTED_LANGUAGES;
    static {
        List<String> languages = new ArrayList<>(S.LANGUAGE_LIST);
        if (!BuildConfig.FRIM) {
            // Удалим английский из списка поддерживаемых, если нет соответствующего флага
            languages.remove(LANGUAGE_EN);
        }
        SUPPORTED_LANGUAGES = Collections.unmodifiableList(languages);
    }

    private static final String GRAMMAR_RULE_PLURAL_FORMS_KEY = "format.rule.plural";

    private static final String LANGUAGE_PREF_KEY = "language";

    // Список пакетов, которые могут скачиваться с сервера
    private static final String[] ALL_NET_L10N_PACKS = new String[]{ "changes" };

    private final String defaultLanguage;
    private final SharedPreferences prefs;
    private final IServerDataSource serverDataSource;
    private final Disposable disposable;
    private final ILocalizationBundle localBundle;
    private final CacheBundle cacheBundle;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Localization(Context context, IServerDataSource serverDataSource, ClientComponent clientComponent) {
        prefs = context.getSharedPreferences(L10N_BUNDLE_PREFS, Context.MODE_PRIVATE);
        this.serverDataSource = serverDataSource;
        JSONObject mapping = Config.LANGUAGES_MAPPING.getJsonObject();

        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale == null? LANGUAGE_EN : locale.getLanguage();
        String dLang = null;
        // Проверяем, есть в списке поддерживаемых ядра языка?
        for (String l : SUPPORTED_LANGUAGES) {
            if (l.equalsIgnoreCase(lang)) {
                dLang = l;
                break;
            }
        }
        // Не, в списке ядра языка нет, ищем в мапинге
        if (dLang == null) {
            // The first mapping key whose comma-separated list contains the device code wins: an
            // entry "ru" -> "uk,be" would turn device language "uk" into "ru". With no mapping at
            // all, the result is English whatever the build flag.
            if (mapping != null) {
                Iterator<String> keyIterator = mapping.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    String values = mapping.optString(key);
                    if (values != null) {
                        List<String> langs = Arrays.asList(values.split(","));
                        if (langs.contains(lang)) {
                            dLang = key;
                            break;
                        }
                    }
                }
            }
            else {
                dLang = LANGUAGE_EN;
            }
        }

        // Reached with null only when a mapping exists but no entry matched: FRIM builds fall back
        // to English, the rest to Russian.
        defaultLanguage = dLang == null ? (BuildConfig.FRIM? LANGUAGE_EN : LANGUAGE_RU) : dLang;

        // Both bundles are built once with the language current at this point; setLanguage later
        // only stores a preference, and CacheBundle rejects calls for any other language.
        String l = getLanguage();
        localBundle = new LocalBundle(context, l);
        cacheBundle = new CacheBundle(context, l);

        // Each true emission, observed on the I/O scheduler, starts updateNetBundles. False values
        // are dropped, and an error is logged and ends the subscription.
        Flowable observable = clientComponent.l10nUpdatePossibleProcessor.observeOn(IOScheduler.Companion.ioScheduler())
                .filter(needUpdate -> (Boolean) needUpdate);
        LambdaSubscriber subscriber = new LambdaSubscriber(needUpdate -> updateNetBundles(),
                throwable -> CrashCollector.logException((Throwable) throwable), Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    private static String format(String format, Object... args) {
        return MessageFormat.format(format, args);
    }

    private String getL10nPackKey(String lang, String pack) {
        // For pack "changes" and language "ru" the server resource key is "l10n_changesgzip_ru".
        return "l10n_".concat(pack).concat("gzip_").concat(lang);
    }

    private String getL10nValue(String key) {
        // Поиск значения сначала в значениях с сервера, затем в приложении
        String value = cacheBundle.getValue(key);
        if (value != null) {
            return value;
        }
        value = localBundle.getValue(key);
        if (value != null) {
            return value;
        }
        // A key found in neither bundle comes back as the key itself.
        return key;
    }

    /** {@inheritDoc} */
    @Override
    public boolean contains(String key) {
        return cacheBundle.contains(key) || localBundle.contains(key);
    }

    /** {@inheritDoc} */
    @Override
    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        // clear disposes every running download while leaving the container usable.
        compositeDisposable.clear();
    }

    /** {@inheritDoc} */
    @Override
    public String getLanguage() {
        // Under tests the language comes from the application's test parameters. Otherwise it is
        // the saved choice, falling back to the resolved default.
        return TestsUtils.isTest() ? DVApplication.get().getTestParams().lang
                : prefs.getString(LANGUAGE_PREF_KEY, defaultLanguage);
    }

    @Override
    public String[] getSupportedLanguages() {
        return SUPPORTED_LANGUAGES.toArray(new String[SUPPORTED_LANGUAGES.size()]);
    }

    /** {@inheritDoc} */
    @Override
    public String localize(String key) {
        return localize(key, (Object[]) null);
    }

    /** {@inheritDoc} */
    @Override
    public String localize(String key, String arg) {
        return localize(key, new Object[] { arg });
    }

    /** {@inheritDoc} */
    @Override
    public String localize(String key, Object... args) {
        // With null args the raw text is returned, so MessageFormat quoting rules, such as doubled
        // apostrophes, apply only when arguments are passed.
        String loc = getL10nValue(key);
        if (loc == null) {
            return key;
        } else if (args == null) {
            return loc;
        } else {
            return format(loc, args);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String localizePlural(String key, int n) {
        return localizePlural(key, n, null);
    }

    /** {@inheritDoc} */
    @Override
    public String localizePlural(String key, int n, Object... args) {
        if (!contains(GRAMMAR_RULE_PLURAL_FORMS_KEY)) {
            return key;
        }
        String rule = localize(GRAMMAR_RULE_PLURAL_FORMS_KEY);
        if (rule == null || rule.length() == 0) {
            return key;
        }
        String ruleIndex;
        try {
            // The rule is itself a MessageFormat pattern taking {0}=n, {1}=n%10 and {2}=n%100 and
            // printing a form index; for n=21 these are 21, 1 and 21. Values above 1000 always use
            // index 0.
            ruleIndex = n > 1000 ? "0" : format(rule, n, n % 10, n % 100);
        } catch (Exception e) {
            throw new IllegalArgumentException("Illegal grammar rule [" + GRAMMAR_RULE_PLURAL_FORMS_KEY + "]", e);
        }
        // The key's text then gets {0}=n, {1}=the form index and the caller's arguments from {2}
        // on. Integer.valueOf throws NumberFormatException if the rule printed anything but an
        // integer.
        Object[] newArgs = new Object[args == null ? 2 : args.length + 2];
        newArgs[0] = n;
        newArgs[1] = Integer.valueOf(ruleIndex);
        if (args != null) {
            System.arraycopy(args, 0, newArgs, 2, args.length);
        }
        return localize(key, newArgs);
    }

    /** {@inheritDoc} */
    @Override
    public String localizeSex(String key, boolean sex) {
        // True maps to argument 0 and false to 1, given to the text as {0}.
        return localize(key, sex ? 0 : 1);
    }

    /** {@inheritDoc} */
    @Override
    public String localizeSex(String key, boolean sex, Object... args) {
        Object[] newArgs;
        if (args == null) {
            newArgs = new Object[1];
        }
        else {
            newArgs = new Object[args.length + 1];
            // Caller arguments shift one place right so that the sex index can sit at {0}.
            System.arraycopy(args, 0, newArgs, 1, args.length);
        }
        //noinspection ConstantConditions
        newArgs[0] = sex ? 0 : 1;
        return localize(key, newArgs);
    }

    /** {@inheritDoc} */
    @Override
    public void setLanguage(String language) {
        // Only supported languages are stored; the choice is written asynchronously and read back
        // by getLanguage.
        if (!SUPPORTED_LANGUAGES.contains(language)) {
            throw new IllegalArgumentException("Setting illegal language");
        }
        prefs.edit().putString(LANGUAGE_PREF_KEY, language).apply();
    }

    /**
     * Each chunk is a Triple of total count, 1-based index and payload. version and data are
     * one-element holders shared by every chunk of one download.
     */
    private void onNetBundleChunk(final Long[] version, final byte[][] data, final String language, final String pack, Triple t) throws Exception {
        long current = (Long) t.getSecond();
        long count = (Long) t.getFirst();
        Object o = t.getThird();
        // The first chunk carries a collection with the pack version and, when present, the first
        // bytes. Later chunks are raw bytes appended to the buffer.
        if (current == 1) {
            ICollection vd = (ICollection) o;
            com.ralvilin.util.Iterator it = vd.iterator();
            version[0] = (Long) it.next();
            // A retry starts again from its first chunk, so no part of an earlier try is kept.
            data[0] = null;
            if (it.hasNext()) {
                data[0] = (byte[]) it.next();
            }
        } else {
            byte[] val = (byte[]) o;
            if (data[0] == null) {
                data[0] = new byte[0];
            }
            // Appending copies into a fresh array: a 100-byte buffer plus a 50-byte chunk becomes
            // a new 150-byte array.
            byte[] nData = new byte[data[0].length + val.length];
            System.arraycopy(data[0], 0, nData, 0, data[0].length);
            System.arraycopy(val, 0, nData, data[0].length, val.length);
            data[0] = nData;
        }
        // The cache is updated only after the last chunk and only if some bytes were gathered. The
        // version is stored only when updateCache reports success, so a failed or empty download
        // is requested again from the old version next time.
        if (current == count && data[0] != null && data[0].length > 0) {
            if (cacheBundle.updateCache(language, pack, data[0])) {
                cacheBundle.setPackVersion(language, pack, version[0]);
            }
        }
    }

    private void updateNetBundles() {
        final String language = getLanguage();
        // Обновление списка пакетов
        cacheBundle.updatePackList(ALL_NET_L10N_PACKS);
        // Обновление бандлов с сервера
        for (final String pack : ALL_NET_L10N_PACKS) {
            // The cached version is sent to the server; it is 0 for a pack that was never stored.
            final long version = cacheBundle.getPackVersion(language, pack);
            final Long[] nVersion = {0L};
            // These one-element arrays hold state changed inside the lambda.
            final byte[][] data = new byte[1][1];
            Flowable request = serverDataSource.requestResource(getL10nPackKey(language, pack),
                            String.valueOf(version))
                            .observeOn(IOScheduler.Companion.ioScheduler())
                            .retry(Config.L10N_DOWNLOAD_ATTEMPTS_KEY.getInt(), Functions.alwaysTrue());
            Consumer onError = RxUtilsKt.LOG_THROWABLE;
            ObjectHelper.requireNonNull(onError, "onError is null");
            LambdaSubscriber subscription = new LambdaSubscriber(chunk -> onNetBundleChunk(nVersion, data, language, pack, (Triple) chunk),
                    onError, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
            request.subscribe(subscription);
            // Each download joins compositeDisposable so that destroy can stop it.
            compositeDisposable.add(subscription);
        }
    }

}
