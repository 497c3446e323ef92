/*
 * Screen action for a short tap on one media item, by its Uri.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

import android.net.Uri

/**
 * Plain class, so equality is by reference, not by uri.
 */
class MediaTap(val uri: Uri) : IScreenAction()
