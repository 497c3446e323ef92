package drug.vokrug.activity.profile.badges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One badge of a category list (item_badge, a BadgeItemView); a tap goes to the adapter's
 * callback with the badge at this position.
 */
class CategoryViewHolder extends RecyclerView.ViewHolder {

    final BadgeItemView badgeView;

    CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);
        badgeView = (BadgeItemView) itemView;
        // Setup happens once per holder, not per bind, with the adapter's user and badges.
        badgeView.setup(adapter.currentUser, adapter.myBadges);
        badgeView.setOnClickListener(v -> {
            // The position is read at tap time because holders are reused. NO_POSITION, during
            // removal or before layout, ignores the tap.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.callback.badgeClicked(adapter.getItem(position));
            }
        });
    }
}
