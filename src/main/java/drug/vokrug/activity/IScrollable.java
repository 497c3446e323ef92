/*
 * Contract for screens that can scroll their list back to its first item.
 */
package drug.vokrug.activity;

public interface IScrollable {
	public void scrollToBegin();
}
