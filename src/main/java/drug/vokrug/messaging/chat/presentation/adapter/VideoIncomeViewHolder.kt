/*
 * Concrete VideoViewHolder with no changes, so binding, preview loading and click handling all
 * come from the abstract base.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract

class VideoIncomeViewHolder : VideoViewHolder {

    constructor(root: View, presenter: IContract.IChatPresenter) : super(root, presenter)
}
