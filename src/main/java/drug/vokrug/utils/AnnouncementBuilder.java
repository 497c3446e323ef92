/*
 * Decides whether to show an in-app announcement and adds configured help messages to the system
 * user's conversation. The constructor rebuilds the shared static announcement list and syncs it
 * with the database. build() then picks an activity and asks getCurrentAnnouncement for the first
 * entry whose show count, enter count and isPossibleToShow checks all pass; that entry is marked
 * shown and its dialog opens. Two volatile flags allow at most one successful pass each for
 * announcements and for help messages until reset() clears them. handleAnalyzeContactsClick marks
 * an option that makes isPossibleToShow refuse the contacts prompt from then on.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.delete.AnalyzeContactsAction;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.Announcement;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.OptionsStorage;
import drug.vokrug.system.config.L10nExperiment;
import drug.vokrug.system.db.DBConnection;
import drug.vokrug.uikit.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds announcements.
 *
 */
public class AnnouncementBuilder {
    /**
     * Id of the contacts-analysis announcement. isPossibleToShow and showAnnouncement switch only
     * on this id, so an entry with any other id is never shown.
     */
    public static final int ANALYSIS_CONTACTS_ID = 4;
    public static final String CONTACTS_ANALYZE = "analysis";
    public static final String BT = "bt";
    public static final String OK = "ok";
    public static final String SHOW = "show";
    /**
     * Static list shared by all instances; the constructor replaces its contents while holding the
     * list's own lock.
     */
    private static final List<Announcement> announcements = Lists.newArrayList();
    /**
     * Set only when internalShowAnnouncements actually showed something, so a pass that found
     * nothing lets the next build() try again.
     */
    private static volatile boolean isAnnouncementsShown = false;
    /**
     * Set once internalCreateHelpMessages returns true, which it also does when no message matched
     * the current login count.
     */
    private static volatile boolean isHelpMessagesShown = false;

    public AnnouncementBuilder() {
        // Each new instance throws away what the list held and starts again with the single
        // announcement; DBConnection.syncAnnouncements gets the refilled list while the lock is
        // still held.
        synchronized (AnnouncementBuilder.announcements) {
            AnnouncementBuilder.announcements.clear();

            AnnouncementBuilder.announcements.add(new Announcement(ANALYSIS_CONTACTS_ID, 1, 0, 0));

            DBConnection.syncAnnouncements(AnnouncementBuilder.announcements);
        }
    }

    /**
     * Public route to trackAnalyzeContactsOk.
     */
    public static void handleAnalyzeContactsClick(L10nExperiment.TestValue[] testValues, BaseFragmentActivity activity) {
        trackAnalyzeContactsOk(testValues, activity);
    }

    public static void build(BaseFragmentActivity activity) {
        // With no activity given, falls back to the tracked current activity, but only one that is
        // a BaseFragmentActivity and not the auth screen.
        if (activity == null) {
            Activity currentActivity = Components.getActivityTracker().getCurrentActivity();
            if (currentActivity instanceof BaseFragmentActivity && !(currentActivity instanceof AuthActivity)) {
                activity = (BaseFragmentActivity) currentActivity;
            }
        }
        // Announcements also need the activity to allow them, while help messages below are tried
        // in every case, even with no activity at all.
        if (activity != null && activity.getAllowAnnouncements()) {
            showAnnouncements(activity);
        }
        createHelpMessages();
    }

    private static void createHelpMessages() {
        if (isHelpMessagesShown) {
            return;
        }
        isHelpMessagesShown = internalCreateHelpMessages();
    }

    private static Announcement getCurrentAnnouncement(Activity activity, int currentEnterCount) {
        if (announcements.size() < 1) {
            return null;
        }

        for (Announcement announcement : announcements) {
            int timesAlreadyShown = announcement.getAlreadyShown();
            int maxToShow = announcement.getMaxToShow();
            // A negative show count disables the entry. A maxToShow of 0 means no limit; otherwise
            // the entry stops once it has been shown maxToShow times.
            if (timesAlreadyShown < 0 || (timesAlreadyShown >= maxToShow && maxToShow != 0)) {
                continue;
            }

            int firstEnterToShow = announcement.getFirstPossibleTimeToShow();
            int delayCount = announcement.getDelayCount();
            // Each showing pushes the next eligible enter further out. For example, with first
            // time 3 and delay 2, an entry shown once needs an enter count of 3 + 2*1 = 5 or more.
            if (currentEnterCount < firstEnterToShow + delayCount * timesAlreadyShown) {
                continue;
            }

            // The first entry in list order that passes every check wins, and later entries are
            // not examined.
            if (isPossibleToShow(activity, announcement)) {
                return announcement;
            }
        }
        return null;
    }

