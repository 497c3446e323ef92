/*
 * Static helpers that carry out the current user's actions on another user or on their own
 * content. They cover friendship changes, ignoring, photo moderation, paid votes and gifts, chat
 * closing, post-notification subscriptions and launching dial, link and feedback intents. Several
 * public actions take an ask flag: when it is set they show a dialog or bottom sheet and run the
 * matching private step only on the positive choice; otherwise they run that step at once.
 * Friendship changes first call getUserRelations, and its result picks the branch in
 * internalAddFriend or internalRemoveFriend, both of which end by posting a TabNotificationEvent.
 * State comes from components reached through Components and from singletons such as
 * NotificationStorage and ComplaintStorage, and server changes go out as command objects through
 * send().
 */
package drug.vokrug.objects.system;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.lannetia.favorites.domain.IFavoritesUseCases;

import drug.vokrug.system.CommandCodes;
import io.reactivex.functions.Action;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.auth.FeedbackConfig;
import drug.vokrug.activity.feedback.FeedbackActivity;
import drug.vokrug.activity.mian.events.ModerEvent;
import drug.vokrug.activity.mian.friends.PopupMenuHelper;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.billing.PurchaseType;
import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.CloseChatCommand;
import drug.vokrug.system.command.BlockPhotoCommand;
import drug.vokrug.system.command.DeleteEventCommand;
import drug.vokrug.system.command.DeletePhotoCommand;
import drug.vokrug.system.command.MarkCommand;
import drug.vokrug.system.command.NotificationDeleteCommand;
import drug.vokrug.system.command.SendSettingToServerCommand;
import drug.vokrug.system.command.SetUserBitmaskCommand;
import drug.vokrug.system.command.SimpleActionCommand;
import drug.vokrug.system.command.SystemCommand;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MessageBuilder;

import java.util.List;

import kotlin.Unit;

/**
 * Every member is static and the only fields are static final constants, so the class keeps no
 * mutable state of its own; all state lives in the components and storages it calls.
 */
public class UserActions {
    public static final int REQUEST_PRESENTS = 745628;
    private static final String PRESENT_ACTION_NAME = "present";

    /**
     * The values getUserRelations returns. It checks FRIEND, then FRESH_FAMILIAR, then FAMILIAR,
     * then INCOME_REQUEST, and falls back to DEFAULT when nothing matches or when the current user
     * or the friends use cases are unavailable.
     */
    public enum UserRelations { DEFAULT, FRIEND, INCOME_REQUEST, FRESH_FAMILIAR, FAMILIAR }
    public enum NotificationType{ STATUS, PHOTO }


    /**
     * An existing friend ends the call with no dialog. The relation is computed here, before any
     * dialog opens, and the lambda captures it, so internalAddFriend acts on the relation seen
     * when the dialog appeared, not on the one current at confirmation. The null argument means
     * the cancel button runs nothing.
     */
    public static void addFriend(Long userId, boolean ask, @Nullable FragmentActivity activity, @UnifyStatistics.AddFriendSourcesSource String unifySource) {
        UserRelations relation = getUserRelations(userId);
        if (relation == UserRelations.FRIEND) {
            return;
        }
        if (ask) {
            CharSequence body = getMessageWithNick("dialog_text_add_to_friends", userId, activity);
            DialogBuilder.showDoubleChoiceDialog(activity, body, "action_button_add", "cancel", () -> internalAddFriend(userId, relation, unifySource), null);
        } else {
            internalAddFriend(userId, relation, unifySource);
        }
    }

    /**
     * With ask, confirming goes through ignoreUserAndClose, which may also close the screen.
     * Without ask, internalIgnore runs alone and no screen is finished.
     */
    public static void ignore(Long userId, boolean ask, @Nullable FragmentActivity activity) {
        if (ask) {
            CharSequence body = getMessageWithNick("dialog_text_ignore", userId, activity);
            ConfirmDialog dialog = new ConfirmDialog()
                    .setCaption(L10n.localize("action_button_ignore_dialog_positive_answer"))
                    .setText(body)
                    .setPositiveText(L10n.localize("action_button_ignore_dialog_positive_answer"))
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveAction(() -> ignoreUserAndClose(userId, activity));
            dialog.show(activity);
        } else {
            internalIgnore(userId);
        }
    }

