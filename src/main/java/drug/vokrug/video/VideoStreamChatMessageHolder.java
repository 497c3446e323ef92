/*
 * Base row holder for the stream chat: it keeps the stream given at construction and leaves each
 * subclass to fill its row in bind.
 */
package drug.vokrug.video;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import drug.vokrug.videostreams.VideoStreamMessage;

public abstract class VideoStreamChatMessageHolder<T extends VideoStreamMessage> extends RecyclerView.ViewHolder {

	protected VideoStream stream;

	VideoStreamChatMessageHolder(View itemView, VideoStream stream) {
		super(itemView);
		this.stream = stream;
	}

	abstract void bind(T message);

}
