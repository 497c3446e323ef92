/*
 * Photo subclass for an image still being sent: it holds the local preview URI, the id of the
 * photo it replaces, and the complete and cancelable flags that SelfPhotoStorage sets. It is
 * Parcelable: writeToParcel appends the preview URI and a two-flag array after the Photo fields,
 * and the Parcel constructor reads them back in that same order.
 */
package drug.vokrug.activity.profile.photos;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class UploadingPhoto extends Photo {

    @Nullable
    Long replaceId;
    @NotNull
    private final Preview preview;
    boolean complete;
    /**
     * Starts true and is cleared once the last chunk is sent.
     */
    boolean cancelable = true;

    public UploadingPhoto(long photoId, @NotNull Preview preview) {
        super(photoId);
        this.preview = preview;
    }

    public UploadingPhoto(long photoId, @NotNull Preview preview, long replaceId) {
        this(photoId, preview);
        this.replaceId = replaceId;
    }

    public UploadingPhoto(Parcel source) {
        super(source);
        Uri uri = source.readParcelable(getClass().getClassLoader());
        this.preview = new Preview(uri);
        // Must match the two-element array written by writeToParcel; replaceId is not part of the
        // parcel, so it is null after a restore.
        boolean[] flags = new boolean[2];
        source.readBooleanArray(flags);
        this.complete = flags[0];
        this.cancelable = flags[1];
    }

    public static final Parcelable.Creator<UploadingPhoto> CREATOR = new Parcelable.Creator<UploadingPhoto>() {
        @Override
        public UploadingPhoto createFromParcel(Parcel source) {
            return new UploadingPhoto(source);
        }

        @Override
        public UploadingPhoto[] newArray(int size) {
            return new UploadingPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public Preview getPreview() {
        return preview;
    }

    @Override
    public boolean isCancelable() {
        return this.cancelable;
    }

    @Override
    public boolean isUploading() {
        return !complete;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(preview.uri, 0);
        dest.writeBooleanArray(new boolean[]{complete, cancelable});
    }

    public static class Preview {
        public final Uri uri;

        public Preview(String path) {
            // Builds a file URI from a local path.
            this(Uri.fromFile(new File(path)));
        }

        public Preview(Uri uri) {
            this.uri = uri;
        }
    }
}