    /**
     * The command is sent first and unconditionally. The local cleanup runs only when both the
     * friends and the favorites use cases exist: it drops any pending request with source
     * "ignoreList", removes the friendship and the favorite, then shows the toast. The statistics
     * call below runs in every case.
     */
    private static void internalIgnore(Long userId) {
        new SimpleActionCommand(44, userId).send();

        IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
        ICommonNavigator navigator = Components.getICommonNavigator();
        IFavoritesUseCases favoritesUseCases = Components.getFavoritesUseCases();

        if (friendsUseCases != null && favoritesUseCases != null) {
            friendsUseCases.removeFriendshipRequest(userId, "ignoreList");
            friendsUseCases.removeFriend(userId);
            favoritesUseCases.removeFromFavorites(userId);
            navigator.showToast("add_to_blacklist_toast");
        }

        UnifyStatistics.clientTapDeleteFriend("ignoreList");
    }

    /**
     * Only a ProfileActivity is finished after ignoring; any other hosting screen stays open.
     */
    private static void ignoreUserAndClose(Long userId, FragmentActivity activity) {
        internalIgnore(userId);
        if (activity instanceof ProfileActivity) {
            activity.finish();
        }
    }

    /**
     * A DEFAULT relation returns with no dialog and no statistics. Any other relation is captured
     * now and used when the dialog confirms. The statistics call runs right after the dialog is
     * shown, so it is logged whether or not the user then confirms.
     */
    public static void removeFriend(Long userId, boolean ask, FragmentActivity activity, String unifySource) {
        UserRelations relation = getUserRelations(userId);
        switch (relation) {
            case DEFAULT:
                return;
        }
        if (ask) {
            CharSequence body = getMessageWithNick("dialog_text_remove_from_friends", userId, activity);
            ConfirmDialog dialog = new ConfirmDialog()
                    .setCaption(L10n.localize("delete"))
                    .setText(body)
                    .setPositiveText(L10n.localize("delete"))
                    .setNegativeText(L10n.localize("cancel"))
                    .setPositiveAction(() -> internalRemoveFriend(userId, relation));
            dialog.show(activity);
        } else {
            internalRemoveFriend(userId, relation);
        }
        UnifyStatistics.clientTapDeleteFriend(unifySource);
    }

    /**
     * The pending friendship notification is looked up before the switch, so each branch uses the
     * same snapshot. Only DEFAULT, INCOME_REQUEST and FRESH_FAMILIAR do any work. For example,
     * with INCOME_REQUEST the request is accepted through addToFriends, the server copy of the
     * notification is deleted by its id, and the local copy is removed.
     */
    private static void internalAddFriend(Long userId, UserRelations relation, @UnifyStatistics.AddFriendSourcesSource String unifySource) {
        NotificationStorage storage = NotificationStorage.getInstance();
        Notification notification = storage.getFriendshipNotificationByUserId(userId);
        IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
        UsersRepository userRepository = Components.getUserStorageComponent();

        switch (relation) {
            case DEFAULT:
                UnifyStatistics.clientTapAddFriend(unifySource);
                if (friendsUseCases != null) {
                    friendsUseCases.addOutgoingFriendshipRequest(userId);
                }
                break;
            case INCOME_REQUEST:
                UnifyStatistics.clientTapAddFriend(unifySource);
                if (friendsUseCases != null) {
                    friendsUseCases.addToFriends(userId, unifySource);
                }
                if (notification != null) {
                    new NotificationDeleteCommand(notification.getId()).send();
                }
                // The local notification is removed even when none was found above, so this call
                // has to accept a user with no stored request.
                storage.removeFriendshipRequestNotificationByUserId(userId);
                break;
            // A fresh familiar gets an outgoing request and is also moved out of the
            // fresh-familiar lists, in the repository and on the current user, and added to the
            // current user's familiars.
            case FRESH_FAMILIAR:
                UnifyStatistics.clientTapAddFriend(unifySource);
                if (friendsUseCases != null) {
                    friendsUseCases.addOutgoingFriendshipRequest(userId);
                }
                if (userRepository != null) {
                    userRepository.clearFreshFamiliars(new Long[]{userId});
                }
                CurrentUserInfo currentUser = Components.getCurrentUser();
                if(currentUser != null) {
                    currentUser.removeFromFreshFamiliars(userId);
                    currentUser.addFamiliar(userId);
                }
                if (notification != null) {
                    new NotificationDeleteCommand(notification.getId()).send();
                }
                storage.removeFriendshipRequestNotificationByUserId(userId);
                break;
        }
        // Posted for every relation, including FRIEND and FAMILIAR, for which the switch does
        // nothing.
        EventBus.instance.post(new TabNotificationEvent());
    }

