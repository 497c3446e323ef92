/*
 * Outgoing photo row that uses the shared photo holder behaviour unchanged.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract

class PhotoOutcomeViewHolder(root: View, presenter: IContract.IChatPresenter) : PhotoViewHolder(root, presenter)
