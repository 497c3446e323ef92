/*
 * Builds and refreshes one square grid cell for the user given by uid. getView inflates the
 * layout, or reuses a recycled view whose tag is a ViewHolder, and then setupViews fills it in: it
 * sizes the cell, loads the grid avatar, lays out one bottom-aligned icon per action, and sets the
 * name and the click handler. Subclasses supply the layout, holder type, name text and action list
 * through the protected hooks, so getViewLayout, getViewHolder and setupViewHolder must agree on
 * the holder class. The update methods reload only the avatar of an already bound view, and only
 * when the change concerns this uid.
 */
package drug.vokrug.objects.system;

import drug.vokrug.events.UserInfoEvent;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.activity.UserInfoActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.AvatarStorage;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.GridViewWithUpdates;

import java.util.ArrayList;
import java.util.List;

public abstract class GridItemInfo implements IListItemInfo{
    /**
     * The user this cell shows; equals compares it directly and getUid hands it out boxed.
     */
    protected final long uid;

    public GridItemInfo(long uid){
        this.uid = uid;
    }

    @Override
    public View getView(LIIAdapter adapter, final FragmentActivity activity, int menuScrollPosition, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is reused only when it carries a ViewHolder tag, so a null view or one with a
        // foreign tag is inflated fresh. Storing the holder as the tag lets later binds skip
        // findViewById.
        if(!reuseExistingView(convertView)){
            convertView = LayoutInflater.from(activity).inflate(getViewLayout(), parent, false);
            viewHolder = getViewHolder();
            setupViewHolder(convertView, viewHolder);
            convertView.setTag(viewHolder);
            
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on both branches so a recycled view is rebound to this item's data, not left with
        // the previous item's.
        setupViews(convertView, viewHolder, activity);
        return convertView;
    } 

    protected void setupViewHolder(View inflatedView, ViewHolder viewHolder){
        viewHolder.photo = (ImageView) inflatedView.findViewById(R.id.user_photo);
        viewHolder.name = (TextView) inflatedView.findViewById(R.id.user_nick);
        viewHolder.parentView = (RelativeLayout) inflatedView.findViewById(R.id.grid_item);
    }
    
    protected int getViewLayout(){
        return R.layout.grid_item;
    }
    
    protected ViewHolder getViewHolder(){
        return new ViewHolder();
    }
    
    protected void setupViews(View convertView, ViewHolder viewHolder, Activity activity){
        // Makes the cell square: width and height both get the grid item width that
        // GridViewWithUpdates computes for this context.
        ViewGroup.LayoutParams params = viewHolder.parentView.getLayoutParams();
        int gridItemWidthPx = GridViewWithUpdates.getGridItemWidthPx(convertView.getContext());
        params.height = gridItemWidthPx;
        params.width = gridItemWidthPx;
        viewHolder.parentView.setLayoutParams(params);

        fillAvatarView(viewHolder.parentView, viewHolder);
        
        // The action list is fetched again on every bind, so enabled state and listeners reflect
        // current data.
        List<ActionItem> actions = getActions(activity);
        int offsetPx = Utils.getPixelsFromDp(7);
        int iconSizePx = Utils.getPixelsFromDp(ACTION_SIZE_DP);
        // Icon views are rebuilt only when there are none yet or the action count changed;
        // otherwise the existing ones are kept and only rebound below. Old icons are removed first
        // so a recycled cell never shows stale ones.
        if (viewHolder.actionViews == null || viewHolder.actionViews.size() != actions.size()){
            if (viewHolder.actionViews != null){
                for (ImageView v : viewHolder.actionViews){
                    viewHolder.parentView.removeView(v);
                }
            }
            List<ImageView> list = new ArrayList<ImageView>();
            int prevActionViewId = -1;
            for (int i = 0; i < actions.size(); i++){
                RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(iconSizePx, iconSizePx);
                ivParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // The first icon is pinned to the bottom-right corner and each later one sits
                // LEFT_OF the previous, so icons fill from right to left.
                if (prevActionViewId < 0){
                    ivParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }else{
                    ivParams.addRule(RelativeLayout.LEFT_OF, prevActionViewId);
                }
                ImageView iv = new ImageView(convertView.getContext());
                iv.setLayoutParams(ivParams);
                // action icon ids start at 10
                int viewId = i + 10;
                iv.setId(viewId);
                // Kept for the next icon's LEFT_OF rule, e.g. the second icon (id 11) is placed
                // left of the first (id 10).
                prevActionViewId = viewId;
                list.add(iv);
                viewHolder.parentView.addView(iv);
            }
            viewHolder.actionViews = list;
        }
        // Relies on actionViews having exactly actions.size() entries, which the block above
        // ensures.
        for (int i = 0; i < actions.size(); i++){
            ActionItem action = actions.get(i);
            ImageView iv = viewHolder.actionViews.get(i);
            iv.setOnClickListener(action.getListener());
            iv.setImageResource(action.getIcon());
            iv.setEnabled(action.isEnabled());
        }
        viewHolder.name.setText(getNameText());
        // The right padding reserves room for the icons: with one action it is 7 dp plus 38 dp in
        // pixels, so the name does not run under them.
        int backgroundActionOffsetPx = offsetPx + actions.size() * iconSizePx;
        viewHolder.name.setPadding(offsetPx, 0, backgroundActionOffsetPx, 0);
        // Tapping anywhere else in the cell opens the profile, with "grid" as the statistics
        // suffix.
        viewHolder.parentView.setOnClickListener(getDefaultCallback(activity, "grid"));
    }

    /**
     * Loads the grid-size avatar for getUid from AvatarStorage into the holder's photo view; both
     * the first bind and later updates use this path.
     */
    private void fillAvatarView(View convertView, ViewHolder viewHolder){
        Bitmap bm = AvatarStorage.getGridPhoto(getUid());
        viewHolder.photo.setImageBitmap(bm);
    }

    /**
     * Used by the update methods; does nothing when the view is null or its tag is not a
     * ViewHolder.
     */
    private void fillAvatarView(View convertView){
        if(isTagValid(convertView)){
            fillAvatarView(convertView, (ViewHolder) convertView.getTag()); 
        }
    }
    
    protected Long getUid() {
        return uid;
    }

    protected abstract String getNameText();

    /**
     * The listener records "user.action" with "profile." plus from, e.g. "profile.grid", and then
     * launches UserInfoActivity for this uid.
     */
    protected View.OnClickListener getDefaultCallback(final Activity activity, final String from) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.trackAction("user.action", "profile."+from);
                UserInfoActivity.launch(activity, getUid());
            }
        };
    }

    protected abstract List<ActionItem> getActions(Activity activity);

    @Override
    public void update(UserInfoEvent event, View v) {
        // Only events that include this uid cause an avatar reload.
        if (event.intersect(getUid())) {
            fillAvatarView(v);
        }
    }

    public void update(Updates updates, View v) {
        // Only the 0x100 bit of this user's flags triggers an avatar reload here; other bits are
        // ignored.
        int updateFlags = updates.getUpdatesForUser(getUid());
        if((updateFlags & 0x100) != 0){
            fillAvatarView(v);
        }
    }

    @Override
    public UserInfo getUser() {
        // The user is looked up through UserInfoStorage on each call rather than cached on the
        // item.
        return UserInfoStorage.getUser2(uid);
    }

    @Override
    public boolean reuseExistingView(View convertView) {
        return isTagValid(convertView);
    }
    
    private boolean isTagValid(View view){
        boolean result = false;
        if(view != null){
            Object tag = view.getTag();
            if(tag != null){
                result = tag instanceof ViewHolder;
            }
        }
        return result;
    }

    @Override
    public int getMenuScrollPosition() {
        // Grid cells keep no menu scroll position, so this returns -1 and closeMenu does nothing.
        return -1;
    }

    @Override
    public void closeMenu(boolean withAnimation) {
    }

    @Override
    public boolean equals(Object o) {
        return o != null &&
                o instanceof GridItemInfo &&
                this.uid == ((GridItemInfo) o).uid;
    }
    
    /**
     * Per-view cache of child views, kept as the view's tag; actionViews stays null until the
     * first bind.
     */
    protected class ViewHolder{
        ImageView photo;
        TextView name;
        RelativeLayout parentView;
        List<ImageView> actionViews;
    }
    
    /**
     * Icon edge in dp; it is converted to pixels on each bind and also sets the name's right
     * padding.
     */
    private static final int ACTION_SIZE_DP = 38;
}
