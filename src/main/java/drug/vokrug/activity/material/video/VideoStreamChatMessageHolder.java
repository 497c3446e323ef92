/*
 * Base row holder for chat messages of type T; each subclass binds one message kind and can read
 * the stream given at construction.
 */
package drug.vokrug.activity.material.video;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.VideoStreamMessage;

public abstract class VideoStreamChatMessageHolder<T extends VideoStreamMessage> extends RecyclerView.ViewHolder {

    protected VideoStream stream;

    VideoStreamChatMessageHolder(View itemView, VideoStream stream) {
        super(itemView);
        this.stream = stream;
    }

    abstract void bind(T message);
}
