package drug.vokrug.uikit;

/**
 * A screen or list that can be sent back to its start, e.g. when its tab is tapped again.
 */
public interface IScrollable {
	/**
	 * Moves the list back to its first item.
	 */
	void scrollToBegin();
}