    /**
     * Localizes the key and parses the result as rich text with tags.
     */
    private static CharSequence getWithTags(FragmentActivity activity, String messageTextKey) {
        return MessageBuilder.build(L10n.localize(messageTextKey), IRichTextInteractor.BuildType.TAGS);
    }

    /**
     * Adds the help messages configured for the current login count as system user messages.
     *
     * @return {@code false} if help messages were already added or {@link Config#MESSAGE_HELP} is empty,
     * else {@code true}.
     */
    private static boolean internalCreateHelpMessages() {
        // A stored option means the help messages were finished for good, so the config is not
        // parsed at all.
        final boolean helpMessagesAdded = OptionsStorage.getInstance().getOption(OptionsStorage.ADD_HELP_MESSAGES_PAIR);
        if (helpMessagesAdded) {
            return false;
        }

        final String configValue = Config.MESSAGE_HELP.getString();
        // The config holds entries such as "1:a,b;3:c", each mapping a login count to
        // comma-separated localization keys.
        if (configValue.trim().isEmpty()) {
            return false;
        }

        // Example: "1:a,b;3:c" gives {1=[a,b], 3=[c]} and a maxLogin of 3. If a login count
        // repeats, the last entry's keys replace the earlier ones.
        final String[] entries = configValue.split(";");
        final HashMap<Integer, String[]> localeIdMap = new HashMap<>();

        int maxLogin = -1;
        for (String entry : entries) {
            try {
                final String[] entryParts = entry.split(":");
                final int login = Integer.valueOf(entryParts[0]);
                localeIdMap.put(login, entryParts[1].split(","));
                if (login > maxLogin) {
                    maxLogin = login;
                }
            } catch (Throwable th) {
                CrashCollector.logException(th); // don't mind if something unexpected happen
            }
        }

        // Without a current user, the login count comes from the database's enter counter instead.
        final CurrentUserInfo currentUserInfo = Components.getCurrentUser();
        final int curLogin;
        if (currentUserInfo == null) {
            curLogin = DBConnection.getCurrentEnter();
        } else {
            curLogin = (int) currentUserInfo.getLoginCount();
        }

        // Reaching the highest configured login marks the option, so later runs skip parsing. If
        // no entry was valid, maxLogin stays -1 and any count of -1 or more marks it.
        if (curLogin >= maxLogin) {
            OptionsStorage.getInstance().markOption(OptionsStorage.ADD_HELP_MESSAGES_PAIR);
        }

        // Only an exact login count matches. With the example config, login 2 adds nothing but
        // still returns true.
        final String[] localeIds = localeIdMap.get(curLogin);
        final IConversationUseCases conversationUseCases = Components.getConversationUseCases();
        // Returning true here still sets isHelpMessagesShown, so nothing is tried again until
        // reset().
        if (localeIds == null || localeIds.length <= 0 || conversationUseCases == null) {
            return true;
        }

        List<String> messages = new ArrayList<>();
        for (String localeId : localeIds) {
            messages.add(L10n.localize(localeId));
        }

        // All messages for this login are passed in one call, in config order.
        conversationUseCases.addSystemUserMessage(messages);
        return true;
    }

    /**
     * @return {@code true} if current announcement is shown, else {@code false}
     */
    private static boolean internalShowAnnouncements(BaseFragmentActivity activity) {
        // Eligibility is measured against the database's enter counter, not against the user login
        // count that help messages use.
        Announcement announcement = getCurrentAnnouncement(activity,
                DBConnection.getCurrentEnter());
        if (announcement == null) {
            return false;
        }
        showAnnouncement(activity, announcement);
        return true;
    }

