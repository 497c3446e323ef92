/*
 * Live chat storage for a fixed region. Its switched-off row is a button that enables the wall for
 * that region in preferences. It then pushes a UI update with non-user flag 2 through ClientCore
 * so that listeners refresh.
 */
package drug.vokrug.system.storage;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ButtonInfoItem;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.PreferenceManager;

public class SwitchableLiveChatLIIStorage extends LiveChatLIIStorage {

    private final String regionId;

    public SwitchableLiveChatLIIStorage(String regionId) {
        this.regionId = regionId;
    }

    @Override
    protected ListItemInfo getSwitchedOffItem(final Activity activity) {
        Button b = new Button(activity);
        b.setText(L10n.localize("swich_on"));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getInstance().enableWall(regionId);
                // The broadcast goes through ClientCore so every registered update listener sees
                // that the wall changed.
                ClientCore.getInstance().updateUI(new Updates().addNonUserUpdate(2));
            }
        });
        return new ButtonInfoItem(L10n.localize("please_switch_on_live_chat"), 875, MessageBuilder.BuildType.ALL, b);
    }

    @Override
    public String getRegionId() {
        return regionId;
    }

}
