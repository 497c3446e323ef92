package viewholder

import android.view.View

/**
 * Set as the tag of each moderation card the adapter builds, so the card's root view can be
 * reached from its holder.
 */
class ModerationViewHolder(val view: View)
