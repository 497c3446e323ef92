/*
 * Shows the signed-in user's own profile screen as a passive view that a presenter drives.
 * onCreate injects dependencies, builds a ProfileView and routes every tap on it to a matching
 * presenter handler. It then hands itself to the presenter, which calls back through the
 * IProfileView methods. Those callbacks toggle the loader and content, fill in profile data and
 * photos, and open editors, galleries, dialogs and purchase screens. Edited values come back
 * through presenter.handleFieldChanged, and a badge change comes back through onActivityResult.
 * The presenter is released in onDestroy.
 */
package drug.vokrug.profile.presentation.my.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import dgvg.profiletest.entity.Avatar
import dgvg.profiletest.entity.Post
import dgvg.profiletest.entity.Profile

import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter
import drug.vokrug.profile.presentation.my.ui.view.gifts.PresentsView
import drug.vokrug.system.BranchUseCases
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import drug.vokrug.uikit.dialog.ListDialog
import drug.vokrug.utils.UserInfoResources
import drug.vokrug.utils.dialog.BadgeChangedDialog
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.widget.ChooseImagesBottomSheetFragment

import io.reactivex.functions.Consumer

import javax.inject.Inject

class TestProfileActivity : BaseFragmentActivity(), IProfileView, HasAndroidInjector {
    companion object {
        private const val PHOTO_FRAGMENT_TAG = "chooseImageFragment"
        private const val TAG_EDIT_RELATIONS_DIALOG = "editRelationsDialog"
        private const val TAG_EDIT_ABOUT_DIALOG = "editAboutDialog"
        private const val TAG_EDIT_GENDER_DIALOG = "editGenderDialog"
    }

    /**
     * Returned from androidInjector(), so fragments that ask this activity for injection are
     * served by this dispatcher.
     */
    @Inject lateinit var injector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var presenter: IProfilePresenter

    /**
     * Both views are nullable and cleared in onDestroy, so presenter callbacks that arrive later
     * hit the ?. calls and do nothing.
     */
    private var profileView: ProfileView? = null
    private var profilesView: ProfilesView? = null

    /**
     * The generic Fragment injector is widened to Any through an unchecked cast to satisfy
     * HasAndroidInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector as AndroidInjector<Any>

    /**
     * Injection must run before super.onCreate, because fragments restored by the superclass may
     * ask androidInjector() for injection, and that needs injector to be set.
     */
    override fun onCreate(state: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        if (userUiComponent == null) {
            // компонент недоступен — возвращаемся на лаунчер
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        userUiComponent.inject(this)
        super.onCreate(state)

        profileView = ProfileView(this).also {
            it.initView()
            it.setAddPhotoInPhotoPagerClickListener { presenter.handleEmptyPhotoClickListener() }
            it.setPhotoClickListener(object : PostsAndAvatarsRecyclerViewAdapter.PhotoClickListener {
                override fun onPhotoClick(photo: Photo) {
                    presenter.handlePhotoClick(photo)
                }
            })
            it.setOnBadgeClickListener { presenter.handleBadgeClicked() }
            it.setOnPresentClickListener(object : PresentsView.PresentClickListener {
                override fun onPresentClicked(present: PresentInfo) {
                    presenter.handlePresentClick(present)
                }
            })
            it.setOnShareProfileButtonClickListener { presenter.handleShareProfileClicked() }
            it.setOnStatusClickListener { presenter.handleStatusClickListener() }
            it.setVipClickListener { presenter.handleVipPressed() }
            it.setBuyCoinsClickListener { presenter.handleBuyCoinsPressed() }
            it.setOnAboutClickListener { presenter.handleAboutPressed() }
            // The tapped view's tag must hold a Field; any other tag makes this cast throw.
            it.setOnAboutFieldClickListener { presenter.handleInfoItemClick(it.tag as Field) }
            it.setOnNicknameClickListener { presenter.handleInfoItemClick(Field.NICK) }
        }
        setContentView(profileView)
        // Runs only after setContentView, so the presenter's first callbacks find profileView
        // already built.
        presenter.handleViewLoad(this)
        attachAddPhotoFragment()
    }

    /**
     * After a configuration change the fragment manager restores the tagged fragment itself.
     * Looking it up first keeps a second copy from being added.
     */
    private fun attachAddPhotoFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(PHOTO_FRAGMENT_TAG)
        val chooseImageFragment = fragment as? ChooseImagesBottomSheetFragment

        if (chooseImageFragment == null) {
            // commit() is asynchronous, so the fragment can be found by tag only after the
            // transaction runs.
            supportFragmentManager.beginTransaction().add(ChooseImagesBottomSheetFragment(), PHOTO_FRAGMENT_TAG).commit()
        }
    }

