package drug.vokrug;

/**
 * The app's localization: strings by key for the current language, from the server's l10n packs
 * and the packs built into the app. drug.vokrug.l10n.Localization implements it; L10n reaches it
 * through the L10n component.
 */
public interface ILocalization {

    /**
     * The language of the localization now in use.
     */
    String getLanguage();

    /**
     * Stores the language for the next localization that is built; throws
     * IllegalArgumentException for a language that is not supported.
     */
    void setLanguage(String language);

    String[] getSupportedLanguages();

    boolean contains(String key);

    String localize(String key);

    String localize(String key, String arg);

    /**
     * The value is a java.text.MessageFormat pattern; args fill {0}, {1}, ...
     */
    String localize(String key, Object... args);

    /**
     * The number picks the plural form for the key.
     */
    String localizePlural(String key, int number);

    /**
     * The number fills {0}, the plural form {1}, and args start at {2}.
     */
    String localizePlural(String key, int number, Object... args);

    /**
     * isMale picks the gendered form for the key.
     */
    String localizeSex(String key, boolean isMale);

    /**
     * The sex fills {0}, and args start at {1}.
     */
    String localizeSex(String key, boolean isMale, Object... args);

    /**
     * Stops the localization's subscriptions to pack updates.
     */
    void destroy();
}
