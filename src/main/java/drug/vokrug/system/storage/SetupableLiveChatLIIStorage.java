/*
 * Live chat storage whose region may start empty and can be set later. While no region is set,
 * isEnabled returns false and the switched-off row offers a setup button that opens region
 * selection. setRegion stores the new region and clears what was loaded for the old one.
 */
package drug.vokrug.system.storage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.activity.RegionActivity;
import drug.vokrug.objects.system.ButtonInfoItem;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;

public class SetupableLiveChatLIIStorage extends LiveChatLIIStorage {
    private String region;

    public SetupableLiveChatLIIStorage(String regionId) {
        region = regionId;
    }

    @Override
    protected ListItemInfo getSwitchedOffItem(final Activity activity) {
        Button b = new Button(activity);
        b.setText(L10n.localize("setup"));
        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This object's hashCode serves as the selection request code. When no region is
                // set, null is passed as the initial region instead of the empty value.
                int selectionCode = getRegionSelectionCode();
                String initRegion = getRegionId();
                String userRegion = UserInfoStorage.getCurrentUser().getRegionId();
                if (!regionSet())
                    initRegion = null;
                RegionActivity.startWallSelection(activity, selectionCode, initRegion, userRegion, null);
            }
        });
        return new ButtonInfoItem(L10n.localize("please_setup_live_chat"), 875, MessageBuilder.BuildType.ALL, b);
    }

    @Override
    public String getRegionId() {
        return region;
    }

    @Override
    public boolean isEnabled() {
        // The region check runs first, so the parent check is skipped when no region is set.
        return regionSet() && super.isEnabled();
    }

    public boolean regionSet() {
        return !TextUtils.isEmpty(region);
    }

    public int getRegionSelectionCode() {
        return this.hashCode();
    }

    public void setRegion(String region) {
        this.region = region;
        // Clearing drops items that belong to the previous region.
        clear();
    }
}
