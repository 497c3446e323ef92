/*
 * Builds Photo objects and Photo arrays for the parcel machinery, with the behaviour chosen by the
 * id given at construction; both methods switch on that same id.
 */
package coil.memory;

import android.os.Parcel;
import android.os.Parcelable;

import drug.vokrug.activity.profile.photos.Photo;

/**
 * Parcelable creator merged by the shrinker, chosen by id; case 10 is Photo.CREATOR.
 */
public final class b implements Parcelable.Creator<Photo> {

    private final int id;

    public b(int id) {
        this.id = id;
    }

    @Override
    public Photo createFromParcel(Parcel source) {
        switch (id) {
            case 10:
                return new Photo(source);
            default:
                // Any id other than 10 is caught only here, on first use, not when the instance is
                // built.
                throw new IllegalArgumentException("unknown creator " + id);
        }
    }

    @Override
    public Photo[] newArray(int size) {
        switch (id) {
            case 10:
                return new Photo[size];
            default:
                throw new IllegalArgumentException("unknown creator " + id);
        }
    }
}
