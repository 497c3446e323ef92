/*
 * View contract for the stream list; isScrolled lets the presenter skip polling refreshes while
 * the list is scrolled.
 */
package drug.vokrug.video;

import drug.vokrug.uikit.IScrollable;

import mvp.list.IListView;

interface StreamListView extends IListView<VideoStream>, IScrollable {
    boolean isScrolled();
}
