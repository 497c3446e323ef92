package drug.vokrug.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import drug.vokrug.activity.profile.photos.AlbumPhotoUploader;

/**
 * Adds photos to the current user's album from a profile screen: each image the user picked is
 * uploaded through {@link AlbumPhotoUploader}, and this handler is told when an upload starts.
 * The fragment is held so that subclasses can move the screen and show hints; a handler restored
 * from a parcel has none until {@link #setFragment} is called, and then does nothing.
 */
public class BaseAddingHandler implements AlbumPhotoUploader.UploadStartedListener {

    @Nullable
    private Fragment fragment;

    public BaseAddingHandler(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
    }

    /** Uploads each picked image to the album, in the order picked. */
    public void sendImages(List<Uri> images) {
        // With no fragment, or a fragment no longer attached (no context), the pick is dropped. A
        // handler restored from a parcel ends here until setFragment is called.
        Context context = fragment != null ? fragment.getContext() : null;
        if (context == null || images == null) {
            return;
        }
        for (Uri uri : images) {
            // Each image is a separate upload with this handler as listener. A null replaceId adds
            // the photo rather than replacing one.
            AlbumPhotoUploader.upload(uri, context, this, null);
        }
    }

    /**
     * Uploads one image to the album; with replaceId it takes that photo's place (see
     * SelfPhotoStorage.addUploadingPhoto).
     */
    public void sendImage(Uri image, @Nullable Long replaceId) {
        Context context = fragment != null ? fragment.getContext() : null;
        // A null image is ignored in the same way as a missing context.
        if (context == null || image == null) {
            return;
        }
        AlbumPhotoUploader.upload(image, context, this, replaceId);
    }

    /**
     * Results of the screens this handler starts; it starts none itself, so the base consumes
     * none and the fragment handles them.
     */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // false tells the caller the result was not consumed here.
        return false;
    }

    /** Called when an album upload starts; subclasses move the screen to the album. */
    @Override
    public void onStartUpload() {
    }

    /** Hint about adding photos; subclasses show it once. */
    public void showTooltip() {
    }
}
