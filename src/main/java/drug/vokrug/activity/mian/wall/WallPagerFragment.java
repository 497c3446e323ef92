/*
 * Static helpers that build the wall pages with their titles, and that apply a region chosen in
 * another screen. addWallPages adds exactly three fragments with matching titles. The first is the
 * user's own region. The second is the "0" wall for VIP users, or the next shown region for
 * others. The third is one more shown region. A null region id yields a selectable wall, titled
 * from a localized string.
 */
package drug.vokrug.activity.mian.wall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WallPagerFragment {

    /**
     * The region id comes from the "result" extra, and Assert.notNull requires data to carry
     * extras. The region is enabled in preferences before MainActivity opens it.
     */
    public static void applyWallResult(Activity activity, PreferencesComponent preferencesComponent, Intent data) {
        Bundle extras = data.getExtras();
        Assert.notNull(extras);
        
        String regionResult = extras.getString("result");
        
        preferencesComponent.enableWall(regionResult);
        MainActivity.openWall(activity, regionResult);
    }
    
    /**
     * A null region gives a SelectableWallFragment. Otherwise setSpecial chooses
     * SpecificWallFragment over SwitchableWallFragment, and either one gets the id both as an
     * argument and through setWallId.
     */
    public static Fragment createWallFragment(Context context, String regionId, boolean setSpecial) {
        Fragment createdFragment;
        if (regionId == null) {
            createdFragment = Fragment.instantiate(context, SelectableWallFragment.class.getName());
        } else if (setSpecial) {
            Bundle args = new Bundle();
            args.putString("SpecificWallFragment.ARG_REGION_ID", regionId);
            createdFragment = Fragment.instantiate(context, SpecificWallFragment.class.getName(), args);
            ((PageFragment) createdFragment).setWallId(regionId);
        } else {
            Bundle args = new Bundle();
            args.putString("SwitchableWallFragment.WALL_ID", regionId);
            createdFragment = Fragment.instantiate(context, SwitchableWallFragment.class.getName(), args);
            ((PageFragment) createdFragment).setWallId(regionId);
        }
        return createdFragment;
    }
    
    /**
     * A non-null region always gets the specific wall. Null still yields the selectable one.
     */
    public static Fragment createRegionWallFragment(Context context, String regionId) {
        return createWallFragment(context, regionId, regionId != null);
    }
    
    public static void addWallPages(Context context, List<Fragment> pages, List<String> titles, RegionsComponent regionsComponent, String[] shownRegionIds){
        // This is a mutable copy, so remove can strike out region ids that already have a page.
        List<String> regionList = new ArrayList<>(Arrays.asList(shownRegionIds));
        CurrentUserInfo user = UserInfoStorage.getCurrentUser2();
        String regionId;
        
        boolean wallsSpecial = user.isVip();
        
        regionId = user.getRegionId();
        // remove returns true only when the region was among shownRegionIds, so the user's wall is
        // specific only then. For example, region "5" with shown {"5","7"} gives a specific "5"
        // wall and leaves {"7"}.
        pages.add(createWallFragment(context, regionId, regionList.remove(regionId)));
        titles.add(getWallTitle(regionsComponent, regionId));
        
        
        if (wallsSpecial) {
            pages.add(createWallFragment(context, "0", regionList.remove("0")));
            titles.add(getWallTitle(regionsComponent, "0"));
        } else {
            // Takes the first remaining shown region. When none remain it takes null, which
            // becomes a selectable wall.
            regionId = (regionList.isEmpty()) ? null : regionList.remove(0);
            pages.add(createRegionWallFragment(context, regionId));
            titles.add(getWallTitle(regionsComponent, regionId));
        }
        
        
        // The third page is filled the same way from whatever regions are still left.
        regionId = (regionList.isEmpty()) ? null : regionList.remove(0);
        pages.add(createRegionWallFragment(context, regionId));
        titles.add(getWallTitle(regionsComponent, regionId));
    }
    
    private static String getWallTitle(RegionsComponent regionsComponent, String regionId) {
        return (regionId == null)
                ? L10n.localize("chosen_live_chat")
                : regionsComponent.getRegionName(regionId, true);
    }

}
