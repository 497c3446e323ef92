/*
 * Builds the wall tabs by appending fragments and their titles to two caller lists in step, so
 * both lists stay index-aligned. The user's region is added first, then the common wall with id
 * "0" and custom walls taken in order from wallNames. A null wall id stands for a selectable wall
 * titled with the localized chosen-chat string. onActivityResult enables the region id it receives
 * and reopens the activity on that wall.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallPagerFactory {

	/**
	 * Expects the extras to carry the region id under "result"; the assertion checks that extras
	 * are present.
	 */
	public static void onActivityResult(Activity activity, PreferencesComponent preferencesComponent, Intent data) {
		Bundle bundle = data.getExtras();
		Assert.assertNotNull(bundle);
		String regionId = bundle.getString("result");
		preferencesComponent.enableWall(regionId);
		Utils.reOpenActivityAndOpenWall(activity, regionId);
	}



	/**
	 * A null id gives a SelectableWallFragment. A regional id gives a SpecificWallFragment, or
	 * SpecificWallFragment2 with the stat key on material layouts. Any other id gives a
	 * SwitchableWallFragment. Every non-null case also receives the id through setRegion, so these
	 * classes must implement IWallPageFragment for the cast.
	 */
	public static Fragment createWallInstance(Context context, String wallId, boolean regional, String statkey) {
		if (wallId == null) {
			return Fragment.instantiate(context, SelectableWallFragment.class.getName());
		} else if (regional) {
			Bundle args = new Bundle();
			args.putString("SpecificWallFragment.ARG_REGION_ID", wallId);

			Fragment f;
			if (Utils.isMaterial(context)) {
				args.putString("blockStatKey", statkey);
				f = Fragment.instantiate(context, SpecificWallFragment2.class.getName(), args);
			} else {
				f = Fragment.instantiate(context, SpecificWallFragment.class.getName(), args);

			}
			IWallPageFragment wf = (IWallPageFragment) f;
			wf.setRegion(wallId);
			return f;
		} else {
			Bundle args = new Bundle();
			args.putString("SwitchableWallFragment.WALL_ID", wallId);
			IWallPageFragment f = (IWallPageFragment) Fragment.instantiate(context, SwitchableWallFragment.class.getName(), args);
			f.setRegion(wallId);
			return (Fragment) f;
		}
	}

	/**
	 * Custom walls use this overload, where any non-null id counts as regional.
	 */
	private static Fragment createWallInstance(Context context, String wallId, String statke) {
		return createWallInstance(context, wallId, wallId != null, statke);
	}

	public static void createMaterialWallsFragments(Context context, List<Fragment> fragments,
													List<String> titles, RegionsComponent regionsComponent, String[] wallNames) {
		CurrentUserInfo current_user = Components.getCurrentUser();
		List<String> regStrings = new ArrayList<>(Arrays.asList(wallNames));
		String regionId = current_user.getRegionId();
		// remove returns true only when the region id was in wallNames. That result picks a
		// specific over a switchable fragment and also stops the id from being reused as a custom
		// wall.
		fragments.add(createWallInstance(context, regionId, regStrings.remove(regionId), "notice.regional"));
		titles.add(getRegionName(regionsComponent, regionId));
		if (current_user.useCommonWall()) {
			fragments.add(createWallInstance(context, "0", regStrings.remove("0"), "notice.common"));
			titles.add(getRegionName(regionsComponent, "0"));
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, null);
		} else {
			// Without the common wall, two custom slots are added, so there are three tabs either
			// way.
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, null);
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, null);

		}
	}


	public static void createWallsFragments(Context context, List<Fragment> fragments,
											List<String> titles, RegionsComponent regionsComponent, String[] wallNames) {
		CurrentUserInfo current_user = Components.getCurrentUser();
		List<String> regStrings = new ArrayList<>(Arrays.asList(wallNames));
		String regionId = current_user.getRegionId();
		Integer position = null;
		// For regions in the forced-choice list, position records the index the regional tab is
		// about to take. The next custom wall is then inserted at that index, in front of it.
		if (Config.FORCED_CHOICE_WALL_REGIONS.getComaSeparatedList().contains(regionId)) {
			position = fragments.size();
		}
		fragments.add(createWallInstance(context, regionId, regStrings.remove(regionId), "notice.regional"));
		titles.add(getRegionName(regionsComponent, regionId));
		if (current_user.useCommonWall()) {
			boolean isRemoved = regStrings.remove("0");
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, position);
			// For example, with wallNames ["5", "0", "7"], region "5", the common wall on and no
			// forced choice, the tabs become 5, 7 and 0, all specific fragments.
			fragments.add(createWallInstance(context, "0", isRemoved, "notice.common"));
			titles.add(getRegionName(regionsComponent, "0"));
		} else {
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, position);
			addCustomWall(context, fragments, titles, regionsComponent, regStrings, null);
		}
	}

	private static void addCustomWall(Context context, List<Fragment> fragments, List<String> titles, RegionsComponent regionsComponent, List<String> regStrings, Integer position) {
		// Takes the next remaining name, or null when none are left, which yields a selectable
		// wall. The title goes in at the same index as the fragment.
		String filterName = regStrings.isEmpty() ? null : regStrings.remove(0);
		if (position != null) {
			fragments.add(position, createWallInstance(context, filterName, "notice.guest"));
			titles.add(position, getRegionName(regionsComponent, filterName));
		} else {
			fragments.add(createWallInstance(context, filterName, "notice.guest"));
			titles.add(getRegionName(regionsComponent, filterName));
		}
	}

	private static String getRegionName(RegionsComponent regionsComponent, String regionId) {
		if (regionId == null) {
			return L10n.localize("chosen_live_chat");
		} else {
			return regionsComponent.getRegionName(regionId, true);
		}
	}

}
