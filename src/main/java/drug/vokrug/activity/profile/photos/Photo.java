/*
 * A parcelable photo reference holding a server id and a deleting flag. The base type always
 * reports isUploading and isCancelable as false. The Parcel constructor reads fields in the order
 * writeToParcel wrote them.
 */
package drug.vokrug.activity.profile.photos;

import helpers.StringBuilderHelper;

import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {
    long photoId;
    boolean deleting;

    public long getPhotoId() {
        return photoId;
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }

    /**
     * Fixed false in this type; isCancelable below is the same.
     */
    public boolean isUploading() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public Photo(long photoId) {
        this.photoId = photoId;
    }

    @Override
    public String toString() {
        // Starts with the runtime class's simple name and "<", then passes photoId and ">" to
        // StringBuilderHelper.
        return StringBuilderHelper.appendValueAndSuffix(new StringBuilder().append(getClass().getSimpleName()).append("<"), ">", photoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoId);
        // The flag is written as a one-element array, so the Parcel constructor must read a
        // one-element array right after the long.
        dest.writeBooleanArray(new boolean[]{deleting});
    }

    /**
     * Reads photoId first and deleting second; changing the order in either method breaks
     * unparceling.
     */
    public Photo(Parcel in) {
        this.photoId = in.readLong();
        boolean[] ar = new boolean[1];
        in.readBooleanArray(ar);
        this.deleting = ar[0];
    }

    public static final Creator<Photo> CREATOR = new coil.memory.b(10);
}
