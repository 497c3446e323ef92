/*
 * Lookup contract for localized strings by key: contains checks that a key exists, and getValue
 * returns its text.
 */
package drug.vokrug.l10n;

public interface ILocalizationBandle {
	
	boolean contains(String key);

	String getValue(String key);
	
}