    /**
     * Each relation undoes its own kind of link. FAMILIAR and FRESH_FAMILIAR both delete the user
     * from the repository's familiars but clear different lists on the current user.
     * INCOME_REQUEST declines the request and clears its notification on the server and locally.
     * DEFAULT does nothing, but the tab event is still posted.
     */
    private static void internalRemoveFriend(Long userId, UserRelations relation) {
        CurrentUserInfo currentUser = Components.getCurrentUser();
        UsersRepository userRepository = Components.getUserStorageComponent();
        switch (relation) {
            case FRIEND:
                new SimpleActionCommand(16, userId).send();
                IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
                ICommonNavigator navigator = Components.getICommonNavigator();

                if (friendsUseCases != null) {
                    // isFriend is read again here, at confirmation time, and before removeFriend
                    // runs. The toast therefore reports whether a real friendship was removed or
                    // only a request was cancelled, even though the relation itself was captured
                    // earlier.
                    String message = friendsUseCases.isFriend(userId) ? "toast_user_removed" :
                            "friend_request_canceled";
                    navigator.showToast(L10n.localize(message));
                    friendsUseCases.removeFriend(userId);
                }
                break;
            case FAMILIAR:
                if (userRepository != null) {
                    userRepository.deleteFamiliars(new Long[] {userId});
                }
                if (currentUser != null) {
                    currentUser.removeFromFamiliars(userId);
                }
                break;
            case FRESH_FAMILIAR:
                if (userRepository != null) {
                    userRepository.deleteFamiliars(new Long[] {userId});
                }
                if (currentUser != null) {
                    currentUser.removeFromFreshFamiliars(userId);
                }
                break;
            case INCOME_REQUEST:
                NotificationStorage storage = NotificationStorage.getInstance();
                Notification notification = storage.getFriendshipNotificationByUserId(userId);
                new SimpleActionCommand(46, userId).send();
                if (notification != null) {
                    new NotificationDeleteCommand(notification.getId()).send();
                }
                storage.removeFriendshipRequestNotificationByUserId(userId);;
                break;
        }
        EventBus.instance.post(new TabNotificationEvent());
    }

    /**
     * The order of the checks sets priority. A friend who is also listed as a familiar reports
     * FRIEND, and a user found in both familiar lists reports FRESH_FAMILIAR. For example, a user
     * absent from all three lists but holding a friendship notification yields INCOME_REQUEST; if
     * the current user is missing, the result is DEFAULT even for a real friend.
     */
    public static UserRelations getUserRelations(long userId) {
        CurrentUserInfo info = Components.getCurrentUser();
        IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
        if (info == null || friendsUseCases == null) {
            return UserRelations.DEFAULT;
        }
        if (friendsUseCases.isFriend(userId)) {
            return UserRelations.FRIEND;
        }
        if (info.getFreshFamiliars().contains(userId)) {
            return UserRelations.FRESH_FAMILIAR;
        }
        if (info.getFamiliars().contains(userId)){
            return UserRelations.FAMILIAR;
        }

        NotificationStorage storage = NotificationStorage.getInstance();
        // This is a linear scan over every stored friendship notification, reached only when none
        // of the earlier lists holds the user.
        for (FriendshipRequestNotification notification : storage.getFriendshipNotifications()) {
            // The primitive userId is autoboxed to Long, and equals compares the values, which a
            // reference comparison of boxed Longs would not reliably do.
            if (notification.getUserId().equals(userId)) {
                return UserRelations.INCOME_REQUEST;
            }
        }
        return UserRelations.DEFAULT;
    }

