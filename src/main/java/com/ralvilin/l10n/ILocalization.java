package com.ralvilin.l10n;

import java.io.IOException;

/**
 * Localized strings by key, loaded in packs from the server's l10n resources. A missing key
 * localizes to itself.
 */
public interface ILocalization {

	/**
	 * Hears the localization switch language and receive packs.
	 */
	public void setListener(ILocalizationListener listener);

	public String[] getSupportedLanguages();

	/**
	 * @throws IllegalArgumentException for a language the server does not support
	 */
	public void setLanguage(String language) throws IOException;

	public String getLanguage();

	/**
	 * Returns the key itself when the loaded packs lack it, so use contains to tell a missing key
	 * from a translated one.
	 */
	public String localize(String key);

	/**
	 * Formats the value with java.text.MessageFormat.
	 */
	public String localize(String key, Object... args);

	/**
	 * Takes one String argument to put into the localized value.
	 */
	public String localize(String key, String arg);

	/**
	 * Picks the plural form by the "format.rule.plural" rule of the bundle.
	 */
	public String localizePlural(String key, int number, Object... args);

	public String localizePlural(String key, int number);

	/**
	 * Picks the male or the female form of the key.
	 */
	public String localizeSex(String key, boolean male);

	public boolean isPackAvailable(String pack);

	/**
	 * Asks the server for the list of languages; the answer comes as a push.
	 */
	public void updateSupportedLanguages() throws IOException;

	/**
	 * Requests the packs of the current language once the resource connector is up.
	 */
	public void notifyClientConnected();

	/**
	 * True only when a loaded pack holds the key, since localize returns something for either
	 * case.
	 */
	public boolean contains(String key);

	/**
	 * True when every pack the localization was created with is available.
	 */
	public boolean isComplete();
}
