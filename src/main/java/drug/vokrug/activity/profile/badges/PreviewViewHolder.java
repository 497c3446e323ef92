package drug.vokrug.activity.profile.badges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.R;
import drug.vokrug.system.component.badges.BadgeCategory;

/**
 * One category of the badge store preview (item_badge_category): its title and badge count, and
 * a row of BadgeItemView slots. A tap on the title opens the category, a tap on a slot goes to the
 * callback with that badge.
 */
class PreviewViewHolder extends RecyclerView.ViewHolder {

    final TextView title;
    final TextView count;
    final ViewGroup badgesContainer;

    PreviewViewHolder(PreviewAdapter adapter, View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        count = itemView.findViewById(R.id.count);
        badgesContainer = itemView.findViewById(R.id.badges_preview);
        title.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.callBack.titleClicked(adapter.getItem(position));
            }
        });
        // The number of slots comes from the layout, not from the category. Each listener keeps
        // its own slot index.
        for (int i = 0; i < badgesContainer.getChildCount(); i++) {
            final int slot = i;
            // Every child of badges_preview must be a BadgeItemView, or this cast throws.
            BadgeItemView badgeItem = (BadgeItemView) badgesContainer.getChildAt(i);
            badgeItem.setup(adapter.currentUser, adapter.myBadges);
            badgeItem.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                BadgeCategory category = adapter.getItem(position);
                // Slots past the category's badges are ignored: with 3 badges and 5 slots, taps on
                // slots 3 and 4 do nothing.
                if (slot < category.badges.size()) {
                    adapter.callBack.badgeClicked(category.badges.get(slot));
                }
            });
        }
    }
}
