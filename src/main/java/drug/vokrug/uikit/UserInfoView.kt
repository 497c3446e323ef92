/*
 * A FrameLayout that shows one user's name line: the name, an optional sex/age label with a dot
 * separator, a VIP badge and an official check mark. Styled attributes are read once in init; they
 * set colours, text appearances and feature toggles, and choose which of two layouts to inflate.
 * setUser(User, ...) works out the display string and name colour from the User and its relations,
 * stores its inputs, and then passes everything to setUser(SpannableString?, ...), which updates
 * the child views. If the nick is still empty, it subscribes to UserInfoEvent on the event bus.
 * updateUserData then replays setUser with the stored inputs once an event matches the stored
 * userId.
 */
package drug.vokrug.uikit

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.bus.EventBus
import drug.vokrug.events.UserInfoEvent
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.image.getVipIcon
import drug.vokrug.uikit.widget.image.getVipIconColor
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserRole
import drug.vokrug.user.UserVipLevel

class UserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Used only when attrs is null; with attrs, the fallback is NameMode.NICKNAME.byAttr,
         * which is the same mode.
         */
        private val PARAMS_DEFAULT_NAME_MODE = NameMode.NICKNAME
        private const val PARAMS_DEFAULT_SHOW_SEX_AND_AGE = true
        private const val PARAMS_DEFAULT_SHOW_VIP_STATUS = true
        private const val PARAMS_DEFAULT_DRAW_SHADOW = false
        private const val PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK = true
        private const val PARAMS_DEFAULT_NEED_BASE_VIP_BADGE_COLOR = false
    }

    /**
     * Decides which string setUser(User, ...) shows: the nick, the real name with a nick fallback,
     * or nothing.
     */
    private var nameMode: NameMode
    /**
     * These style resource ids are read only from attributes and stay 0 when attrs is null; init
     * applies them to name and sexAge.
     */
    private var nameTextAppearance: Int = 0
    private var sexAgeAppearance: Int = 0
    /**
     * Colour for the names of usual users with no colour-changing relation and for deleted users;
     * it is also the dot tint.
     */
    private var defaultNickColor: Int
    private var colorSexAndAge: Int
    private var showSexAndAge = PARAMS_DEFAULT_SHOW_SEX_AND_AGE
    private var showVipStatus = PARAMS_DEFAULT_SHOW_VIP_STATUS
    private var drawShadow = PARAMS_DEFAULT_DRAW_SHADOW
    private var changeColorFriendsNick = PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK
    private var needBaseVipBadgeColor = PARAMS_DEFAULT_NEED_BASE_VIP_BADGE_COLOR
    /**
     * Stays -1 until setUser runs; updateUserData matches incoming events against it.
     */
    private var userId: Long = -1L

    /**
     * These four fields keep the last setUser arguments so that updateUserData can render again
     * with the same inputs.
     */
    private var messageBuilder: IRichTextInteractor? = null
    private var userUseCases: IUserUseCases? = null
    private var userName: String = ""
    private var surname: String = ""

    /**
     * Starts disposed, so the dispose() calls made before the first subscription do nothing.
     */
    private var userInfoHandler: Disposable = Disposables.disposed()

    private val root: ConstraintLayout
    private val name: TextView
    private val sexAge: TextView
    private val vipBadge: LinearLayout
    private val vipIcon: AppCompatImageView
    private val vipLevelView: TextView
    private val officialCheck: View
    /**
     * Assigned only for the TRUNCATED layout, so every use is guarded by an isInitialized check.
     */
    private lateinit var dotImage: ImageView

    init {
        // Theme colours resolved here serve as fallbacks in both the attrs and no-attrs branches.
        val colorDefaultSexAndAge = context.getAttrColor(R.attr.themeLabelsSecondary)
        // Without attrs this stays TRUNCATED. With attrs but no truncate_mode, getInteger falls
        // back to 1, so fromAttr gives NOT_TRUNCATED and the not_truncated layout is inflated.
        var truncateMode = TruncateMode.TRUNCATED
        val attrNickColor = context.getAttrColor(R.attr.themeOnSurfaceHigh)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView)
            // An out-of-range value makes fromAttr throw during inflation.
            nameMode = NameMode.fromAttr(array.getInteger(R.styleable.UserInfoView_name_mode, NameMode.NICKNAME.byAttr))
            nameTextAppearance = array.getResourceId(R.styleable.UserInfoView_name_text_appearance, R.style.TextMedium_H2)
            sexAgeAppearance = array.getResourceId(R.styleable.UserInfoView_sex_age_text_appearance, R.style.Text_H2)
            val truncateModeId: Int = array.getInteger(R.styleable.UserInfoView_truncate_mode, 1)
            truncateMode = TruncateMode.fromAttr(truncateModeId)
            defaultNickColor = array.getColor(R.styleable.UserInfoView_color_name, attrNickColor)
            colorSexAndAge = array.getColor(R.styleable.UserInfoView_color_sex_and_age, colorDefaultSexAndAge)

            showSexAndAge = array.getBoolean(
                    R.styleable.UserInfoView_show_sex_and_age,
                    PARAMS_DEFAULT_SHOW_SEX_AND_AGE
            )

            showVipStatus = array.getBoolean(
                    R.styleable.UserInfoView_show_vip_status,
                    PARAMS_DEFAULT_SHOW_VIP_STATUS
            )

            drawShadow = array.getBoolean(
                    R.styleable.UserInfoView_draw_shadow,
                    PARAMS_DEFAULT_DRAW_SHADOW
            )

            changeColorFriendsNick = array.getBoolean(
                    R.styleable.UserInfoView_change_color_friends_nick,
                    PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK
            )

            needBaseVipBadgeColor = array.getBoolean(
                    R.styleable.UserInfoView_need_base_vip_badge_color,
                    PARAMS_DEFAULT_NEED_BASE_VIP_BADGE_COLOR
            )

            // Every read from the array happens before this call, because the array must not be
            // used once it is recycled.
            array.recycle()
        } else {
            nameMode = PARAMS_DEFAULT_NAME_MODE
            defaultNickColor = attrNickColor
            colorSexAndAge = colorDefaultSexAndAge
            showSexAndAge = PARAMS_DEFAULT_SHOW_SEX_AND_AGE
            showVipStatus = PARAMS_DEFAULT_SHOW_VIP_STATUS
            drawShadow = PARAMS_DEFAULT_DRAW_SHADOW
            needBaseVipBadgeColor = PARAMS_DEFAULT_NEED_BASE_VIP_BADGE_COLOR
        }

        val layout = when (truncateMode) {
            TruncateMode.TRUNCATED -> R.layout.view_user_info
            TruncateMode.NOT_TRUNCATED -> R.layout.not_truncated_view_user_info
        }

        // Passing this as root attaches the inflated views to this FrameLayout, so the
        // findViewById calls below search that subtree.
        val view = LayoutInflater.from(context).inflate(layout, this)
        root = view.findViewById(R.id.root)
        name = view.findViewById(R.id.name)
        // Text appearance is applied here, before setUser calls setTextColor, so the explicit
        // colours set later override any colour in the style.
        TextViewCompat.setTextAppearance(name, nameTextAppearance)
        sexAge = view.findViewById(R.id.sex_age)
        TextViewCompat.setTextAppearance(sexAge, sexAgeAppearance)
        vipBadge = view.findViewById(R.id.vip_container)
        vipIcon = view.findViewById(R.id.vip_icon)
        vipLevelView = view.findViewById(R.id.vip_level)
        officialCheck = view.findViewById(R.id.official_check)

        if (truncateMode == TruncateMode.TRUNCATED) {
            dotImage = view.findViewById(R.id.dot_image)
        }
    }

    /**
     * Disposing the old subscription first keeps at most one live subscription, even when setUser
     * sees an empty nick many times. Events are subscribed on IO and delivered on the UI thread,
     * because updateUserData touches views.
     */
    private fun createUserInfoHandler() {
        userInfoHandler
                .dispose()
        userInfoHandler = EventBus.instance.getEventsFlow(UserInfoEvent::class.java)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::updateUserData)
    }

    private fun drawShadow(hasShadow: Boolean) {
        // A shadow of radius 2 offset by (1, 1) in labels_tertiary; the else branch uses radius 0,
        // which removes any earlier shadow.
        if (hasShadow) {
            name.setShadowLayer(2f, 1f, 1f, ContextCompat.getColor(context, R.color.labels_tertiary))
        } else {
            name.setShadowLayer(0f, 0f, 0f, ContextCompat.getColor(context, R.color.transparent))
        }
    }

    private fun setupVipIcon(vipLevel: UserVipLevel, showVip: Boolean) {
        // Visibility is set before the early return, so passing false always hides the badge, the
        // icon and the level text.
        vipBadge.isVisible = showVip
        vipIcon.isVisible = showVip
        vipLevelView.isVisible = showVip

        if (!showVip) return

        val basePadding = resources.getDimension(R.dimen.dip2).toInt()
        val paddingVipView = resources.getDimension(R.dimen.dip6).toInt()
        // getVipIconColor gives a theme attribute that is resolved to a colour here and used as
        // the icon tint.
        val vipIconColor = vipLevel.getVipIconColor()
        val vipBadgeColor = context.getAttrColor(vipIconColor)
        vipIcon.showTintDrawable(vipLevel.getVipIcon(), vipBadgeColor)
        vipLevelView.text = vipLevel.levelCode.toString()

        // For example, levelCode 3 gives the level text a dip2 left padding and the badge dip6 on
        // both sides, while levelCode 1 gives the badge dip2 on the left and dip6 on the right.
        if (vipLevel.levelCode > 2) {
            vipLevelView.setPadding(basePadding, 0, 0, 0)
            vipBadge.setPadding(paddingVipView, 0, paddingVipView, 0)
        } else {
            vipBadge.setPadding(basePadding, 0, paddingVipView, 0)
        }

        // The needBaseVipBadgeColor attribute picks the background and level text colour as a
        // pair.
        if (needBaseVipBadgeColor) {
            vipBadge.setBackgroundResource(R.drawable.bg_vip_badge_base)
            vipLevelView.setTextColor(context.getAttrColor(R.attr.themeStaticQuaternaryLight))
        } else {
            vipBadge.setBackgroundResource(R.drawable.bg_vip_badge)
            vipLevelView.setTextColor(context.getAttrColor(R.attr.themeLabelsTertiary))
        }
    }

    public fun updateUserData(userInfoEvent: UserInfoEvent) {
        // Only events for which intersect returns true for the current userId trigger a redraw.
        // The subscription is dropped before setUser runs, and setUser subscribes again if the
        // refreshed nick is still empty. If userUseCases is null or getSharedUser returns null,
        // nothing is redrawn.
        if (userInfoEvent.intersect(userId)) {
            userInfoHandler.dispose()
            userUseCases?.getSharedUser(userId)?.let { u ->
                setUser(u, messageBuilder, userUseCases, userName, surname)
            }
        }
    }

    public fun setUser(
        user: User,
        messageBuilder: IRichTextInteractor?,
        userUseCases: IUserUseCases?,
        userName: String = "",
        surname: String = ""
    ) {
        // These values are stored before anything else so that a later updateUserData can replay
        // this call.
        userId = user.userId
        this.userUseCases = userUseCases
        this.messageBuilder = messageBuilder
        this.userName = userName
        this.surname = surname

        // The nick is not loaded yet: wait for user info updates
        if (user.nick.isEmpty()) {
            createUserInfoHandler()
        }

        // REAL_NAME example: userName "Ann" and surname "Lee" give "Ann Lee", userName "Ann" alone
        // gives "Ann", and both empty falls back to user.nick.
        val userNameString = if (user.deleted) {
            L10n.localize("delete_profile_action_item_user_is_deleted")
        } else {
            when (nameMode) {
                NameMode.NICKNAME    -> user.nick
                NameMode.REAL_NAME   -> {
                    (if (surname.isNotEmpty()) "$userName $surname" else userName)
                            .ifEmpty { user.nick }
                }
                NameMode.NONE        -> ""
                else                 -> ""
            }
        }

        // If messageBuilder is null, richText is null and the name text ends up empty.
        val richText = messageBuilder?.build(userNameString, IRichTextInteractor.BuildType.SMILES)
        // Colour priority: any role other than USUAL gets the brand tint whatever the relation.
        // Next, if friend colouring is enabled and use cases exist, an online friend gets brand
        // and an offline friend gets red. Every other case uses defaultNickColor.
        val userNameColor = if (user.role != UserRole.USUAL) {
            context.getAttrColor(R.attr.themeTintsBrand)
        } else if (changeColorFriendsNick && userUseCases != null) {
            when (userUseCases.getRelations(user.userId)) {
                IUserUseCases.Relations.FRIEND_ONLINE -> context.getAttrColor(R.attr.themeTintsBrand)
                IUserUseCases.Relations.FRIEND_OFFLINE -> context.getAttrColor(R.attr.themeTintsRed)
                IUserUseCases.Relations.INCOME_REQUEST,
                IUserUseCases.Relations.FRESH_FAMILIAR,
                IUserUseCases.Relations.FAMILIAR,
                IUserUseCases.Relations.DEFAULT,
                IUserUseCases.Relations.SELF -> defaultNickColor
            }
        } else {
            defaultNickColor
        }

        // Only USUAL users get the sex/age label. The official check appears for users with a
        // non-usual role or for users that isSystemUser reports as system users.
        setUser(richText,
                user.age,
                user.sex,
                user.vipLevel,
                userNameColor,
                user.role == UserRole.USUAL,
                user.role != UserRole.USUAL || userUseCases != null && userUseCases.isSystemUser(user.userId),
                user.deleted,
                colorSexAndAge
        )
    }

    /**
     * Renders prepared values directly; nameColor has no default, so every caller must supply it.
     */
    public fun setUser(
        userName: SpannableString?,
        userAge: Long = 0,
        userSex: Boolean = true,
        vipLevel: UserVipLevel = UserVipLevel.NONE,
        nameColor: Int,
        isUsual: Boolean = true,
        isOfficialCheck: Boolean = false,
        isDeleted: Boolean = false,
        sexAgeColor: Int = colorSexAndAge,
    ) {
        // A deleted user gets the localized label whatever userName holds, and every extra view is
        // hidden. This branch returns before drawShadow, so the shadow keeps its previous state.
        if (isDeleted) {
            name.text = L10n.localize("delete_profile_action_item_user_is_deleted")
            sexAge.visibility = View.GONE
            if (::dotImage.isInitialized) dotImage.visibility = View.GONE
            setupVipIcon(UserVipLevel.NONE, false)
            officialCheck.visibility = View.GONE
            name.setTextColor(defaultNickColor)
            return
        }

        name.text = userName
        name.setTextColor(nameColor)

        // The sex/age label and the dot are shown only when the show_sex_and_age attribute is on
        // and the user is usual.
        val isShowdotImage = showSexAndAge && isUsual
        sexAge.setVisibility(isShowdotImage)

        if (::dotImage.isInitialized) {
            dotImage.setVisibility(isShowdotImage)
        }

        if (isShowdotImage) {
            sexAge.text = StringUtils.getSexAgePair(userAge, userSex)
            sexAge.setTextColor(sexAgeColor)

            if (::dotImage.isInitialized) {
                // The dot always takes defaultNickColor, not nameColor, so a friend's coloured
                // name leaves it unchanged.
                dotImage.setColorFilter(defaultNickColor)
            }
        }
        // The official check takes priority over the VIP badge, and the badge also needs
        // showVipStatus and a level other than NONE.
        setupVipIcon(vipLevel, showVipStatus && vipLevel != UserVipLevel.NONE && !isOfficialCheck)
        officialCheck.isVisible = isOfficialCheck
        drawShadow(drawShadow)
    }
}