    /**
     * A photo id of zero or below means there is nothing to delete. In that case the complaint is
     * marked as considered right away and no dialog is shown.
     */
    public static void deletePhoto(Long userId, boolean ask, FragmentActivity activity) {
        UsersRepository userStorage = Components.getUserStorageComponent();
        long photoId = userStorage.getUser(userId).getPhotoId();
        if (photoId <= 0) {
            ComplaintStorage.getInstance().markPhotoComplaintAsConsidered(userId);
            return;
        }
        if (ask) {
            CharSequence body = getMessageWithNick("dialog_text_delete_photo", userId, activity);
            DialogBuilder.showDoubleChoiceDialog(activity, body, "delete", "cancel", () -> internalDeletePhoto(userId), null);
        } else {
            internalDeletePhoto(userId);
        }
    }

    /**
     * The listener is typed as Object so that one call can update either an ImageView or a
     * MenuItem; null or any other type is ignored. Each widget type uses its own pair of icons,
     * and disable selects the off icon.
     */
    public static void toggleNotificationIcon(Context context, @Nullable Object listener, boolean disable) {
        if (listener != null) {
            if (listener instanceof ImageView) {
                ImageView view = (ImageView) listener;
                int resourceId = disable ? R.drawable.ic_notification_off : R.drawable.ic_notification_on;
                view.setImageResource(resourceId);
            } else if (listener instanceof MenuItem) {
                int resourceId = disable ? R.drawable.ic_notification_bell_off : R.drawable.ic_notification_bell;
                MenuItem view = (MenuItem) listener;
                Drawable drawable = context.getResources().getDrawable(resourceId);
                view.setIcon(drawable);
            }
        }
    }

    /**
     * Option 2L in the user's bitmask decides the direction. Turning it off needs a choice in a
     * one-item bottom sheet, while turning it on happens at once with a toast. For example,
     * entryPoint "X" gives the events "user.subscriptionXenableLoadData",
     * "user.subscriptionXdisableLoadData.request" and "user.subscriptionXdisableLoadData.success".
     */
    public static void toggleNotifications(Context context, UserInfo userInfo, String entryPoint,
                                           @Nullable Object listener) {
        boolean isOptionEnabled = userInfo.isOptionEnabled(2L);
        String enableEvent = "user.subscription".concat(entryPoint).concat("enableLoadData");
        String disableEvent = "user.subscription".concat(entryPoint).concat("disableLoadData.");
        String disableRequestEvent = disableEvent.concat("request");
        String disableSuccessEvent = disableEvent.concat("success");
        if (isOptionEnabled) {
            String title = L10n.localize("user_post_notifications_off_description");
            CharSequence actionName = L10n.localize("status_push_disable_btn");
            Resources resources = context.getResources();
            Drawable actionIcon = resources.getDrawable(R.drawable.ic_notification_menu_on);
            ActionListBottomSheet.BottomSheetActionItem item;
            item = new ActionListBottomSheet.BottomSheetActionItem(0, actionName, actionIcon);
            // The option is cleared, the icon changed and the new bitmask sent only when item 0 is
            // chosen. The request statistic below, however, is logged as soon as the sheet is
            // shown.
            ActionListBottomSheet.create(context, title, new ActionListBottomSheet.BottomSheetActionItem[]{item},
                    selected -> {
                        if (selected.getId() == 0) {
                            toggleNotificationIcon(context, listener, true);
                            userInfo.disableOption(2L);
                            new SetUserBitmaskCommand(userInfo.getUserId(), userInfo.getOptionsBitmask()).send();
                            Statistics.userAction(disableSuccessEvent);
                        }
                        return Unit.INSTANCE;
                    }).show();
            Statistics.userAction(disableRequestEvent);
        } else {
            // Update the icon right away
            toggleNotificationIcon(context, listener, false);
            userInfo.enableOption(2L);
            new SetUserBitmaskCommand(userInfo.getUserId(), userInfo.getOptionsBitmask()).send();
            Statistics.userAction(enableEvent);
            Toast.makeText(context, L10n.localize("user_post_notifications_on_confirmation"), Toast.LENGTH_LONG).show();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Enabling also switches the status and photo push preferences back on when they are
            // off, where an unset preference counts as on. Each switched preference is sent to the
            // server as its own setting, and a preference that is already on sends nothing.
            if (!pref.getBoolean(context.getString(R.string.push_user_status), true)) {
                pref.edit().putBoolean(context.getString(R.string.push_user_status), true).apply();
                new SendSettingToServerCommand(CommandCodes.SettingsCodes.PUSH_SETTING_NEWS_STATUS, true).send();
            }
            if (!pref.getBoolean(context.getString(R.string.push_user_photo), true)) {
                pref.edit().putBoolean(context.getString(R.string.push_user_photo), true).apply();
                new SendSettingToServerCommand(CommandCodes.SettingsCodes.PUSH_SETTING_NEWS_PHOTO, true).send();
            }
        }
    }

