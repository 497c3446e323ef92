/*
 * View contract for the stream list: it displays the list and offers a scroll check that the
 * presenter reads before auto-refresh.
 */
package drug.vokrug.activity.material.video;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.system.video.VideoStream;

import mvp.list.IListView;

interface StreamListView extends IListView<VideoStream>, IScrollable {

    boolean isScrolled();
}
