/*
 * Lists badge categories. Each row shows a localized title, the badge count, and the row layout's
 * fixed number of BadgeItemView slots, filled from the start of the category's badge list.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.BaseRecyclerViewAdapter;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;

import java.util.List;
import java.util.Set;

public class PreviewAdapter extends BaseRecyclerViewAdapter<BadgeCategory, PreviewViewHolder> {

    /**
     * The title key is this prefix plus the category id; for example, category 7 looks up badge.7.
     */
    public static final String L10N_CATEGORY_PREFIX = "badge.";
    final CurrentUserInfo currentUser;
    Set<Long> myBadges;
    final PreviewCallback callBack;

    public PreviewAdapter(Context context, List<BadgeCategory> categories,
                          CurrentUserInfo currentUser,
                          Set<Long> myBadges,
                          PreviewCallback callBack) {
        super(context, categories);
        this.myBadges = myBadges;
        this.callBack = callBack;
        this.currentUser = currentUser;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PreviewViewHolder vH = new PreviewViewHolder(this, viewFactory.inflate(R.layout.item_badge_category, parent, false));
        return vH;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        final BadgeCategory item = getItem(position);

        final String title = title(item);
        final String countStr = countAsString(item);

        holder.title.setText(title);
        holder.count.setText(countStr);

        // The slot count comes from the inflated row, not the data. With 4 slots and 2 badges,
        // slots 0 and 1 get badges and slots 2 and 3 get null, which setBadge turns INVISIBLE.
        // With more badges than slots, the extra badges are not shown in the row.
        for (int i = 0; i < holder.badgesContainer.getChildCount(); i++) {
            final BadgeItemView badgeItem = (BadgeItemView) holder.badgesContainer.getChildAt(i);
            final Badge badge = i < item.badges.size() ? item.badges.get(i) : null;
            badgeItem.setBadge(badge, item.id);
        }
    }

    private String countAsString(BadgeCategory item) {
        // The count is the full list size, even when fewer slots display badges.
        return String.valueOf(item.badges.size());
    }

    private String title(BadgeCategory item) {
        return L10n.localize(L10N_CATEGORY_PREFIX + item.id);
    }

}
