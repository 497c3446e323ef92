/*
 * Describes a source of photos and videos with a type, title, subtitle and id. Its parcelable
 * Media item refers either to a server resource, by id and resource type, or to a local URI.
 */
package drug.vokrug.system.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.IntDef;

import java.util.List;

public interface IMediaCollectionProvider {

	enum ProviderType {USER, CURRENT_USER, CHAT, EVENT, PARCEL}

	ProviderType getType();
	List<Media> getMedia();
	String getTitle();
	String getSubtitle();
	Long getId();

	class Media implements Parcelable {

		public static final int PHOTO = 1;
		public static final int VIDEO = 2;

		@IntDef(value = {PHOTO, VIDEO})
		public @interface MediaType{}

		public final @MediaType int type;

		public final long id;

		public final String resourceType;
		public final Uri uri;
		public final boolean forbidExternalStorage;

		/**
		 * Resource media have no URI, which is what isResource checks.
		 */
		public Media(@MediaType int type, long id, String resourceType, boolean forbidExternalStorage) {
			this.type = type;
			this.id = id;
			this.resourceType = resourceType;
			this.uri = null;
			this.forbidExternalStorage = forbidExternalStorage;
		}

		public Media(@MediaType int type, Uri uri, boolean forbidExternalStorage) {
			this.type = type;
			this.uri = uri;
			// URI media take minus the absolute URI hash as id, e.g. -1234 for a hash of 1234 or
			// -1234.
			this.id = -Math.abs(uri.hashCode());
			this.resourceType = null;
			this.forbidExternalStorage = forbidExternalStorage;
		}

		/**
		 * Fields are read in the order writeToParcel writes them (int, long, string, URI, byte),
		 * so a change to one side needs the same change on the other.
		 */
		protected Media(Parcel in) {
			type = in.readInt();
			id = in.readLong();
			resourceType = in.readString();
			uri = in.readParcelable(Uri.class.getClassLoader());
			forbidExternalStorage = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(type);
			dest.writeLong(id);
			dest.writeString(resourceType);
			dest.writeParcelable(uri, flags);
			dest.writeByte((byte) (forbidExternalStorage ? 1 : 0));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<Media> CREATOR = new Creator<Media>() {
			@Override
			public Media createFromParcel(Parcel in) {
				return new Media(in);
			}

			@Override
			public Media[] newArray(int size) {
				return new Media[size];
			}
		};

		/**
		 * True exactly when the item was built without a URI.
		 */
		public boolean isResource() {
			return uri == null;
		}
	}
}