    /**
     * The nick comes from the users repository and is substituted into the localized template for
     * textId. The result is built as rich text with smiles, ready for a dialog body.
     */
    public static CharSequence getMessageWithNick(String textId, Long userId, Context context) {
        UsersRepository userStorage = Components.getUserStorageComponent();
        String nick = userStorage.getUser(userId).getNick();
        String text = L10n.localize(textId, nick);
        return MessageBuilder.build(text, IRichTextInteractor.BuildType.SMILES);
    }

    /**
     * The command is sent first. The photo id is then read from the repository's cached user, and
     * the big avatar image for that id is deleted from the image cache before the complaint is
     * marked as considered.
     */
    private static void internalDeletePhoto(Long userId) {
        new DeletePhotoCommand(userId).send();
        UsersRepository userStorage = Components.getUserStorageComponent();

        long photoId = userStorage.getUser(userId).getPhotoId();
        Components.getImageUseCases().deleteImage(ImageType.AVATAR.getBigSizeRef(photoId));

        ComplaintStorage.getInstance().markPhotoComplaintAsConsidered(userId);
    }

    /**
     * Follows the same steps as internalDeletePhoto, but the server is sent a BlockPhotoCommand.
     */
    private static void internalBlockPhoto(Long userId) {
        new BlockPhotoCommand(userId).send();

        UsersRepository userStorage = Components.getUserStorageComponent();
        long photoId = userStorage.getUser(userId).getPhotoId();
        Components.getImageUseCases().deleteImage(ImageType.AVATAR.getBigSizeRef(photoId));

        ComplaintStorage.getInstance().markPhotoComplaintAsConsidered(userId);
    }

    public static void blockPhoto(Long userId, boolean ask, FragmentActivity activity) {
        UsersRepository userStorage = Components.getUserStorageComponent();
        long photoId = userStorage.getUser(userId).getPhotoId();
        // Only an id of exactly zero short-circuits here; any other id goes on to the dialog or
        // the block.
        if (photoId == 0) {
            ComplaintStorage.getInstance().markPhotoComplaintAsConsidered(userId);
            return;
        }
        if (ask) {
            CharSequence body = getMessageWithNick("dialog_text_block_photo", userId, activity);
            DialogBuilder.showDoubleChoiceDialog(activity, body, "action_button_block", "cancel", () -> internalBlockPhoto(userId), null);
        } else {
            internalBlockPhoto(userId);
        }
    }

    /**
     * The check runs asynchronously through the SafetyNet reCAPTCHA API, using the public key
     * taken from Config. Success hands the token to the server, and failure shows an error dialog;
     * both callbacks receive the same activity.
     */
    public static void checkHumanity(FragmentActivity activity) {
        SafetyNetClient safetyNetClient = SafetyNet.getClient(activity);
        safetyNetClient.verifyWithRecaptcha(Config.RECAPTCHA_PUBLIC_KEY.getString())
                .addOnSuccessListener(response -> onHumanityTokenReceived(activity, response))
                .addOnFailureListener(e -> onHumanityCheckFailed(activity, e));
    }

    private static void onHumanityTokenReceived(FragmentActivity activity, SafetyNetApi.RecaptchaTokenResponse response) {
        String tokenResult = response.getTokenResult();
        // The token is sent as the second parameter of a HUMANITY_CHECKING system command, and the
        // reply is handled by a HumanityCommandCallback bound to the activity.
        new SystemCommand(SystemCommand.Subtype.HUMANITY_CHECKING)
            .addParam(1L)
            .addParam(tokenResult)
            .send(new HumanityCommandCallback(activity));
    }

