/*
 * Picks the fragment for the photo wall screen from the walls enabled in preferences and hands the
 * choice to it through its arguments bundle.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import drug.vokrug.activity.mian.wall.SwitchableWallFragment;
import drug.vokrug.activity.mian.wall.photowall.PhotoWallFragment;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.widget.UpdatableFragment;

public class PhotoWallFragmentFactory {
	public static Fragment create(PreferencesComponent preferences, UserStorageComponent userStorage) {
		UpdatableFragment fragment;
		String[] walls = preferences.getEnabledWalls();
		Bundle args = new Bundle();
		// With no enabled walls it falls back to the current user's own wall; user storage is read
		// only on this branch, so a current user must exist here.
		if (walls.length == 0) {
			fragment = new SwitchableWallFragment();
			args.putString("SwitchableWallFragment.WALL_ID", userStorage.getCurrentUser().getWallId());
			fragment.setArguments(args);
		} else {
			fragment = new PhotoWallFragment();
			args.putStringArray("Walls", walls);
			fragment.setArguments(args);
		}
		return fragment;
	}
}
