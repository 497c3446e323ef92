/*
 * Single-column list variant for search results, type 1 and stat key "list". Each row shows the
 * avatar, the status and nick built with smiles, a sex and age pair, and a VIP mark. The nick is
 * coloured by the current user's relation to the shown user. The avatar opens the profile and the
 * whole row opens chat.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.views.shape.AvatarView;

public class ListSearchViewStrategy extends SearchViewStrategy {

    private CurrentUserInfo currentUser;
    private LinearLayoutManager layoutManager;
    ListSearchViewStrategy(Context context) {
        // Type 1 is the value saved in preferences and matched when the fragment restores the
        // chosen layout.
        super(1);
        layoutManager = new LinearLayoutManager(context);
        // Fetched once; it can be null, which the nick colouring in fillView handles.
        currentUser = Components.getUserStorageComponent().getCurrentUser();
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public int getBackgroundColor() {
        return Config.NEW_SEARCH_BACKGROUND_LIST.getInt();
    }

    public class ListContentHolder extends RecyclerView.ViewHolder {
        View root;
        // top
        TextView nickText;
        TextView afterNickText;
        ImageView vipSign;
        // bottom
        TextView mainText;
        AvatarView icon;

        public ListContentHolder(View itemView) {
            super(itemView);
            this.root = itemView;

            nickText = (TextView) root.findViewById(R.id.list_item_nick_text);
            afterNickText = (TextView) root.findViewById(R.id.list_item_after_nick_text);
            vipSign = (ImageView) root.findViewById(R.id.list_item_vip);

            mainText = (TextView) root.findViewById(R.id.list_item_main_text);
            icon = (AvatarView) root.findViewById(R.id.list_item_icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder buildView(LayoutInflater inflate, ViewGroup parent, int viewType) {
        return new ListContentHolder(inflate.inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void fillView(RecyclerView.ViewHolder holder, @Nullable UserInfo user) {
        ListContentHolder viewHolder = (ListContentHolder) holder;
        // The avatar is updated before the null check, so it also gets a null user.
        viewHolder.icon.showUser(user);
        // A null user blanks every text field and hides the VIP mark, so a recycled row shows
        // nothing of its earlier user.
        if (user == null) {
            viewHolder.mainText.setText(null);
            viewHolder.afterNickText.setText(null);
            viewHolder.vipSign.setVisibility(View.GONE);
            viewHolder.nickText.setText(null);
            return;
        }
        viewHolder.mainText.setText(buildWithSmiles(viewHolder.icon.getContext(), user.getStatus()));
        viewHolder.afterNickText.setText(StringUtils.getSexAgePair(user));
        viewHolder.vipSign.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        // nick
        viewHolder.nickText.setText(
            buildWithSmiles(viewHolder.icon.getContext(), user.getNick()));
        if (currentUser == null) {
            // Without a current user, the nick gets one fixed ARGB colour instead of a relation
            // colour.
            viewHolder.nickText.setTextColor(0xFFC4201F);
        } else {
            viewHolder.nickText.setTextColor(currentUser.getColorOfRelation(user.getId()));
        }
        // profile
        setProfileClick(viewHolder.icon, user);
        // go to chat
        setChatClick(viewHolder.root, user);
    }

    private CharSequence buildWithSmiles(Context context, String text){
        // Nick and status text both go through MessageBuilder with BuildType.SMILES.
        return MessageBuilder.build(context, text, MessageBuilder.BuildType.SMILES);
    }

    @Override
    public int getFooterLayout() {
        return R.layout.view_search_list_footer;
    }

    @Override
    protected String getStatKey() {
        // Matched against the names in the SEARCH_TYPES config and against the default type in the
        // search config.
        return "list";
    }

    @Override
    public int getIconId() {
        return R.drawable.ic_fb_list;
    }
}
