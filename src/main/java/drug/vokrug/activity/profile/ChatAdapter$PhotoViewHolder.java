/*
 * Holds one photo row's views and also serves as the image-loader callback for that row.
 * ChatAdapter.bindPhotoMessage sets photoMessage before it starts a load with this holder. While
 * the load waits, loadPhoto shows the message's in-memory bitmap, or the spinner when there is
 * none. onImageLoaded then shows the loaded bitmap and hides the spinner and the placeholder.
 */
package drug.vokrug.activity.profile;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.Views;

import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.activity.profile.view.MessageSendTimeView;
import drug.vokrug.activity.profile.view.PhotoMessageView;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.message.PhotoMessage;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class ChatAdapter$PhotoViewHolder implements ChatAdapter$MessageViewHolder, Callback  {
	PhotoMessageView photoView;
	MessageSendTimeView sendTimeView;
	LoaderView loaderView;
	View uploadingView;
	View progressContainer;
	View placeholderView;
	PhotoMessage photoMessage;

	final ChatAdapter adapter;
	View itemView;

	public ChatAdapter$PhotoViewHolder(ChatAdapter adapter, View view) {
		this.adapter = adapter;
		itemView = view;
		Views.inject(this, view);
		loaderView.reset();
		placeholderView.setVisibility(View.VISIBLE);
	}

	@Override
	public MessageSendTimeView getSendTimeView() {
		return sendTimeView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, ResourceRef ref,
			boolean async) {
		// The loaded image takes the place of the message's in-memory bitmap, so that copy is
		// released.
		photoMessage.setBitmap(null);
		photoView.setImageBitmap(bitmap);
		loaderView.hide();
		placeholderView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadStarted() {
	}

	@Override
	public Bitmap loadPhoto(ResourceRef cacheKey) {
		Bitmap b = photoMessage.getBitmap();
		photoView.setImageBitmap(b);
		if (b != null) {
			loaderView.hide();
		} else {
			loaderView.show();
		}
		return null;
	}
}
