package drug.vokrug.activity.material.main.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.ads.AdsAdapter;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.image.AvatarStorage;

import io.reactivex.functions.Consumer;

/**
 * The search result list, as a grid of the strategy's column count or as a list (one column): a
 * row per found user (photo, nick, age and status; a click on the photo opens the profile, on the
 * chat button the chat) and the ads the list holds. In stub mode, set while a new search loads,
 * the rows show as empty stubs and take no clicks.
 */
public class SearchAdapter extends AdsAdapter<ExtendedUserData> {

    /**
     * Every user row uses one of these two types, picked by columnsCount; ads and other rows get
     * their types from AdsAdapter.
     */
    private static final int TYPE_GRID_USER = 1;
    private static final int TYPE_LIST_USER = 2;

    private final Consumer avatarAction;
    private final Consumer chatAction;
    private final int columnsCount;
    private boolean stubMode;

    public SearchAdapter(Context context, Consumer avatarAction, Consumer chatAction, int columnsCount) {
        super(context, "search");
        this.avatarAction = avatarAction;
        this.chatAction = chatAction;
        this.columnsCount = columnsCount;
    }

    public int getColumnsCount() {
        return columnsCount;
    }

    public boolean isStubMode() {
        return stubMode;
    }

    public void setStubMode(boolean stubMode) {
        // A change rebinds every row, so bound rows switch between stubs and data. Setting the
        // same mode again skips the full rebind.
        if (this.stubMode != stubMode) {
            this.stubMode = stubMode;
            notifyDataSetChanged();
        }
    }

    /**
     * Whether the row at this adapter position holds an ad (or is no data row at all), so that it
     * takes a whole grid line.
     */
    public boolean isFullWidth(int position) {
        // Adapter positions count the headers first. With one header, position 3 is data item 2. A
        // position before or past the data is no user row and takes the whole line.
        int dataPosition = position - getHeaderCount();
        if (dataPosition < 0 || dataPosition >= data.size()) {
            return true;
        }
        return data.get(dataPosition).isAd();
    }

    @Override
    protected int getRealDataItemViewType(int position) {
        // columnsCount is fixed for the adapter, so all user rows share one type. A count of 1
        // gives the list layout; more gives the grid.
        return columnsCount > 1 ? TYPE_GRID_USER : TYPE_LIST_USER;
    }

    @Override
    protected ViewHolder<?> createRealDataViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GRID_USER ? R.layout.search_grid_user_item : R.layout.search_list_user_item;
        return new UserViewHolder(viewFactory.inflate(layout, parent, false));
    }

    private void accept(Consumer action, ExtendedUserData user) {
        // Rows bound in stub mode keep the listeners of an earlier bind, so stub mode is checked
        // when the click happens.
        if (stubMode || user == null) {
            return;
        }
        // Consumer.accept may throw. The exception is logged so that a click never takes the list
        // down.
        try {
            action.accept(user);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    class UserViewHolder extends ViewHolder<ExtendedUserData> {
        private final ImageView photo;
        private final TextView nick;
        private final TextView info;
        private final View chat;

        UserViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.search_user_photo);
            nick = itemView.findViewById(R.id.search_user_nick);
            info = itemView.findViewById(R.id.search_user_info);
            chat = itemView.findViewById(R.id.search_user_chat);
        }

        @Override
        public void bind(ExtendedUserData user) {
            if (stubMode) {
                // A recycled view may still have an avatar load on it; that load is cleared before
                // the stub is set.
                AvatarStorage.getInstance().getImageLoader().clear(photo);
                photo.setImageResource(R.drawable.gray_stub);
                nick.setText("");
                info.setText("");
                // INVISIBLE, not GONE, keeps the stub row laid out like a filled one.
                chat.setVisibility(View.INVISIBLE);
                return;
            }
            AvatarStorage.getInstance().loadGridImage(photo, true, user.photoId, user.sex);
            nick.setText(MessageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES));
            CharSequence status = user.status == null ? "" : MessageBuilder.build(user.status, IRichTextInteractor.BuildType.SMILES);
            // Age 25 with status "hi" shows "25, hi". Age 25 with no status shows "25". Age 0
            // shows only the status, or nothing.
            info.setText(user.age > 0 ? user.age + (status.length() > 0 ? ", " : "") + status : status);
            chat.setVisibility(View.VISIBLE);
            photo.setOnClickListener(v -> accept(avatarAction, user));
            // A click on the photo or anywhere else on the row opens the profile.
            itemView.setOnClickListener(v -> accept(avatarAction, user));
            chat.setOnClickListener(v -> accept(chatAction, user));
        }
    }
}
