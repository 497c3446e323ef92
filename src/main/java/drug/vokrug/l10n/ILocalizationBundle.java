/*
 * Read-only lookup of localized text by key, plus a presence check.
 */
package drug.vokrug.l10n;

public interface ILocalizationBundle {
  String getValue(String key);
  boolean contains(String key);
}