    private static boolean isPossibleToShow(Activity activity, Announcement announcement) {
        boolean canShow = false;
        switch (announcement.getId()) {
            case ANALYSIS_CONTACTS_ID:
                final IAccountUseCases accountUseCases = Components.getAccountUseCases();
                // Accounts with this capability never get the prompt, whatever the other checks
                // say.
                if (accountUseCases != null && accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)) {
                    return false;
                }

                // Once trackAnalyzeContactsOk has marked this option, canShow stays false and the
                // prompt is not offered again.
                if (OptionsStorage.getInstance().getOption(OptionsStorage.ANALYZE_PHONE_BOOK_OPTION_PAIR)) {
                    break;
                }
                // Without the contacts permission the prompt is offered, since the phone book
                // cannot be checked for content.
                if (!PermissionsManager.build(activity, "android.permission.READ_CONTACTS").accessGranted()) {
                    canShow = true;
                    break;
                }
                try {
                    // With the permission, the prompt shows only if at least one contact has a
                    // phone number; the cursor is closed after the check.
                    Cursor c = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                            new String[]{ContactsContract.Contacts._ID},
                            ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?",
                            new String[]{"1"}, null);

                    if (c != null) {
                        canShow = c.moveToFirst();
                        c.close();
                    }

                } catch (Throwable th) {
                    // A failed query is logged and leaves canShow false, so it is also tracked as
                    // an empty phone book below.
                    CrashCollector.logException(th);
                }
                if (!canShow) {
                    Statistics.trackAction("system.action", "empty phonebook");
                }
                break;
        }
        return canShow;
    }

    private static void trackAnalyzeContactsOk(L10nExperiment.TestValue[] testValues, BaseFragmentActivity activity) {
        // Marking the option first makes isPossibleToShow reject the prompt on later passes.
        OptionsStorage.getInstance().markOption(OptionsStorage.ANALYZE_PHONE_BOOK_OPTION_PAIR);
        Statistics.trackAction("notifier", "analysisok");
        L10nExperiment.trackStats(testValues, "dialogBtnClick");

        AnalysisContactsResultActivity.start(activity, false);
    }

    /**
     * Clears both session flags so the next build() tries announcements and help messages again.
     * The stored help-messages option is left as it is.
     */
    public static void reset() {
        isAnnouncementsShown = false;
        isHelpMessagesShown = false;
    }

    private static void showAnalyzeContactsAnnouncement(BaseFragmentActivity activity) {
        // The caption, text and button label come from the experiment values at indexes 0, 1 and
        // 2, and each is localized.
        final L10nExperiment analyzeContactsAnnouncement = Config.L10N_EXPERIMENT.objectFromJson(L10nExperiment.class);
        final L10nExperiment.TestValue[] testValues =
                analyzeContactsAnnouncement.getValues("contacts_dialog", "contacts_dialog_caption", "contacts_dialog_text", "contacts_dialog_btn");

        // The show is tracked for the experiment before the dialog opens. The dialog has only a
        // positive button.
        L10nExperiment.trackStats(testValues, "showDialog");

        new ConfirmDialog()
                .setCaption(L10n.localize(testValues[0].text))
                .setText(L10n.localize(testValues[1].text))
                .setPositiveText(L10n.localize(testValues[2].text))
                .setNegativeVisible(false)
                .setPositiveAction(new AnalyzeContactsAction(24, testValues, activity))
                .show(activity);
        Statistics.trackAction("notifier", "analysisshow");
    }

    private static void showAnnouncement(BaseFragmentActivity activity, Announcement announcement) {
        // The show count is raised before the dialog opens, and that moves the next eligible enter
        // count forward under the delay rule.
        announcement.markAsShown();
        switch (announcement.getId()) {
            case ANALYSIS_CONTACTS_ID:
                showAnalyzeContactsAnnouncement(activity);
        }
    }

    private static void showAnnouncements(BaseFragmentActivity activity) {
        // Tests never see announcements.
        if (TestsUtils.isTest()) {
            return;
        }
        if (isAnnouncementsShown) {
            return;
        }
        // Needs the UI to be visible. If it is not, the flag stays false and a later build() tries
        // again.
        if (Components.getActivityTracker().isUIVisible() && activity != null) {
            isAnnouncementsShown = internalShowAnnouncements(activity);
        }
    }
}
