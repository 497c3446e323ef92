/*
 * Drops rating items whose stored user is flagged deleted, then applies the inherited duplicate
 * check.
 */
package drug.vokrug.activity.rating

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.dagger.Components
import mvp.list.DuplicateFilter

@StabilityInferred(parameters = 1)
class DuplicateAndDeletedFilter : DuplicateFilter<PaidRatingItem>() {

    override fun passFilter(previousChunks: MutableList<PaidRatingItem>?, item: PaidRatingItem?): Boolean {
        // A missing storage, a null item or an unknown user skips this step and goes on to the
        // parent check.
        Components.getUserStorageComponent()?.let { storage -> item?.let { storage.getUser(it.userId) } }?.isDeleted?.let { deleted ->
            if (deleted) return false
        }

        return super.passFilter(previousChunks, item)
    }
}
