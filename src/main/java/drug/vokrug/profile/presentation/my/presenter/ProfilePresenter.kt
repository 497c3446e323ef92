/*
 * Loads the current user's profile through the interactor, switches the view between loader,
 * content and error states, then streams the profile's photos. A present message from another user
 * triggers a reload. Each subscription runs on the IO scheduler, delivers on the UI thread and is
 * saved so releaseResources can dispose it. The click handlers mostly route the view to edit,
 * purchase or share screens using the cached profile. handleViewLoad must come first, and
 * releaseResources ends the presenter's work.
 */
package drug.vokrug.profile.presentation.my.presenter

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.domain.IProfileInteractor
import drug.vokrug.profile.presentation.my.ui.IProfileView

class ProfilePresenter(
        private val profileInteractor: IProfileInteractor,
        private val messagesUseCases: IMessagesUseCases
): BasePresenter(), IProfilePresenter {

    companion object {

        /**
         * Passed to showAddPhotoView as the source when the empty-photo placeholder is tapped.
         */
        private const val ADD_PHOTO_SOURCE_STUB = "stub"
    }

    /**
     * Null before handleViewLoad and after releaseResources; every view call uses ?. so calls made
     * then do nothing.
     */
    private var view: IProfileView? = null
    /**
     * Set only when getMyProfile returns a non-null result; read by the handlers and by the
     * present-message filter.
     */
    private var userProfile: CurrentUserInfo? = null

    /**
     * Called after every successful profile load, so each reload adds another photo subscription
     * to the shared composite.
     */
    private fun loadImages(profile: CurrentUserInfo) {
        val disposable = profile.photoStorage.photos
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    view?.setPhotos(it)
                }, { handleThrowable(it) })
        saveDisposable(disposable)
    }

    private fun loadMyProfile() {
        view?.apply {
            // Loader-only state while the request is in flight; the loader is hidden again on
            // success or a null result.
            setLoaderVisible(true)
            setContentVisible(false)
            setErrorVisible(false)
        }

        val disposable = profileInteractor.getMyProfile()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ rxResult ->
                    view?.setLoaderVisible(false)
                    // A null result shows the error view and leaves any previously cached
                    // userProfile in place.
                    rxResult.result?.let {
                        userProfile = it
                        view?.apply {
                            setContentVisible(true)
                            setMyProfile(it)
                        }
                        // Photos are requested only after a profile has been cached.
                        loadImages(it)
                    } ?: view?.setErrorVisible(true)
                }, { handleThrowable(it) })
        saveDisposable(disposable)
    }

    // Reloads the profile when a present from another user arrives
    private fun subscribeGiftPresentedToMe() {
        // Passes present messages only once a profile is loaded, and skips presents whose sender
        // id equals the user's own id.
        val disposable = messagesUseCases.getMessageEvents()
                .filter { messageEvent -> (messageEvent.message is PresentMessage && userProfile != null && messageEvent.message.senderId != userProfile?.id) }
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ loadMyProfile() }, { handleThrowable(it) })
        saveDisposable(disposable)
    }


    //region HANDLERS

    override fun handleViewLoad(view: IProfileView) {
        this.view = view
        // The filter checks userProfile when each event arrives, so presents received before the
        // first load completes trigger nothing.
        subscribeGiftPresentedToMe()
        loadMyProfile()
    }

    override fun handleStatusClickListener() {
        // Requires a loaded profile; before the first successful load the !! throws
        // NullPointerException, as in the other !! handlers.
        view?.routeToFieldInputEdit(userProfile!!, Field.STATUS)
    }

    override fun handleAboutPressed() {
        view?.apply {
            routeToFieldInputEdit(userProfile!!, Field.DESCRIPTION)
        }
    }

    override fun handleBuyCoinsPressed() {
        view?.routeToCoinsPurchase()
    }

    override fun handleVipPressed() {
        userProfile?.apply {
            // VIP users get no navigation.
            if (!isVip) {
                view?.routeToVipPurchase()
            }
        }
    }

    override fun handlePhotoClick(photo: Photo) {
        userProfile?.also {
            view?.routeToFullscreenPhoto(it, photo)
        }
    }

    override fun handleInfoItemClick(type: Field) {
        // NICK, STATUS and DESCRIPTION open text input, GENDER opens a list picker, and any other
        // field is ignored.
        when (type) {
            Field.NICK -> view?.routeToFieldInputEdit(userProfile!!, type)
            Field.STATUS -> view?.routeToFieldInputEdit(userProfile!!, type)
            Field.DESCRIPTION -> view?.routeToFieldInputEdit(userProfile!!, type)
            Field.GENDER -> view?.routeToFieldSelectFromListEdit(userProfile!!, type)
            else -> {
            }
        }
    }

    override fun handleFieldChanged(field: Field, value: Any) {
        val disposable = profileInteractor.editUserField(field, value)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ rxResult ->
                    if (rxResult.result != null && rxResult.result) {
                        userProfile?.let {
                            view?.setMyProfile(it)
                        }
                    }
                }, { handleThrowable(it) })
        saveDisposable(disposable)
    }

    override fun handlePresentClick(present: PresentInfo) {
        view?.routeToPresentCard(present)
    }

    override fun handleBadgeClicked() {
        view?.routeToBadgesStore()
    }

    override fun handleShareProfileClicked() {
        view?.showShareView(userProfile!!)
    }

    override fun handleErrorViewReloadClick() {
        loadMyProfile()
    }

    override fun handleEmptyPhotoClickListener() {
        view?.showAddPhotoView(ADD_PHOTO_SOURCE_STUB)
    }

    override fun handleBadgeChangeSuccess() {
        userProfile?.also {
            view?.setMyProfile(it)
            view?.showBadgeChangeSuccessView(it)
        }
    }

    override fun releaseResources() {
        // Subscriptions are disposed before view is cleared, and the interactor is released too.
        release()
        profileInteractor.release()
        view = null
        userProfile = null
    }
}
