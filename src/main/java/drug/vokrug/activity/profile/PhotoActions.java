/*
 * Static helpers that first update the current user's local photo state and then send the matching
 * server command.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.ChangeDefaultPhotoCommand;
import drug.vokrug.system.command.DeleteAlbumPhotoCommand;

public class PhotoActions {
	public static void delete( CurrentUserInfo currentUserInfo, long photoId ) {
		currentUserInfo.getPhotoStorage( ).markForDeletePhoto( photoId );
		new DeleteAlbumPhotoCommand( photoId ).send( );	
	}

	public static void makeDefault( CurrentUserInfo currentUserInfo, final long id ) {
		// swapToDefault returns the previous default photo id, and the command carries it along
		// with the new one.
		final long old_id = currentUserInfo.swapToDefault(id);
		ChangeDefaultPhotoCommand cmd = new ChangeDefaultPhotoCommand( id , old_id );
		cmd.send();
	}
}
