/*
 * Defines a base for search-result display strategies: subclasses build and fill RecyclerView
 * holders and supply the layout manager, footer layout, colors, icon and a statistics key, while
 * this class wires row clicks. A click helper stores the UserInfo in the view's tag, and two
 * shared listeners read it back on tap, log "search.<key>.profile" or "search.<key>.chat", and
 * open the profile or the chat. Whether a chat click opens the chat or the profile is decided from
 * the search config when the listener is attached.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.activity.material.main.search.SearchConfig;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.views.DelayedViewClickListener;

public abstract class SearchViewStrategy {
    private final int type;
    protected AvatarStorage avatars = AvatarStorage.getInstance();

    protected SearchViewStrategy(int type) {
        this.type = type;
    }

    public abstract RecyclerView.ViewHolder buildView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void fillView(RecyclerView.ViewHolder holder, @Nullable UserInfo data);

    public abstract LinearLayoutManager getLayoutManager();
    public abstract int getFooterLayout();
    public abstract int getBackgroundColor();
    public abstract int getIconId();
    protected abstract String getStatKey();

    /**
     * One listener instance serves every view it is set on, so the user always comes from the
     * clicked view's tag; a null tag makes the tap do nothing. The context cast means the view
     * must have been inflated with an Activity context.
     */
    private View.OnClickListener profileAction = new DelayedViewClickListener() {
        @Override
        public void onClickImpl(View view) {
            UserInfo user = (UserInfo)view.getTag();
            if(user == null) return;
            Statistics.userAction("search."+getStatKey()+".profile");
            // The config flag is read on each tap, so the profile screen gets the flag's value at
            // that moment.
            boolean nextEnabled = Config.SEARCH_NEXT_USER_EXPERIMENT.getBoolean();
            ProfileActivity.startProfile((Activity) view.getContext(), user.getId(), nextEnabled,
                    "SearchResults");
        }
    };

    protected void setProfileClick(View view, UserInfo data) {
        view.setTag(data);
        view.setOnClickListener(profileAction);
    }

    private View.OnClickListener chatAction = new DelayedViewClickListener() {
        @Override
        public void onClickImpl(View view) {
            UserInfo data = (UserInfo)view.getTag();
            if(data == null) return;
            Statistics.userAction("search."+getStatKey()+".chat");
            ProfileActivity.startChat(view.getContext(), data.getId(), true, "SearchResults");
        }
    };

    protected void setChatClick(View view, UserInfo data) {
        view.setTag(data);
        // The search config is parsed on every bind, so a config change only affects views bound
        // after it.
        SearchConfig config = Config.SEARCH.objectFromJson(SearchConfig.class);
        if(config.toChat) {
            view.setOnClickListener(chatAction);
        } else {
            view.setOnClickListener(profileAction);
        }
    }

    public final int getType() {
        return type;
    }

}
