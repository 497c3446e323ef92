/*
 * Records a user's new photo id and, when applied, writes it to that user's stored entry, which is
 * created if absent; for the current user the id is also taken out of the photo list.
 */
package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;

import java.util.List;

public class PhotoChangedEvent extends Event {
	private Long newPhotoId;
	
	public PhotoChangedEvent(Long eventId, Long userId, Long newPhotoId) {
		super(eventId, userId);
		this.newPhotoId = newPhotoId;
	}

	@Override
	public boolean equals(Object o) {
		// Other types fall back to base equality; two photo events match on user id alone,
		// whatever their event and photo ids.
		if (!(o instanceof PhotoChangedEvent)) {
			return super.equals(o);
		}
		PhotoChangedEvent event = (PhotoChangedEvent) o;
		return event.getUserId().equals(getUserId());
	}
	
	public Long getNewPhotoId() {
		return newPhotoId;
	}
	
	@Override
	public void onEventHappens() {
		UserInfo user = Components.getUserStorageComponent().getOrCreateUser(getUserId());
		if (user instanceof CurrentUserInfo) {
			CurrentUserInfo me = (CurrentUserInfo) user;
			
			List<Long> photos = me.getPhotos();
			// The Long argument selects List.remove(Object), so this removes the id value rather
			// than an index; the list is written back only if it held that id.
			if (photos.remove(newPhotoId)) {
				me.setPhotos(photos);
			}
			me.setPhotoId(newPhotoId);
		} else {
			user.setPhotoId(newPhotoId);
		}
	}
	
	
	public void setNewPhotoId(Long newPhotoId) {
		this.newPhotoId = newPhotoId;
	}
}