    private fun showTestProfiles() {
        profilesView = ProfilesView(this).apply {
            initView()
        }
        setContentView(profilesView)

        val profile = Profile(1)
        profile.avatars = arrayOf(
                Avatar("https://images.example/profile/avatar_1.jpg"),
                Avatar("https://images.example/profile/avatar_2.jpg"),
                Avatar("https://images.example/profile/avatar_3.jpg"),
                Avatar("https://images.example/profile/avatar_4.jpg"),
                Avatar("https://images.example/profile/avatar_5.jpg")
        )
        profile.posts = arrayOf(
                Post("https://images.example/profile/post_1.jpg"),
                Post("https://images.example/profile/post_2.jpg"),
                Post("https://images.example/profile/post_3.jpg"),
                Post("https://images.example/profile/post_4.jpg"),
                Post("https://images.example/profile/post_5.jpg")
        )

        val clone = profile.copy(2)
        clone.posts = profile.posts
        clone.avatars = profile.avatars

        val clone2 = profile.copy(3)
        clone2.posts = profile.posts
        clone2.avatars = profile.avatars

        profilesView?.showProfiles(arrayOf(
                profile,
                clone,
                clone2
        ))
    }

    /**
     * The loader is set to GONE and frees its space, while hidden content below uses INVISIBLE and
     * keeps its layout size.
     */
    override fun setLoaderVisible(visible: Boolean) {
        if (visible) {
            profileView?.setLoaderVisibility(View.VISIBLE)
        } else {
            profileView?.setLoaderVisibility(View.GONE)
        }
    }

    override fun setContentVisible(visible: Boolean) {
        if (visible) {
            profileView?.setContentVisibility(View.VISIBLE)
        } else {
            profileView?.setContentVisibility(View.INVISIBLE)
        }
    }

    override fun setMyProfile(profile: CurrentUserInfo) {
        profileView?.setProfile(profile)
    }

    override fun setPhotos(photos: List<Photo>) {
        profileView?.setUserPhotos(photos)
    }

    override fun setErrorVisible(visible: Boolean) {
    }

    /**
     * The sheet is found by the tag used in attachAddPhotoFragment. If nothing with that tag
     * exists yet, or it has another type, the when matches nothing and no sheet opens.
     */
    override fun showAddPhotoView(source: String) {
        var fragment = supportFragmentManager.findFragmentByTag(PHOTO_FRAGMENT_TAG)
        when (fragment) {
            is ChooseImagesBottomSheetFragment -> fragment.showBottomSheet(ChooseImagesBottomSheetFragment.CallbackType.PHOTO_EVENT)
        }
    }

    override fun routeToFullscreenPhoto(user: CurrentUserInfo, photo: Photo) {
        val dialog = MediaGalleryDialog()
        // The user must also implement IMediaCollectionProvider, or this cast throws. The tapped
        // photo's id goes with it into the gallery dialog.
        dialog.provider = MediaProviderInfo(user as IMediaCollectionProvider, photo.getPhotoId())
        dialog.show(supportFragmentManager, "photo_gallery")
    }

    override fun routeToBadgesStore() {
        BadgesStoreActivity.startForResult(this, this, "my_profile")
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result that has request code 1074 and RESULT_OK reaches the presenter; every
        // other result is ignored here.
        if (requestCode == 1074 && resultCode == Activity.RESULT_OK) {
            presenter.handleBadgeChangeSuccess()
        }
    }

