/*
 * Builds popup menu entries for actions aimed at one user, identified by uid: profile, chat,
 * complaint, gift, vote, friendship, event delete or hide, and post notifications. Each create
 * method pairs a localisation key and a statistics name with a Runnable and passes them to
 * createMenuItem. That method adds a localized item whose click logs a statistics key and then
 * runs the action. The matching do method carries out the action using the stored uid, activity
 * and sources, mostly through UserActions or a navigator. Items appear in the order the create
 * methods are called, and calling one twice adds a duplicate item.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.moderation.complaintactions.domain.ComplaintActions;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.dagger.Components;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class PopupMenuHelper {

	/**
	 * Callback handed on to UserActions.deleteEvent by the delete and hide items. It may be null.
	 */
	public interface IAdditionalAction {
		void run();
	}

	private final long uid;
	private final Menu menu;
	private final FragmentActivity ctx;
	/**
	 * Passed to the profile and chat navigator calls. oldStatsSource, by contrast, only ends the
	 * click statistics key.
	 */
	private final String source;
	private final OpenChatSource openChatSource;
	private final String oldStatsSource;
	private final IGiftsNavigator giftNavigator;
	/**
	 * Invoked with uid and the statistics source when the vote item is clicked.
	 */
	private final Function2<Long, String, Unit> sendVote;

	public PopupMenuHelper(Menu menu, long uid, String oldStatsSource, FragmentActivity ctx, @UnifyStatistics.Source String source, OpenChatSource openChatSource,
						   IGiftsNavigator giftNavigator, Function2<Long, String, Unit> sendVote) {
		this.menu = menu;
		this.uid = uid;
		this.oldStatsSource = oldStatsSource;
		this.ctx = ctx;
		this.source = source;
		this.openChatSource = openChatSource;
		this.giftNavigator = giftNavigator;
		this.sendVote = sendVote;
	}

	/**
	 * Used as the callback for complaintOnUser, which expects a function that returns Unit.
	 */
	private static Unit returnUnit(){
		return Unit.INSTANCE;
	}

	/**
	 * The navigator is looked up when the item is created, not when it is clicked. If the lookup
	 * gives null, the item still shows, and a click only logs statistics, because doProfile skips
	 * a null navigator.
	 */
	public void createProfileAction() {
		ProfileActivityNavigator profileActivityNavigator = Components.getProfileActivityNavigator();
		final Runnable runnable = () -> doProfile(profileActivityNavigator);
		createMenuItem("action_button_profile", "show_profile", runnable);
	}

	private void createChatAction() {
		ProfileActivityNavigator profileActivityNavigator = Components.getProfileActivityNavigator();
		final Runnable runnable = () -> doChat(profileActivityNavigator);
		createMenuItem("action_button_send_message", "show_chat", runnable);
	}

	public void createProfileChatActions() {
		createProfileAction();
		createChatAction();
	}

	/**
	 * This ctx parameter shadows the activity field, so the complaint runs with the context passed
	 * in here.
	 */
	public void createProfileComplaint(Context ctx, String statsSuffix){
		final Runnable runnable = () -> doProfileComplaint(ctx, statsSuffix);
		createMenuItem("dialog_action_complain", "profile_complaint",
				runnable);
	}

	private void createPresentAction(@UnifyStatistics.GiftSourcesSource String statsSource) {
		final Runnable runnable = () -> doPresent(statsSource);
		createMenuItem("action_button_present", "present", runnable);
	}

	private void createVoteAction(@UnifyStatistics.VoteSourcesSource String statsSource) {
		final Runnable runnable = () -> doVote(statsSource);
		createMenuItem("action_button_vote_for", "vote_for", runnable);
	}

	public void createDeclineAction(){
		final Runnable runnable = () -> doDecline();
		createMenuItem("fast_menu_decline_friendship",
				"decline_friendship", runnable);
	}

	public void createRemoveFreshFamiliarAction(){
		final Runnable runnable = () -> doRemoveFreshFamiliar();
		createMenuItem("fast_menu_remove_fresh_familiar", "remove_fresh_familiar", runnable);
	}

	/**
	 * Both items share one source string. Vote is added first, so it sits above present.
	 */
	public void createVotePresentActions(@UnifyStatistics.GiftSourcesSource String voteSource) {
		createVoteAction(voteSource);
		createPresentAction(voteSource);
	}

	public void createAddFriendAction(@UnifyStatistics.AddFriendSourcesSource String friendSource) {
		IAccountUseCases accountUseCases = Components.getAccountUseCases();
		IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
		// No item is added at all when either use case is missing, or when the account has the
		// CANNOT_SEND_FRIENDSHIP_REQUEST capability.
		if ((accountUseCases == null) || (friendsUseCases == null)) {
			return;
		}

		if (accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)) return;

		final Runnable runnable = () -> doAddFriend(friendsUseCases, friendSource);
		createMenuItem("profile_menu_add_friend", "add_friend",
				runnable);
	}

	public void createAgreeFriendAction(@UnifyStatistics.AddFriendSourcesSource String friendSource) {
		final Runnable runnable = () -> doAgreeFriend(friendSource);
		// Reuses the add-friend title key but logs a different name. It skips the capability check
		// and shows no toast.
		createMenuItem("profile_menu_add_friend", "agree to friends request",
				runnable);
	}

	public void createEventActionDelete(Event event, @UnifyStatistics.Source String statsSource, @Nullable IAdditionalAction additionalAction) {
		final Runnable actionRunnable = () -> doEventDelete(event, statsSource, additionalAction);
		createMenuItem("delete", "delete_event", actionRunnable);
	}

	public void createEventActionHide(Event event, @UnifyStatistics.Source String statsSource, @Nullable IAdditionalAction additionalAction) {
		final Runnable actionRunnable = () -> doEventHide(event, statsSource, additionalAction);
		createMenuItem("action_hide", "hide_event", actionRunnable);
	}

	public void createEventActionToggleNotifications(UserInfo userInfo) {
		// With option 2 enabled, the item offers to turn notifications off and logs
		// unsubscribe_user. Otherwise it offers to turn them on and logs subscribe_user.
		final boolean on = userInfo.isOptionEnabled(2L);
		final String title = on ? "user_post_notifications_off" : "user_post_notifications_on";
		final String action = on ? "unsubscribe_user"
				: "subscribe_user";
		createMenuItem(L10n.localize(title), action, () -> doToggleNotifications(userInfo));
	}

	public void createMenuItem(String titleKey, String nameVar, Runnable runnable) {
		String title = L10n.localize(titleKey);
		// Statistics are logged before the action runs, so a click is counted even when the action
		// does nothing. For example, nameVar show_profile with oldStatsSource friends logs
		// show_profile.popup_menu.material.friends. Returning true marks the click as handled.
		menu.add(title).setOnMenuItemClickListener(menuItem -> {
			Statistics.userAction(new StringBuilder().append(nameVar)
					.append(".popup_menu.material.").append(oldStatsSource).toString());
			runnable.run();
			return true;
		});
	}

	private void doPresent(String statsSource) {
		giftNavigator.showGiftMarket(ctx, uid, statsSource);
	}

	private void doAddFriend(IFriendsUseCases friendsUseCases, String statsSource) {
		// The toast is chosen by checking whether a request was already sent, before addFriend
		// runs. addFriend is called in both cases.
		if (friendsUseCases.isFriendshipRequestSent(uid)) {
			DialogBuilder.showToastShort("contact_friendship_request_sent");
		} else {
			DialogBuilder.showToastShort("toast_user_added");
		}
		UserActions.addFriend(uid, false, null, statsSource);
	}

	private void doAgreeFriend(String statsSource) {
		UserActions.addFriend(uid, false, null, statsSource);
	}

	private void doEventDelete(Event event, String statsSource, IAdditionalAction additionalAction) {
		// Only content posts log a delete statistic, tagged self. Other events are just deleted.
		// The false argument separates delete from hide.
		if (event instanceof ContentPostEvent) {
			ContentPostEvent contentPostEvent = (ContentPostEvent) event;
			UnifyStatistics.clientNewsPostDelete(contentPostEvent.getCommentsPrivacy().getStatName(), contentPostEvent.getPrivacy().getStatName(), statsSource, contentPostEvent.getStatisticsType(), "self");
		}

		UserActions.deleteEvent(event, false, ctx, additionalAction);
	}

	private void doEventHide(Event event, String statsSource, IAdditionalAction additionalAction) {
		if (event instanceof ContentPostEvent) {
			ContentPostEvent contentPostEvent = (ContentPostEvent) event;
			// Logs the same statistic as delete but tagged friend, and passes true to deleteEvent.
			UnifyStatistics.clientNewsPostDelete(contentPostEvent.getCommentsPrivacy().getStatName(), contentPostEvent.getPrivacy().getStatName(), statsSource, contentPostEvent.getStatisticsType(), "friend");
		}

		UserActions.deleteEvent(event, true, ctx, additionalAction);
	}

	private void doToggleNotifications(UserInfo userInfo) {
		UserActions.toggleNotifications(ctx, userInfo, "context_menu.", null);
	}

	private void doProfileComplaint(Context ctx, String statsSource){
		ComplaintActions.complaintOnUser(ctx, uid,
				statsSource, PopupMenuHelper::returnUnit);
	}

	private void doRemoveFreshFamiliar(){
		// Same removeFriend call as doDecline, with an empty source. The two items differ only in
		// title and logged name.
		UserActions.removeFriend(uid, false, null, "");
	}

	private void doDecline(){
		UserActions.removeFriend(uid, false, null, "");
	}

	private void doVote(String statsSource){
		sendVote.invoke(uid, statsSource);
	}

	private void doProfile(ProfileActivityNavigator profileActivityNavigator) {
		// With no navigator found at creation, the click opens nothing.
		if (profileActivityNavigator != null) {
			profileActivityNavigator.startProfile(ctx, uid, source);
		}
	}

	private void doChat(ProfileActivityNavigator profileActivityNavigator) {
		if (profileActivityNavigator != null) {
			profileActivityNavigator.startChat(ctx, uid, false, openChatSource, source);
		}
	}
}
