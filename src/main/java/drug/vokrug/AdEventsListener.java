/*
 * Callback that AdsHolder fires each time a parsed ad batch is merged.
 */
package drug.vokrug;

public interface AdEventsListener
{
	void newAds(int count, int duplicates);
}
