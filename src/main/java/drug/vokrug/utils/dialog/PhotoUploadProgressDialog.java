/*
 * Horizontal 0 to 100 progress dialog for avatar uploads that follows AvatarUploadProgress events
 * from the app EventBus. It subscribes in onStart and unsubscribes in onStop, so it gets progress
 * only while shown; a value of exactly 100 closes it.
 */
package drug.vokrug.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.events.AvatarUploadProgress;
import drug.vokrug.events.bus.EventBus;

public class PhotoUploadProgressDialog extends ProgressDialog {

	public PhotoUploadProgressDialog(Context context) {
		super(context);
		
		setMax(100);
		setIndeterminate(false);
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		setTitle(L10n.localize("user_profile_photo_uploading"));
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// Every title, including the one set in the constructor, passes through L10n.localize
		// here.
		super.setTitle(L10n.localize(title.toString()));
	}
	
	@Subscribe
	public void updateProgress(AvatarUploadProgress evt) {
		if (evt.progress == 100) {
			dismiss();
		} else {
			setProgress(evt.progress);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		EventBus.instance.register(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		EventBus.instance.unregister(this);
	}
	
	@Override
	public void dismiss() {
		try {
			// An IllegalArgumentException from dismissing is logged and swallowed, so callers need
			// not guard the call.
			super.dismiss();
		} catch(IllegalArgumentException e) {
			android.util.Log.e("PhotoUploadProgressDialog", "failed to dismiss");
		}
	}
}