    override fun showBadgeChangeSuccessView(profile: CurrentUserInfo) {
        BadgeChangedDialog.showCongrats(this, profile.badgeId)
    }

    override fun showShareView(user: CurrentUserInfo) {
        // The share text is picked by the user's sex from the localized key, and the user is
        // passed as both arguments to share.
        val message = L10n.localizeSex("deeplink_share_profile", user.isMale)
        val useCases: BranchUseCases = Components.getBranchUseCases()
        useCases.share(this, message, BranchUseCases.ShareTypes.OPEN_PROFILE, user, user)
    }

    override fun routeToVipPurchase() {
        val navigator = Components.getVipNavigator()
        // Components may return no navigator, in which case the tap does nothing.
        navigator?.launchFromProfile(this)
    }

    override fun routeToCoinsPurchase() {
        BillingUtils.showWallet(this, "profile", DvCurrency.COIN_PURCHASED)
    }

    private fun showTestProfile() {
        val profile = Profile(1).apply {
            avatars = arrayOf(
                    Avatar("https://images.example/profile/avatar_1.jpg"),
                    Avatar("https://images.example/profile/avatar_2.jpg"),
                    Avatar("https://images.example/profile/avatar_3.jpg"),
                    Avatar("https://images.example/profile/avatar_4.jpg"),
                    Avatar("https://images.example/profile/avatar_5.jpg")
            )
            posts = arrayOf(
                    Post("https://images.example/profile/post_1.jpg"),
                    Post("https://images.example/profile/post_2.jpg"),
                    Post("https://images.example/profile/post_3.jpg"),
                    Post("https://images.example/profile/post_4.jpg"),
                    Post("https://images.example/profile/post_5.jpg")
            )
        }
    }

    override fun routeToPresentCard(present: PresentInfo) {
    }

    /**
     * Fields that getEditFieldData does not map give null, so run is skipped and no editor opens.
     */
    override fun routeToFieldInputEdit(user: CurrentUserInfo, field: Field) {
        val data = getEditFieldData(user, field)
        data?.run {
            // Each returned EditFieldData supplies the sheet's title, initial value, hint, length
            // bounds, input rules, whitelist, line count and emoji or limit flags.
            TextEditBottomSheet.show(this@TestProfileActivity, TAG_EDIT_ABOUT_DIALOG, title, value,
                    hint, minLength, maxLength, inputParams, whiteList, maxLines, useEmoji, showLimit)
                    .resultFlow
                    .subscribe(Consumer {
                        // The result is a pair: first is the entered text, second says whether it
                        // differs. The presenter hears only about changed values, and stream
                        // errors go to LOG_THROWABLE.
                        val changed = it.second
                        if (changed) presenter.handleFieldChanged(field, it.first)
                    }, LOG_THROWABLE)
        }
    }

    /**
     * Maps each editable field to the current value it starts from. For example, Field.NICK starts
     * from profile.nick, and Field.GENDER starts from profile.realSex.
     */
    private fun getEditFieldData(profile: CurrentUserInfo, field: Field): EditFieldData? = when (field) {
        Field.DESCRIPTION -> AboutEditFieldData(profile.about)
        Field.STATUS -> StatusEditFieldData(profile.status)
        Field.NICK -> NicknameEditFieldData(profile.nick)
        Field.GENDER -> GenderEditFieldData(profile.realSex)
        else -> null
    }

    override fun routeToFieldSelectFromListEdit(user: CurrentUserInfo, field: Field) {
        val data = getEditFieldData(user, field)
        // From the field data only the title is used here; the choices always come from
        // UserInfoResources.gendersArray.
        data?.run {
            ListDialog()
                    .setCaption(title)
                    .setItems(ListDialog.DialogItem.wrap(UserInfoResources.gendersArray))
                    .setResultConsumer(Consumer { presenter.handleFieldChanged(field, it.id!!) })
                    .show(this@TestProfileActivity, true, TAG_EDIT_GENDER_DIALOG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the user component was missing, onCreate returned before injection, so presenter
        // can still be uninitialized here. Touching it then would throw.
        if (::presenter.isInitialized) presenter.releaseResources()
        profileView = null
        profilesView = null
    }
}
