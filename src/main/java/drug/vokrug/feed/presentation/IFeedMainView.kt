/*
 * View side of the feed main screen, which receives each representation to set up its navigation
 * bar.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation

interface IFeedMainView : CleanView {

    fun setupNavigationBarRepresentation(representation: ContentListRepresentation)
}