    private static void onHumanityCheckFailed(FragmentActivity activity, Exception e) {
        // The code stays -1 unless the failure is an ApiException, so the dialog always shows a
        // number, either that status code or -1.
        int code = -1;
        if (e instanceof ApiException) {
            code = ((ApiException) e).getStatusCode();
        }
        ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"),
                L10n.localize("error"),
                L10n.localize("check_humanity_failed", code));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call. When no
     * app can handle the intent, tryRunIntent shows the error toast instead.
     */
    public static void callPhoneNumber(FragmentActivity activity, String phoneNumber) {
        Intent intent = new Intent("android.intent.action.DIAL");
        Uri data = Uri.parse("tel:" + phoneNumber);
        data.toString();
        intent.setData(data);
        tryRunIntent(activity, intent, UserActions::showCallPhoneError);
    }

    public static void openLink(Context context, String link) {
        try {
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A link using the app's own scheme gets FLAG_ACTIVITY_SINGLE_TOP, so an instance
            // already on top receives it instead of a new copy being stacked. When no activity
            // handles the link, the exception is logged and the user sees nothing.
            if (context.getString(R.string.app_scheme).equals(uri.getScheme())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashCollector.logException(e);
        }
    }

    private static void showCallPhoneError() {
        DialogBuilder.showToastShort(L10n.localize("error_cant_run_dial"));
    }

    public static boolean friendsOnlyStatusListEnabled(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset preference reads as true, so the feature counts as enabled until the user turns
        // it off.
        return pref.getBoolean(context.getString(R.string.status_list_privacy), true);

    }

    /**
     * queryIntentActivities with MATCH_DEFAULT_ONLY lists the activities that would take the
     * intent as startActivity resolves it. An empty list means startActivity would fail, so the
     * fallback runs instead. The fallback may throw because Action.run declares Exception, and any
     * such exception is logged rather than passed on.
     */
    private static void tryRunIntent(FragmentActivity activity, Intent dial, Action fallback) {
        // проверяем, есть ли приложение для выполнения такого интента
        PackageManager manager = activity.getPackageManager();
        int flags = PackageManager.MATCH_DEFAULT_ONLY;
        List<ResolveInfo> infos = manager.queryIntentActivities(dial, flags);
        if (infos.size() > 0) {
            activity.startActivity(dial);
        } else {
            if (fallback != null) {
                try {
                    fallback.run();
                } catch (Exception e) {
                    CrashCollector.logException(e);
                }
            }
        }
    }

    /**
     * Builds a mailto intent to the configured address. The {userId} placeholder in the subject is
     * replaced with the user id, or "unknown" without a current user. The body lists profile,
     * build, platform and device, then a blank line and a zero-width space where the message goes.
     * With no mail app, the in-app FeedbackActivity opens instead.
     */
    public static void sendFeedback(FragmentActivity activity) {
        UserInfo currentUser = Components.getCurrentUserNullable();
        String userId;
        if (currentUser != null) {
            userId = currentUser.getUserId().toString();
        } else {
            userId = "unknown";
        }
        FeedbackConfig config = FeedbackConfig.parseFromConfig();
        String version = "unknown";
        // If the package lookup fails, version keeps its "unknown" value and the email is still
        // built.
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore this
        }
        String newLine = System.getProperty("line.separator");
        int sdk = Build.VERSION.SDK_INT;
        String devide = Build.MODEL;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:" + config.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, config.email_subject.replace("{userId}", userId));
        intent.putExtra(Intent.EXTRA_TEXT,
                "Profile: " + userId + newLine +
                        "Build: " + version + newLine +
                        "Platform: android, sdk " + sdk + newLine +
                        "Device: " + devide + newLine + newLine +
                        /*message*/"\u200B");
        tryRunIntent(activity, intent, () -> openFeedbackActivity(activity));
    }

    private static void openFeedbackActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    /**
     * The ask flag selects between two paths. When true, DeleteEventCommand is sent with true at
     * once and startAction runs. When false, a one-item bottom sheet is shown, and only choosing
     * item 0 sends the command with false and then runs startAction. A null startAction is skipped
     * on both paths.
     */
    public static void deleteEvent(Event event, boolean ask, Context context, PopupMenuHelper.IAdditionalAction startAction) {
        if (ask) {
            new DeleteEventCommand(event, true).send();
            if (startAction != null) {
                startAction.run();
            }
        } else {
            CharSequence text = L10n.localize("delete");
            Resources resources = context.getResources();
            Drawable drawable = resources.getDrawable(R.drawable.ic_photo_action_delete);
            String title = L10n.localize("user_post_delete_description");

            ActionListBottomSheet.BottomSheetActionItem item;
            item = new ActionListBottomSheet.BottomSheetActionItem(0, text, drawable);

            ActionListBottomSheet.create(context, title, new ActionListBottomSheet.BottomSheetActionItem[]{item},
                    selected -> {
                        if (selected.getId() == 0) {
                            new DeleteEventCommand(event, false).send();
                            if (startAction != null) {
                                startAction.run();
                            }
                        }
                        return Unit.INSTANCE;
                    }).show();
        }
    }

