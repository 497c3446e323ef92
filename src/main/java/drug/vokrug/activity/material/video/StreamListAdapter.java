/*
 * RecyclerView adapter for stream cards, with layouts in one-line or square style. Each card gets
 * a VideoStreamHolder that shares one image loader and receives the click action. setData swaps
 * the list in place and uses DiffUtil to send only the changed positions to the view.
 */
package drug.vokrug.activity.material.video;

import android.content.Context;
import androidx.recyclerview.widget.DiffUtil;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.RecyclerViewAdapter;
import drug.vokrug.activity.material.main.ViewHolder;
import drug.vokrug.activity.material.main.search.SearchImageLoader;
import drug.vokrug.app.Components;
import drug.vokrug.system.video.VideoStream;

import io.reactivex.functions.Consumer;

import java.util.List;

class StreamListAdapter extends RecyclerViewAdapter<VideoStream> {

    /**
     * Passed to every holder so taps report the chosen stream.
     */
    Consumer<VideoStream> clickAction;
    SearchImageLoader imageLoader;
    private final boolean oneLineStyle;

    public StreamListAdapter(Context context, Consumer<VideoStream> clickAction, boolean oneLineStyle) {
        super(context);
        this.clickAction = clickAction;
        imageLoader = new SearchImageLoader(Components.getClientCore());
        this.oneLineStyle = oneLineStyle;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // oneLineStyle picks the row layout, otherwise the square card layout; inflated without a
        // parent.
        final View esView = viewFactory.inflate(oneLineStyle ? R.layout.video_stream_item : R.layout.video_stream_squeare_item, null);
        return new VideoStreamHolder(this, esView, imageLoader);
    }

    @Override
    public void setData(List<VideoStream> data) {
        // The diff must be computed before the list is cleared, because the callback reads
        // this.data directly as the old list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StreamListDiffCallback(this.data, data));
        this.data.clear();
        this.data.addAll(data);
        result.dispatchUpdatesTo(this);
    }

    /**
     * Streams are matched by equals; a matched item counts as unchanged while its hoster id stays
     * the same.
     */
    private static class StreamListDiffCallback extends DiffUtil.Callback {

        private final List<VideoStream> newData;
        private final List<VideoStream> oldData;

        public StreamListDiffCallback(List<VideoStream> oldData, List<VideoStream> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
            return oldData.size();
        }

        @Override
        public int getNewListSize() {
            return newData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final VideoStream oldStream = oldData.get(oldItemPosition);
            final VideoStream newStream = newData.get(newItemPosition);
            return  oldStream.equals(newStream);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final VideoStream oldStream = oldData.get(oldItemPosition);
            final VideoStream newStream = newData.get(newItemPosition);
            return  oldStream.getHosterId() == newStream.getHosterId();
        }
    }
}
