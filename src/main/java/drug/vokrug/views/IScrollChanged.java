package drug.vokrug.views;

/**
 * Scroll callback with the new and old left and top offsets, in the order of View.onScrollChanged.
 */
public interface IScrollChanged {
	
	// called when scrolling
	public void onScroll(int l, int t, int oldl, int oldt);
	
	
}
