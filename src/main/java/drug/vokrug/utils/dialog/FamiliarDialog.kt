/*
 * Dialog that shows a user's nick, sex and age, city, VIP mark and avatar, with buttons to open
 * the profile, add the user as a friend or hide. setUserId stores the id in the dialog arguments
 * before the dialog is shown. onViewCreated reads it back and resolves the user through the user
 * storage component, then fills each view from that user, which may be null. A subscription to the
 * account capability flow hides the add button while the account cannot send friendship requests,
 * and clicks on the avatar and both buttons all go to onClick.
 */
package drug.vokrug.utils.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.UserActions
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils

class FamiliarDialog : CustomDialog<FamiliarDialog>(), View.OnClickListener {

    /**
     * 0 means no id was set, and the user lookup is then skipped.
     */
    private var userId: Long = 0
    /**
     * Stays null when no id was set or the storage component is null; the views then get empty
     * text.
     */
    private var user: UserInfo? = null

    private var textNick: TextView? = null
    private var textSexAge: TextView? = null
    private var textCity: TextView? = null
    private var imageVip: ImageView? = null
    private var imageAva: ImageView? = null
    private var btnHide: View? = null
    private var btnAdd: View? = null

    override val layout: Int
        get() = R.layout.fresh_familiar_info

    override val needCanceledOnTouchOutside: Boolean = true

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)

        // Reads the id written by setUserId; without it the default 0 is returned.
        userId = dialogArguments().getLong(USER_ID, USER_ID_DEFAULT)
        if (userId != USER_ID_DEFAULT) {
            val usersRepo = Components.getUserStorageComponent()
            user = usersRepo?.getUser(userId)
        }

        textNick = root?.findViewById(R.id.user_name)
        if (textNick != null) {
            // The nick is built as rich text of the SMILES type rather than set as a plain string.
            textNick?.text = MessageBuilder.build(requireContext(), user?.nick, IRichTextInteractor.BuildType.SMILES)
        }

        textSexAge = root?.findViewById(R.id.sex_age)
        if (textSexAge != null) {
            // With no user, or when getSexAgePair yields null, the field is set to an empty
            // string.
            textSexAge?.text = if (user == null) "" else StringUtils.getSexAgePair(user!!) ?: ""
        }

        textCity = root?.findViewById(R.id.city)
        if (textCity != null) {
            textCity?.text = user?.city
        }

        imageVip = root?.findViewById(R.id.vip)
        if (imageVip != null) {
            // The VIP badge shows only when vip equals 1; a null user also hides it.
            imageVip?.visibility = if (user?.vip == 1L) View.VISIBLE else View.GONE
        }

        imageAva = root?.findViewById(R.id.avatar)
        if (imageAva != null) {
            imageAva?.setOnClickListener(this)
        }
        // The image load is posted, so it runs on a later turn of the UI thread, after this setup
        // finishes.
        if (user != null && imageAva != null) {
            imageAva?.post {
                if (imageAva != null) {
                    imageAva!!.showServerImage(ImageType.AVATAR.getBigSizeRef(user!!.photoId), ShapeProvider.ORIGINAL, Color.BLACK, ImageScaleCrop.CROP_TOP)
                }
            }
        }

        btnHide = root?.findViewById(R.id.hide_button)
        if (btnHide != null) {
            btnHide?.background = DrawableFactory.createButton(R.color.elevation_02dp, context)
        }
        btnHide?.setOnClickListener(this)

        btnAdd = root?.findViewById(R.id.add_friend)
        if (btnAdd != null) {
            btnAdd?.background = DrawableFactory.createButton(R.color.primary_primary, context)
        }
        btnAdd?.setOnClickListener(this)

        Components.getAccountUseCases()?.also {
            // Emissions are observed on the UI thread because they toggle view visibility: true
            // hides the add button, and false shows it. Errors go to handleThrowable.
            subscriptions.add(it.hasCapabilityFlow(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST).observeOn(UIScheduler.uiThread())
                    .subscribe({ hasCapability -> btnAdd?.isVisible = !hasCapability }, { handleThrowable(it) }))
        }
    }

    /**
     * Dispatches by view id; clicks from any other view do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.avatar -> {
                // The action is tracked even when user is null and no profile opens.
                Statistics.trackAction("user.action", "user info familiar dialog")
                user?.let {
                    ProfileActivity.startProfile(requireActivity(), it.id, "UserProposalDialog")
                }
            }
            R.id.add_friend -> {
                user?.let {
                    Components.getFriendsUseCases()?.let { friendsUseCases ->
                        if(friendsUseCases.isFriendshipRequestSent(it.id)){
                            DialogBuilder.showToastShort("contact_friendship_request_sent")
                        }else{
                            DialogBuilder.showToastShort("toast_user_added")
                        }
                    }
                    UserActions.addFriend(it.id, false, activity, "dialog")
                }
                // The dialog closes after this click even when user is null.
                dismiss()
            }
            R.id.hide_button -> {
                // A config flag chooses between removing the user from friends and turning off
                // showFreshPref in the default shared preferences.
                if (Config.FRESH_FAMILIAR_REMOVE_ON_HIDE.getBoolean()) {
                    user?.let {
                        UserActions.removeFriend(it.id, false, activity, "")
                    }
                } else {
                    PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putBoolean("showFreshPref", false).apply()
                }
                // Tracking and dismissal happen in both branches.
                Statistics.trackAction("user.action", "forbid familiar dialog")
                dismiss()
            }
        }
    }

    /**
     * Must be called before the view is created, since onViewCreated reads the id from the
     * arguments; it returns this so that calls can be chained.
     */
    fun setUserId(userId: Long): FamiliarDialog {
        dialogArguments().putLong(USER_ID, userId)
        return this
    }

    companion object {
        private const val USER_ID = "userId"
        /**
         * An id equal to this value is treated as unset.
         */
        private const val USER_ID_DEFAULT: Long = 0
    }
}
