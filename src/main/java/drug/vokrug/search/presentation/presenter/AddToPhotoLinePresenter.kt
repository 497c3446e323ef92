/*
 * Drives the dialog that offers to put the current user into the photo line, either by paying for
 * promotion or by uploading an avatar. On create it subscribes to the use cases' current-user and
 * state flows on the Android main thread and pushes each emission into the view. The view calls
 * the two public actions. purchasePhotoline starts billing with the region code and promote price
 * from the use cases. uploadAvatarPhoto opens avatar upload and closes the dialog.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.L10n
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.presentation.view.IAddToPhotoLineView
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.User
import io.reactivex.android.schedulers.AndroidSchedulers

class AddToPhotoLinePresenter(
        private val billingNavigator: IBillingNavigator,
        private val userNavigator: IUserNavigator,
        private val addToPhotoLineUseCases: IAddToPhotoLineUseCases
): BaseCleanPresenter<IAddToPhotoLineView>() {

    /**
     * Passed to the billing navigator as the caller tag.
     */
    private val TAG = "AddToPhotoLinePresenter"

    override fun onCreate() {
        super.onCreate()

        // Both subscriptions live in the presenter-level composite, not the view composite used
        // for purchases.
        addToPhotoLineUseCases.getCurrentUserFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError { user -> onUserChanged(user) }
                .storeToComposite(onCreatePresenterSubscription)

        addToPhotoLineUseCases.getCurrentStateFlow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithLogError { state -> onStateChanged(state) }
                .storeToComposite(onCreatePresenterSubscription)
    }

    private fun onUserChanged(user: User) {
        // A user whose photoId is 0 or negative is not shown, so the view keeps whatever it showed
        // before.
        if (user.photoId > 0) {
            getView()?.showUser(user)
        }
    }

    private fun onStateChanged(state: IAddToPhotoLineUseCases.State) {
        // Any state other than PROMOTE_YOURSELF, present or future, maps to the NEED_AVATAR view
        // mode.
        getView()?.setViewState(if (state == IAddToPhotoLineUseCases.State.PROMOTE_YOURSELF) IAddToPhotoLineView.ViewState.PROMOTE_YOURSELF else IAddToPhotoLineView.ViewState.NEED_AVATAR)
        // All texts are set again on every state emission, not only the first one.
        getView()?.setHeaderText(L10n.localize("photoline_dialog_header"))
        getView()?.setDescriptionText(L10n.localize("photoline_dialog_description"))
        getView()?.setPromoteButtonText(L10n.localize("promote_yourself"))
        // The plural form is chosen by the price after toInt(), so a price of 5 picks the form for
        // 5.
        getView()?.setPromotePriceText(L10n.localizePlural("photoline_dialog_promote_price", addToPhotoLineUseCases.getPromotePrice().toInt()))
        getView()?.setAddAvatarButtonText(L10n.localize("upload_avatar"))
        getView()?.setNeedAvatarText(L10n.localize("upload_avatar_description"))
    }

    fun purchasePhotoline() {
        // With no view or no activity attached, nothing is purchased.
        getView()?.getActivity()?.let { activity ->
            billingNavigator.purchasePhotoline(activity, TAG, "photo_feed", addToPhotoLineUseCases.getRegionCode(), addToPhotoLineUseCases.getPromotePrice())
                    .subscribeWithLogError()
                    .storeToComposite(onCreateViewSubscription)
        }
    }

    fun uploadAvatarPhoto() {
        getView()?.getActivity()?.let { activity -> userNavigator.showUploadProfileAvatar(activity) }
        // The view is closed even when no activity was available to open the upload screen.
        getView()?.close()
    }
}
