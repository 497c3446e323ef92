/*
 * Contract for localization services. It reports the current and supported languages, refreshes
 * bundles through a network client for the given client languages, and turns keys into strings. It
 * has variants for format arguments, for a numeric parameter and for a male or female flag, and a
 * way to switch language.
 */
package drug.vokrug.l10n;

import com.ralvilin.net.client.IClient;

public interface ILocalization {

    public abstract String getLanguage();

    public abstract String[] getSupportedLanguages();

    public abstract void updateNetBundles( IClient client, String[] clientLanguages );

    /**
     * Lets callers check for a key before localizing it.
     */
    public abstract boolean contains( String key );

    public abstract String localize( String key );

    public abstract String localize( String key, String param );

    public abstract String localize( String key, Object... args );

    public abstract String localizePlural( String key, int param );

    public abstract String localizePlural( String key, int param, Object... args );

    public abstract String localizeSex( String key, boolean isMale );

    public abstract String localizeSex( String key, boolean isMale, Object... args );

    public abstract void setLanguage( String language );
}
