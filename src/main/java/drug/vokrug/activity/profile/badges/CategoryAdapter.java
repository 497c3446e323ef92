/*
 * Binds the badges of one category to BadgeItemView cells. Each cell gets the category id, so
 * unowned badges in a non-zero category show their price.
 */
package drug.vokrug.activity.profile.badges;

import android.content.Context;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.BaseRecyclerViewAdapter;
import drug.vokrug.system.component.badges.Badge;
import drug.vokrug.system.component.badges.BadgeCategory;

import java.util.Set;

public class CategoryAdapter extends BaseRecyclerViewAdapter<Badge, CategoryViewHolder> {

    CurrentUserInfo currentUser;
    BadgeCategory category;
    final CategoryCallback callback;
    Set<Long> myBadges;

    public CategoryAdapter(Context context, CurrentUserInfo currentUser,
                           BadgeCategory category, Set<Long> myBadges, CategoryCallback callback) {
        // The category's badge list is handed to the base adapter as its item list, so the
        // position in onBindViewHolder indexes category.badges.
        super(context, category.badges);
        this.currentUser = currentUser;
        this.category = category;
        this.callback = callback;
        this.myBadges = myBadges;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is one item_badge layout; setBadge on its badgeView asserts that setup was
        // already called.
        return new CategoryViewHolder(this, viewFactory.inflate(R.layout.item_badge, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Badge item = getItem(position);
        // category.id is passed as is; a category id of 0 makes every badge take the owned look.
        holder.badgeView.setBadge(item, category.id);
    }
}
