/*
 * Renders the start and end markers of ghost mode in a chat. The lifetime value is read from the
 * GHOST_MODE config once per holder and used as the plural count in the start text. The end text
 * has no number.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.GhostModeConfig;
import drug.vokrug.activity.chat.GhostModeItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.Chat;

import mvp.R;

public class GhostModeViewHolder extends ChatItemHolder {
    private TextView text;
    private final int ttl;

    public GhostModeViewHolder(View itemView, Chat chat) {
        super(itemView, chat);
        text = (TextView) itemView.findViewById(R.id.text);

        GhostModeConfig ghostModeConfig = Config.GHOST_MODE.objectFromJson(GhostModeConfig.class);
        // Read at construction, so a config change affects only holders created afterwards.
        ttl = (int)ghostModeConfig.ttl;
    }

    @Override
    protected void onBind(ChatItem item) {
        String str;
        GhostModeItem i = (GhostModeItem) item;
        if (i.start) {
            str = L10n.localizePlural("ghost_mode_start", ttl);
        } else {
            str = L10n.localize("ghost_mode_end");
        }
        text.setText(str);
    }
}
