/*
 * Shares the current user's photo, taken from the avatar image cache, through a chooser when the
 * share button is tapped. If the share intent cannot be built, it shows a dialog asking the user
 * to wait for the photo and tracks a failed share instead. The photo comes from the current user,
 * not from the tapped event.
 */
package drug.vokrug.activity.mian.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.ShareUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.image.AvatarDescription;

class EventsAdapter$ShareClickListener implements View.OnClickListener {
    final EventsAdapter adapter;

    EventsAdapter$ShareClickListener(EventsAdapter eventsAdapter) {
        this.adapter = eventsAdapter;
    }

    public void onClick(View v) {
        ImageLoader imageLoader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
        long photoId = UserStorageComponent.get().getCurrentUser().getPhotoId();
        Bitmap bitmap = imageLoader.getCachedBitmap(AvatarDescription.PHOTO.create(photoId));
        Context context = this.adapter.getContext();
        Intent intent = ShareUtils.createShareIntent(context, bitmap);
        // A null intent is treated as the photo not being ready yet, so no activity is started.
        if (intent == null) {
            showPhotoWaitDialog();
            Statistics.trackAction("photoEventFailedShare");
            return;
        }
        context.startActivity(ShareUtils.createChooser(context, intent));
        Statistics.trackAction("photoEventShare");
    }

    protected void showPhotoWaitDialog() {
        // The adapter's context must be a FragmentActivity for the dialog to be shown.
        new InfoDialog().setTextKey("share_photo_wait_photo").show((FragmentActivity) this.adapter.getContext());
    }
}
