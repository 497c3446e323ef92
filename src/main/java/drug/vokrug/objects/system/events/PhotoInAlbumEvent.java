/*
 * Event carrying the id of a photo placed in a user's album; it takes no action when it happens.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.objects.system.Event;

public class PhotoInAlbumEvent extends Event {

	private final long photoId;

	public PhotoInAlbumEvent(Long userId, Long serverTime, long photo_id) {
		super(userId, serverTime);
		photoId = photo_id;
	}

	@Override
	public void onEventHappens() {

	}

    public long getPhotoId() {
        return photoId;
    }
}
