/*
 * Declares the activities that get members injection from the user UI graph. Each inject overload
 * fills the @Inject members of the activity it is given. Activities reach this interface through
 * injectByUserUiComponent, which handles the state where no component is available.
 */
package drug.vokrug.dagger

import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.FullScreenEdit
import drug.vokrug.activity.SelectFromContactList
import drug.vokrug.activity.TestActivity
import drug.vokrug.activity.WebViewActivity
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.activity.broadcast.BroadcastSettingsActivity
import drug.vokrug.activity.changepassword.ChangePasswordActivity
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.activity.delete.DeleteProfileActivity
import drug.vokrug.activity.exchange.presentation.ExchangeActivity
import drug.vokrug.activity.feedback.FeedbackActivity
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.activity.mian.wall.WallRulesActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.activity.vip.VipActivity
import drug.vokrug.activity.vip.presentation.VipScreenActivity
import drug.vokrug.camera.presentation.CameraXActivity
import drug.vokrug.contentpost.presentation.ContentPostSetupActivity
import drug.vokrug.feed.FeedActivity
import drug.vokrug.feed.FeedPostActivity
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity
import drug.vokrug.inner.subscription.presentation.ProfileAdActivity
import drug.vokrug.notification.NotificationCenterActivity
import drug.vokrug.notification.NotificationListActivity
import drug.vokrug.search.SearchActivity
import drug.vokrug.stories.presentation.StoriesActivity
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.video.PostStreamingActivity
import drug.vokrug.video.StreamViewerActivity
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.wish.WishActivity
import drug.vokrug.zone.quiz.presentation.ZoneQuizActivity

/**
 * Because the interface carries UserUIScope, a binding with that scope is created once per
 * instance of this component and shared by every activity it injects.
 */
@UserUIScope
interface UserUiComponent {

    /**
     * Members injection is chosen by the declared parameter type. A subclass passed here only gets
     * the fields of the listed class, so each new activity type needs its own overload.
     */
    fun inject(activity: AnalysisContactsResultActivity)

    fun inject(activity: FragmentViewerActivity)

    fun inject(activity: SelectFromContactList)

    fun inject(activity: FullScreenEdit)

    fun inject(activity: TestActivity)

    fun inject(activity: WebViewActivity)

    fun inject(activity: ChangePhoneCompleteActivity)

    fun inject(activity: ChangePhoneDescriptionActivity)

    fun inject(activity: BillingActivity)

    fun inject(activity: BlackListActivity)

    fun inject(activity: BroadcastSettingsActivity)

    fun inject(activity: ChangePasswordActivity)

    fun inject(activity: GroupChatActivity)

    fun inject(activity: DeleteProfileActivity)

    fun inject(activity: ExchangeActivity)

    fun inject(activity: FeedbackActivity)

    fun inject(activity: GiftsActivity)

    fun inject(activity: InviteActivity)

    fun inject(activity: MaskActivity)

    fun inject(activity: MaterialMainActivity)

    fun inject(activity: SearchParametersActivity)

    fun inject(activity: EventDetailsActivity)

    fun inject(activity: WallRulesActivity)

    fun inject(activity: SelectMessageActivity)

    fun inject(activity: ModerationActivity)

    fun inject(activity: MyProfileActivity)

    fun inject(activity: ProfileActivity)

    fun inject(activity: QuestionnaireActivity)

    fun inject(activity: BadgesStoreActivity)

    fun inject(activity: PreferenceFragmentActivity)

    /**
     * VipScreenActivity and VipActivity are separate types. Each keeps its own overload, and
     * injecting one does not fill the other's fields.
     */
    fun inject(activity: VipScreenActivity)

    fun inject(activity: VipActivity)

    fun inject(activity: CameraXActivity)

    fun inject(activity: ContentPostSetupActivity)

    fun inject(activity: FeedActivity)

    fun inject(activity: FeedPostActivity)

    fun inject(activity: GeoFilterActivity)

    fun inject(activity: PaidAccountActivity)

    fun inject(activity: ProfileAdActivity)

    fun inject(activity: NotificationCenterActivity)

    fun inject(activity: NotificationListActivity)

    fun inject(activity: SearchActivity)

    fun inject(activity: StoriesActivity)

    fun inject(activity: GamesActivity)

    fun inject(activity: PostStreamingActivity)

    fun inject(activity: StreamViewerActivity)

    fun inject(activity: VideoStreamCompetitionActivity)

    fun inject(activity: VideoStreamingActivity)

    fun inject(activity: WishActivity)

    fun inject(activity: ZoneQuizActivity)

    /**
     * A new overload only takes effect once the activity's onCreate calls injectByUserUiComponent
     * with a lambda that selects it, since the caller's static type picks the overload.
     */
    fun inject(activity: drug.vokrug.activity.share.ChooserActivity)
}
