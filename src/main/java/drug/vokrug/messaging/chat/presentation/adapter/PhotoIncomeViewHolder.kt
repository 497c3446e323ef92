/*
 * Incoming photo row that extends the shared photo holder with an unblur action. The constructor
 * gives the avatar stroke a circular background in the theme's elevation colour and turns the
 * badge off. Each bind runs the base binding first, then sets the unblur action's visibility from
 * previewHasBlurProcessor.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.databinding.ViewChatPhotoInBinding
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PhotoIncomeViewHolder(root: View, presenter: IContract.IChatPresenter) : PhotoViewHolder(root, presenter) {

    private val binding = ViewChatPhotoInBinding.bind(root)

    init {
        binding.avatarStroke.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeElevation08dp))
        showBadge = false
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // Evaluated on the IO scheduler and applied on the UI scheduler; stored in
        // compositeDisposable so the next bind or recycle cancels it.
        previewHasBlurProcessor
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { binding.actionUnblur.setVisibility(it) }
                .storeToComposite(compositeDisposable)
    }
}
