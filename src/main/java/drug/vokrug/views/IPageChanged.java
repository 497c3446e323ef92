/*
 * Callback taking the newly selected page index and the previous one.
 */
package drug.vokrug.views;

public interface IPageChanged {
	
	public void onPageChanged(int currentPage, int prevPage);

}