    /**
     * Passed as the tag argument to both the vote and the gift calls on the billing navigator.
     */
    private static final String BILLING_TAG = "UserActions";

    /**
     * A vote for the user goes through the billing navigator's paid vote, which asks first. The
     * paid vote is only ever for the user, so a vote against sends nothing.
     */
    public static void sendVote(Long userId, boolean voteFor, FragmentActivity activity, String statSource) {
        sendPaidVote(userId, voteFor, activity, statSource, true);
    }

    /**
     * As sendVote, but paid at once without the confirming sheet.
     */
    public static void sendVoteWithoutPrompt(Long userId, boolean voteFor, FragmentActivity activity, String statSource) {
        sendPaidVote(userId, voteFor, activity, statSource, false);
    }

    /**
     * Also returns silently when no billing navigator is available. The success value is ignored,
     * and errors are only logged to CrashCollector, so the caller learns nothing about the
     * outcome.
     */
    private static void sendPaidVote(Long userId, boolean voteFor, FragmentActivity activity, String statSource, boolean needConfirm) {
        IBillingNavigator navigator = Components.getBillingNavigatorNullable();
        if (!voteFor || navigator == null) {
            return;
        }
        navigator.sendVote(activity, BILLING_TAG, userId, needConfirm, statSource)
                .subscribe(sent -> { }, CrashCollector::logException);
    }

    /**
     * Opens the gift market to choose a gift for the user.
     */
    public static void sendPresent(FragmentActivity activity, Long userId, String source, String statSource) {
        // When the gifts navigator is unavailable, nothing happens and the caller is not told.
        IGiftsNavigator navigator = Components.getGiftsNavigatorNullable();
        if (navigator != null) {
            navigator.showGiftMarket(activity, userId, statSource);
        }
    }

    /**
     * Sends the chosen gift, paid in coins at once. Answers whether the sending started, so the
     * caller can close its screen.
     */
    public static boolean sendPresent(FragmentActivity activity, Long userId, Long presentId, String source, String statSource) {
        // Returns false only when no billing navigator exists. True is returned as soon as the
        // request is subscribed, before the purchase completes, and a later failure is only
        // logged.
        IBillingNavigator navigator = Components.getBillingNavigatorNullable();
        if (navigator == null) {
            return false;
        }
        navigator.sendGift(activity, BILLING_TAG, userId, presentId, false, PurchaseType.FOR_COINS, statSource,
                DvCurrency.COIN_PURCHASED, PaidServiceTypes.GIFT, 0L)
                .subscribe(sent -> { }, CrashCollector::logException);
        return true;
    }

    /**
     * Closes the chat after the user confirms and finishes the screen, as ChatActions.closeChat
     * does.
     */
    public static void closeChat(Chat chat, FragmentActivity activity) {
        ChatActions.closeChat(chat, activity, null);
    }

    /**
     * With ask, ChatActions.deleteChat confirms first and finishes the screen. Without it the chat
     * is deleted at once, as there after confirming; a null activity keeps the screen open.
     */
    public static void deleteChat(Chat chat, boolean ask, @Nullable FragmentActivity activity) {
        if (ask) {
            ChatActions.deleteChat(chat, activity, null);
            return;
        }
        // Without ask, the chat is removed from local message storage and a CloseChatCommand with
        // its id is sent; nothing waits for a server reply.
        drug.vokrug.dagger.Components.getMessageStorageComponent().deleteChat(chat);
        new CloseChatCommand(chat.getChatId()).send();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The mark is sent to the server, recorded in ComplaintStorage at once without waiting for a
     * reply, and then announced to event-bus subscribers with a ModerEvent.
     */
    public static void markUser(Long userId) {
        new MarkCommand(userId).send();
        ComplaintStorage.getInstance().setMarked(userId);
        EventBus.instance.post(new ModerEvent());
    }
}
