package com.ralvilin.l10n;

/**
 * Hears the localization switch language and receive packs.
 */
public interface ILocalizationListener {

	/**
	 * Receives the language code now in use.
	 */
	public void languageChanged(String language);

	public void languagePackReceived(String pack);
}
