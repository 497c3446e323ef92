/*
 * Feeds a RecyclerView photo wall from live chat items, each wrapped in a Record that carries a
 * stable id from a running counter. The item count is the records plus columnCount trailing
 * placeholders. The view type for each position is the current user's item, an ad item (type 1), a
 * regular item, or a placeholder past the records. As the layout's ColumnSplitter, the adapter
 * picks each column from the stable id. Prepend, append and remove methods send matching
 * notifications, and holders read the record at their position when clicked.
 */
package drug.vokrug.activity.mian.wall.photowall;

import androidx.fragment.app.FragmentActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.view.PairLabelView;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.objects.system.actionitem.ComplaintPhotoAction;
import drug.vokrug.objects.system.actionitem.VoteAction;
import drug.vokrug.recycler.PhotoWallLayoutManager;
import drug.vokrug.system.component.AdsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PhotoWallLayoutManager.ColumnSplitter {
    
    /**
     * Pairs an item with an id that stays with it while records shift, so RecyclerView keeps
     * matching the same views after prepends and removals.
     */
    static final class Record {
        final PhotoWallAdapter adapter;
        final LiveChatItem item;
        final long stableId;
        
        public Record(PhotoWallAdapter adapter, LiveChatItem item, long id) {
            this.adapter = adapter;
            this.item = item;
            this.stableId = id;
        }
    }
    
    // View types
    private static final int TYPE_REGULAR = 0;
    private static final int TYPE_PLACEHOLDER = 2;
    private static final int TYPE_CURRENT = 1;
    /**
     * Only the distinctness of these values matters, because they key view recycling and the
     * switches below.
     */
    private static final int TYPE_AD = 3;
    
    /**
     * Positions 0 to size-1 map one to one onto records, and positions at or past size are
     * placeholders.
     */
    final List<Record> records = new ArrayList<>();
    
    final FragmentActivity activity;
    final CurrentUserInfo currentUser;
    final AdsComponent adsComponent;
    
    private final AvatarStorage avatarStorage;
    private final UserStorageComponent userStorage;
    private final LayoutInflater inflater;
    /**
     * Holds the last id handed out, starting at columnCount + 100, so the first record gets
     * columnCount + 101. Placeholder ids run from 0 to columnCount-1, below this range, so they
     * never clash with record ids.
     */
    private long recordCounter;

    private final int columnCount;
    
    /**
     * The current user is read once here, so every later TYPE_CURRENT check uses this snapshot.
     * Items keep their given order. setHasStableIds has to run before the adapter is observed, and
     * the ids themselves come from getItemId.
     */
    public PhotoWallAdapter(FragmentActivity activity, AvatarStorage avatarStorage, UserStorageComponent userStorage, ArrayList<LiveChatItem> items, int columnCount, AdsComponent adsComponent) {
        this.columnCount = columnCount;
        this.activity = activity;
        this.avatarStorage = avatarStorage;
        this.userStorage = userStorage;
        this.adsComponent = adsComponent;
        currentUser = userStorage.getCurrentUser();
        
        inflater = LayoutInflater.from(activity);
        recordCounter = columnCount + 100;
        setHasStableIds(true);
        
        for (LiveChatItem item : items){
            addRecord(item);
        }
        notifyDataSetChanged();
    }
    
    private void addRecord(LiveChatItem item) {
       records.add(createRecord(item));
    }
    
    /**
     * Every call takes a fresh id, so the same item added twice gets two different ids.
     */
    private Record createRecord(LiveChatItem item) {
        recordCounter++;
        return new Record(this, item, recordCounter);    
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (i) {
        case TYPE_REGULAR:
            return new RegularViewVH(this, inflater.inflate(R.layout.wall_photowall_list_photo, parent, false));
        case TYPE_CURRENT:
            RegularViewVH currentVH = new RegularViewVH(this, inflater.inflate(R.layout.wall_photowall_list_photo_current, parent, false));
            styleRegularView(currentVH);
            return currentVH;
        case TYPE_AD:
            return new AdViewHolder(this, inflater.inflate(R.layout.wall_photowall_list_ad, parent, false));
        case TYPE_PLACEHOLDER:
        default:
            return new PlaceholderViewHolder(this, inflater.inflate(R.layout.wall_photowall_list_placeholder, parent, false));
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholders have nothing to bind.
        switch (getItemViewType(position)) {
        case TYPE_REGULAR:
        case TYPE_CURRENT:
            bindRegularViewHolder((RegularViewVH) holder, position);
            break;
        case TYPE_AD:
            bindAdViewHolder((AdViewHolder) holder, position);
            break;
        default:
        }
        
    }
    
   /**
    * Impressions are tracked on every bind, but only when the ads setting equals "getView". The
    * image URL is medium first, then thumb, then original, and the image is cleared when all are
    * null. imageBinding stays false while the image is set, so an image change raised inside this
    * call requests no rebind. A later asynchronous load does rebind, and that rebind runs this
    * method again, including the impression step.
    */
   private void bindAdViewHolder(AdViewHolder holder, int position) {
        AdLiveChatItem adItem = (AdLiveChatItem) records.get(position).item;

        // Writing  impression
        if ("getView".equals(adsComponent.getCallImpressionWallAd())) {
            adItem.trackImpression();
        }
        
        holder.button.setText(adItem.ad.getTitle().toUpperCase());

        String url;
        {
            String mediumUrl = adItem.ad.getImageUrl();
            String originalUrl = adItem.ad.getPhotoUrl();
            String thumbUrl = adItem.ad.getThumbUrl();
            
            if (mediumUrl != null) {
                url = mediumUrl;
            } else if (thumbUrl != null) {
                url = thumbUrl;
            } else if (originalUrl != null){
                url = originalUrl;
            } else {
                url = null;
            }
            holder.imageBinding = false;
            
            if (url == null) {
                holder.imageView.setImageDrawable(null);
            } else {
                RequestCreator imageLoaderRequest = Picasso.with(activity).load(url);
                
                imageLoaderRequest.into(holder.imageView);
            }
            holder.imageBinding = true;
        }
    }

    /**
     * The full user is looked up in userStorage by the item's user id. The card name comes from
     * the item, while the label uses the user's name or login plus a subtitle.
     */
    private void bindRegularViewHolder(RegularViewVH holder, int position) {
        Record record = records.get(position);
        UserInfo userInfo = userStorage.getUser(record.item.getUserId());
        
        // Avatar
        avatarStorage.loadAvatar(holder.avatar, userInfo, false);
          
        // Name
        holder.nameView.setText(record.item.getName());
        // Label
        holder.labelView.setText(buildUserName(userInfo));
        holder.labelView.setSecondaryText(StringUtils.getSubtitle(userInfo));
        // Status
        {
            String statusText = userInfo.getStatus();
            holder.statusView.setText(statusText);
            
            // Cards whose status equals the current user's status get a rounded background. Its
            // padding is card_corner_radius horizontally and half that vertically. Other cards
            // have the background and padding reset, because recycled views may still carry them.
            if (currentUser.getStatus().equals(statusText)) {
                holder.statusView.setBackgroundResource(R.drawable.status_background);
                int pad = activity.getResources().getDimensionPixelSize(R.dimen.card_corner_radius);
                holder.statusView.setPadding(pad, pad / 2, pad, pad / 2);
            } else {
                holder.statusView.setBackgroundDrawable(null);
                holder.statusView.setPadding(0, 0, 0, 0);
            }
        }
        
        // getItemViewType sends type 1 items to TYPE_AD, so an ad item reaching this bind throws.
        // The check comes after the views are filled.
        if (record.item instanceof AdLiveChatItem) {
            throw new IllegalStateException();
        }
    }
    
    /**
     * Prefers the profile name and falls back to login when the name is null or empty. The result
     * is built with MessageBuilder's SMILES mode.
     */
    private SpannableString buildUserName(UserInfo userInfo) {
        String userName;
        if(!TextUtils.isEmpty(userInfo.getName())) {
            userName = userInfo.getName(); 
        } else {
            userName = userInfo.getLogin();
        }
        return MessageBuilder.build(activity, userName, MessageBuilder.BuildType.SMILES);
    }
    
    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
        case TYPE_REGULAR:
        case TYPE_CURRENT:
        case TYPE_AD:
            return records.get(position).stableId;
        case TYPE_PLACEHOLDER:
        default:
            return position - records.size();
        }
    }
    
    @Override
    public int getItemCount() {
        // There are always columnCount placeholders after the records, so an empty list still
        // shows one placeholder per column.
        return records.size() + columnCount;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (position < records.size()) {
            Record record = records.get(position);
            if (record.item.getUserId().equals(currentUser.getUserId())) {
                return TYPE_CURRENT;
            } else {
                return (record.item.getType() == 1) // XXX Magic ad number
                        ? TYPE_AD
                        : TYPE_REGULAR;
            }
        }
        return TYPE_PLACEHOLDER;
    }
    
    /**
     * The new record takes position 0 and shifts the others down by one. Their ids, and therefore
     * their columns, stay the same.
     */
    public void prependItem(LiveChatItem item) {
        records.add(0, createRecord(item));
        notifyItemInserted(0);
        Timber.d("prependItem %s", item);
    }
    
    /**
     * An empty list does nothing. New records go after the existing records but before the
     * placeholders, so the insert starts at the old record count.
     */
    public void appendItems(List<LiveChatItem> items) {
        if (!items.isEmpty()) {
            int startPosition = records.size();
            for (int i = 0; i < items.size(); i++) {
                LiveChatItem item = items.get(i);
                Record newRecord = createRecord(item);
                records.add(newRecord);
            }
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    /**
     * Matches by reference, so only that exact object is removed, and only its first occurrence.
     * With no match, the list and the views are left as they are.
     */
    public void removeItem(LiveChatItem item) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).item == item) {
                records.remove(i);
                notifyItemRemoved(i);
                Timber.d("remove item %s", item);
                break;
            }
        }
    }
    
    @Override
    public int getColumnForId(long itemId) {
        // Column is |(int)(id % columnCount)|. For example, id 105 with 2 columns gives column 1,
        // and placeholder id 0 gives column 0. Since ids never change, an item keeps its column
        // when other records are inserted or removed.
        return Math.abs((int) (itemId % getColumnCount()));
    }
    
    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getRowForPosition(int viewPosition) {
        int viewRow;
        // Item's view position to its row
        if (getColumnCount() == 2) {
            viewRow = viewPosition / 2;
        } else {
            viewRow = viewPosition;
        }
        return viewRow;
    }
    
    /**
     * Scans from the top and returns the first record whose key equals the given key, or null if
     * none does. Every record's key must be non-null, because equals is called on it.
     */
    public LiveChatItem findItem(String key) {
        for (Record record : records) {
            if (record.item.getKey().equals(key)) {
                return record.item;
            }
        }
        return null;
    }

    /**
     * Uses the same match as findItem but scans from the end, so with duplicate keys it returns
     * the last one.
     */
    public LiveChatItem findLastItem(String key) {
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            if (record.item.getKey().equals(key)) {
                return record.item;
            }
        }
        return null;
    }

    /**
     * The items keep their given order at the top, with ids raised in that same order. An empty
     * list still sends a zero-count insert.
     */
    public void prependItems(List<LiveChatItem> items) {
        List<Record> recs = new ArrayList<>();
        for (LiveChatItem item : items) {
            recs.add(createRecord(item));
        }
        records.addAll(0, recs);
        notifyItemRangeInserted(0, recs.size());
        Timber.d("prepend items size:%d", recs.size());
    }
    
    
    /**
     * Hides the pencil and the ad label on current-user cards and makes the name an opaque
     * near-white.
     */
    private void styleRegularView(RegularViewVH holder) {
        holder.cardView.findViewById(R.id.current_photo_pencil).setVisibility(View.GONE);
        holder.cardView.findViewById(R.id.photo_wall_ad_label).setVisibility(View.GONE);
        holder.nameView.setTextColor(0xFFFCFCFC);
    }
    
    /**
     * Caches the card's views and attaches one listener per clickable view when the holder is
     * created. The listeners resolve the user at click time from the holder's current position, so
     * a recycled holder acts on whatever record it now shows.
     */
    public static class RegularViewVH extends RecyclerView.ViewHolder {
        final PhotoWallAdapter adapter;
        
        final CardView cardView;
        public final ImageView avatar;
        public final TextView nameView;
        public final PairLabelView labelView;
        public final TextView statusView;
        private final View profileButton;
        private final View voteButton;
        private final View complaintButton;
        
        public RegularViewVH(PhotoWallAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            cardView = (CardView) itemView;
            avatar = (ImageView) itemView.findViewById(R.id.item_live_chat_list_photo_photo);
            nameView = (TextView) itemView.findViewById(R.id.name);
            labelView = (PairLabelView) itemView.findViewById(R.id.label);
            statusView = (TextView) itemView.findViewById(R.id.status);
            profileButton = itemView.findViewById(R.id.photo_profile_button);
            voteButton = itemView.findViewById(R.id.photo_vote_button);
            complaintButton = itemView.findViewById(R.id.complaint_button);
            
            cardView.setOnClickListener(new CardClickListener(this, adapter));
            profileButton.setOnClickListener(new ProfileClickListener(this, adapter));
            voteButton.setOnClickListener(new VoteClickListener(this, adapter));
            complaintButton.setOnClickListener(new ComplaintClickListener(this, adapter));
            
            nameView.setOnClickListener(new NameClickListener(this, adapter));
        }

        private void complainAboutPhoto(Long userId) {
            new ComplaintPhotoAction(
                    new ActionItemParam(userId, "photo_wall", adapter.activity)).execute();
        }

        /**
         * The position must fall inside records, which holds for regular and current-user cards.
         */
        final Long getUserId() {
            int pos = getPosition();
            return adapter.records.get(pos).item.getUserId();
        }

        private void votePhoto(Long userId) {
            // The vote action's onClick is called with null as its view.
            new VoteAction(
                    new ActionItemParam(userId, "photo_wall", adapter.activity), true).onClick(null);
        }
        final void openProfile(Long userId) {
            ProfileActivity.start(adapter.activity, userId, false, avatar);
        }
        /**
         * Card taps use this animated start, while the profile button and the name use
         * openProfile.
         */
        final void openProfileAnimated(Long userId) {
            ProfileActivity.startAnimated(adapter.activity, userId, avatar);
        }

        static class CardClickListener implements View.OnClickListener {
            final RegularViewVH holder;
            final PhotoWallAdapter adapter;

            CardClickListener(RegularViewVH holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.openProfileAnimated(holder.getUserId());
            }
        }

        static class ProfileClickListener implements View.OnClickListener {
            final RegularViewVH holder;
            final PhotoWallAdapter adapter;

            ProfileClickListener(RegularViewVH holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.openProfile(holder.getUserId());
            }
        }

        static class VoteClickListener implements View.OnClickListener {
            final RegularViewVH holder;
            final PhotoWallAdapter adapter;

            VoteClickListener(RegularViewVH holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.votePhoto(holder.getUserId());
            }
        }

        static class ComplaintClickListener implements View.OnClickListener {
            final RegularViewVH holder;
            final PhotoWallAdapter adapter;

            ComplaintClickListener(RegularViewVH holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.complainAboutPhoto(holder.getUserId());
            }
        }

        static class NameClickListener implements View.OnClickListener {
            final RegularViewVH holder;
            final PhotoWallAdapter adapter;

            NameClickListener(RegularViewVH holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                // A tap on the current user's own name does nothing. This check compares against
                // currentUser.getId(), whereas getItemViewType compares against getUserId().
                if (!holder.getUserId().equals(holder.adapter.currentUser.getId())) {
                    holder.openProfile(holder.getUserId());
                }
            }
        }
    }
    
    /**
     * Listens to its own image view, so it can request a rebind when a loaded image changes the
     * view's ratio. bindAdViewHolder toggles imageBinding around setting the image.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder implements KeepRatioImageView.ImageChangedListener {
        final PhotoWallAdapter adapter;
        final KeepRatioImageView imageView;
        final Button button;
        /**
         * Stays false until the first bind completes, so image changes before any bind are
         * ignored.
         */
        boolean imageBinding = false;
        
        public AdViewHolder(PhotoWallAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            imageView = (KeepRatioImageView) itemView.findViewById(R.id.item_live_chat_list_photo_photo);
            button = (Button) itemView.findViewById(R.id.item_live_chat_list_photo_button);
            
            imageView.setOnImageChangeListener(this);
            imageView.setOnClickListener(new ImageClickListener(this, adapter));
            button.setBackgroundColor(adapter.activity.getResources().getColor(R.color.red));
            button.setOnClickListener(new ButtonClickListener(this, adapter));
        }
        
        /**
         * Reads the ad from the record at the holder's current position. Image and button taps
         * both land here and report "wall" as the source.
         */
        final void onAdClicked() {
            int itemPos = getPosition();
            AdLiveChatItem adItem = (AdLiveChatItem) adapter.records.get(itemPos).item;
            adapter.adsComponent.onAdClick(adItem.ad, "wall", adapter.activity);
        }

        @Override
        public void onImageChanged() {
            // Skipping this while a bind is in progress stops a cached image, which is set within
            // the bind itself, from requesting a rebind that would bind again in an endless loop.
            if (imageBinding) {
                // Rebinding this item to normalize negative space
                adapter.notifyItemChanged(getPosition());
            }
        }
        
        static class ImageClickListener implements View.OnClickListener {
            final AdViewHolder holder;
            final PhotoWallAdapter adapter;

            ImageClickListener(AdViewHolder holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.onAdClicked();
            }
        }
        
        static class ButtonClickListener implements View.OnClickListener {
            final AdViewHolder holder;
            final PhotoWallAdapter adapter;

            ButtonClickListener(AdViewHolder holder, PhotoWallAdapter adapter) {
                this.holder = holder;
                this.adapter = adapter;
            }

            @Override
            public void onClick(View v) {
                holder.onAdClicked();
            }
        }
    }

    
    /**
     * Holds no data. These cells pad the end of the wall with one cell per column.
     */
    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        final PhotoWallAdapter adapter;

        PlaceholderViewHolder(PhotoWallAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
        }
    }
    
}
