/*
 * Builds the friends screen as one flat list of section headers and user rows. The sections are
 * incoming friend requests, fresh familiars, birthdays, online friends, offline friends and
 * outgoing requests, followed by a contacts-search button. Data moves in two stages under one
 * lock: the update*Sublists methods rebuild each sorted sublist from UserInfoStorage,
 * NotificationStorage and the current user, then updateFullList concatenates headers and sublists
 * into friendsLII, which getListFromData copies out. Clicking a header flips that section's
 * visibility flag and posts an update with bit 4, which update handles by rebuilding the sublists
 * first and the full list after them.
 */
package drug.vokrug.system.storage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import drug.vokrug.L10n;
import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.BirthdayItemInfo;
import drug.vokrug.objects.system.ButtonInfoItem;
import drug.vokrug.objects.system.ClickableInformationItemInfo;
import drug.vokrug.objects.system.ComingBirthdayItemInfo;
import drug.vokrug.objects.system.FreshFamiliarItemInfo;
import drug.vokrug.objects.system.FriendIncomeRequestItemInfo;
import drug.vokrug.objects.system.FriendItemInfo;
import drug.vokrug.objects.system.FriendOutcomeRequestItemInfo;
import drug.vokrug.objects.system.FriendshipRequestNotification;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IUpdateLitener;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.PriorityList;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsLIIStorage extends LIIStorage<FriendItemInfo> implements IUpdateLitener {
    private static final String SHOW_INCOME_REQUESTS_SETTING = "showIncomeRequests";
    private static final String SHOW_FRESH_FAMILIARS_SETTING = "showFreshFamiliars";
    private static final String SHOW_BIRTHDAYS_SETTING = "showBirthdays";
    private static final String SHOW_ONLINE_FRIENDS_SETTING = "showOnlineFriends";
    private static final String SHOW_OFFLINE_FRIENDS_SETTING = "showOfflineFriends";
    private static final String SHOW_OUTCOME_REQUESTS_SETTING = "showOutcomeRequests";

    /**
     * Visibility flag per section, keyed by the SHOW_* constants. The constructor seeds all six
     * keys as true, so lookups by those keys never find a missing entry.
     */
    private final Map<String, Boolean> userInterfaceSettings = new HashMap<String, Boolean>();
    /**
     * Guards every sublist and friendsLII, so a reader copying the list never sees one that is
     * half rebuilt.
     */
    private final Object lock = new Object();

    /**
     * Flattened rows handed to the list view; updateFullList clears it and rebuilds it as a whole.
     */
    private final ArrayList<ListItemInfo> friendsLII = new ArrayList<ListItemInfo>();

    private final List<FriendItemInfo> onlines = new ArrayList<FriendItemInfo>();
    private final List<FriendItemInfo> offlines = new ArrayList<FriendItemInfo>();
    private final List<FreshFamiliarItemInfo> freshLIIs = new ArrayList<FreshFamiliarItemInfo>();
    private final List<FriendIncomeRequestItemInfo> incomeRequests = new ArrayList<FriendIncomeRequestItemInfo>();
    private final List<FriendOutcomeRequestItemInfo> outcomeRequests = new ArrayList<FriendOutcomeRequestItemInfo>();
    private final List<ListItemInfo> birthdays = new ArrayList<ListItemInfo>();

    /**
     * Value of TimeUtils.getDayNumber when birthdays were last computed. 0 means they were never
     * computed, which makes isBirthdaysValid return false.
     */
    private long birthdayCalcDay = 0;

    /**
     * Tag given to the trailing search-button row.
     */
    private final static int SEARCH_IN_CONTACTLS_LII_TAG = 100000;

    public FriendsLIIStorage(Activity activity) {
        userInterfaceSettings.put(SHOW_BIRTHDAYS_SETTING, true);
        userInterfaceSettings.put(SHOW_FRESH_FAMILIARS_SETTING, true);
        userInterfaceSettings.put(SHOW_INCOME_REQUESTS_SETTING, true);
        userInterfaceSettings.put(SHOW_ONLINE_FRIENDS_SETTING, true);
        userInterfaceSettings.put(SHOW_OFFLINE_FRIENDS_SETTING, true);
        userInterfaceSettings.put(SHOW_OUTCOME_REQUESTS_SETTING, true);

        // Sublists come first because updateFullList only concatenates them. Birthdays are not
        // computed here, so the first list has no birthday section until an update reaches
        // updateBirthdaysSublist.
        updateFriendsSublists();
        updateNotifiactionsSublists();
        updateFullList(activity);

        // Registered only once the list exists; destroy removes the listener again.
        ClientCore.getInstance().addUpdateListener(this, PriorityList.Priority.HIGH);
    }

    /**
     * The click records a Statistics action and opens the contacts analysis screen with the given
     * context, so the row keeps a reference to that context.
     */
    private static ListItemInfo getSearchInContactsLII(final Context context) {
        final Button b = new Button(context);
        b.setText(L10n.localize("search"));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Statistics.trackAction("user.action", "search contacts.friends list");
                AnalysisContactsResultActivity.launch(context, true);
            }
        });
        return new ButtonInfoItem(L10n.localize("try_to_find_friends_from_your_contacts"), SEARCH_IN_CONTACTLS_LII_TAG, MessageBuilder.BuildType.ALL, b);
    }

    private boolean getUserInterfaceSetting(final String key) {
        // Unboxes the stored Boolean; this only works for the keys the constructor seeded.
        return userInterfaceSettings.get(key);
    }

    private void changeUserInterfaceSetting(final String key) {
        // Flips the flag, because remove returns the old value and its negation is stored back.
        // Keys that were never seeded are ignored, so no new entries appear.
        if (userInterfaceSettings.containsKey(key)) {
            userInterfaceSettings.put(key, !userInterfaceSettings.remove(key));
        }
    }

    @Override
    protected List<IListItemInfo> getListFromData(final ListActivity activity) {
        synchronized (lock) {
            // Hands out a copy, so callers can iterate it while update rebuilds friendsLII.
            return new ArrayList<IListItemInfo>(friendsLII);
        }
    }

    private void updateFriendsSublists() {
        synchronized (lock) {
            // Each friend is wrapped in a new FriendItemInfo and put into onlines or offlines
            // according to UserInfo.isOnline. Online rows are ordered by onlineComparator and
            // offline rows by nick.
            final List<Long> friends = UserInfoStorage.getFriends();

            onlines.clear();
            offlines.clear();

            for (Long fid : friends) {
                UserInfo user = UserInfoStorage.getUser(fid);
                if (user.isOnline()) {
                    onlines.add(new FriendItemInfo(fid));
                } else {
                    offlines.add(new FriendItemInfo(fid));
                }
            }
            sortOnlines(onlines);
            sortByNick(offlines);
        }
    }

    private void updateBirthdaysSublist(final boolean ignoreValidity) {
        // With ignoreValidity false, nothing happens if the list was already computed on the
        // current day.
        if (ignoreValidity || !isBirthdaysValid()) {
            synchronized (lock) {
                birthdays.clear();
                final List<Long> friends = UserInfoStorage.getFriends();
                Integer daysToBirthday = null;
                for (Long fid : friends) {
                    UserInfo user = UserInfoStorage.getUser(fid);
                    daysToBirthday = user.getDaysToBirthday();
                    // Only friends 0 to 2 days from their birthday are kept. A count of 0 gives a
                    // BirthdayItemInfo, 1 or 2 gives a ComingBirthdayItemInfo, and a null count or
                    // 3 and more is skipped.
                    if (daysToBirthday != null) {
                        if (daysToBirthday == 0) {
                            birthdays.add(new BirthdayItemInfo(fid));
                        } else if (daysToBirthday <= 2) {
                            birthdays.add(new ComingBirthdayItemInfo(fid, daysToBirthday));
                        }
                    }
                }
                sortBirthdays(birthdays);
                // Records today's day number, so later calls with ignoreValidity false skip the
                // work until the day number changes.
                birthdayCalcDay = TimeUtils.getDayNumber();
            }
        }
    }

    private boolean isBirthdaysValid() {
        return birthdayCalcDay != 0 && birthdayCalcDay == TimeUtils.getDayNumber();
    }

    private void updateNotifiactionsSublists() {
        // Rebuilds three sublists. Incoming requests come from NotificationStorage and use their
        // natural order; fresh familiars and outgoing requests (cui.getFamiliars) are sorted by
        // nick. Each list is cleared even when its source is empty, so old rows don't remain.
        synchronized (lock) {
            int size = 0;
            List<FriendshipRequestNotification> friendshipNotifications = NotificationStorage.getInstance().getFriendshipNotifications();
            size = friendshipNotifications.size();
            incomeRequests.clear();
            if (size > 0) {
                for (FriendshipRequestNotification fr : friendshipNotifications) {
                    incomeRequests.add(new FriendIncomeRequestItemInfo(fr.getUserId(), fr));
                }
                sortIncomeRequests(incomeRequests);
            }

            CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
            List<Long> freshFamiliars = cui.getFreshFamiliars();
            size = freshFamiliars.size();
            freshLIIs.clear();
            if (size > 0) {
                for (Long familiar : freshFamiliars) {
                    freshLIIs.add(new FreshFamiliarItemInfo(familiar));
                }
                sortByNick(freshLIIs);
            }

            List<Long> requestedIds = cui.getFamiliars();
            size = requestedIds.size();
            outcomeRequests.clear();
            if (size > 0) {
                for (Long uid : requestedIds) {
                    outcomeRequests.add(new FriendOutcomeRequestItemInfo(uid));
                }
                sortByNick(outcomeRequests);
            }
        }
    }

    private void updateFullList(Context activity) {
        synchronized (lock) {
            // Sections always come in this order. A header is added only when its count is above
            // 0, and its rows only when its flag is on, so a collapsed section still shows its
            // count.
            friendsLII.clear();

            // The counts for requests, fresh familiars and outgoing requests are read directly
            // from their sources, not from the sublists built earlier.
            int size = NotificationStorage.getInstance().getFriendshipNotifications().size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("friends_requests"), size, 0, SHOW_INCOME_REQUESTS_SETTING));
                if (getUserInterfaceSetting(SHOW_INCOME_REQUESTS_SETTING)) {
                    friendsLII.addAll(incomeRequests);
                }
            }
            size = UserInfoStorage.getCurrentUser().getFreshFamiliars().size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("fresh_familiars"), size, 0, SHOW_FRESH_FAMILIARS_SETTING));
                if (getUserInterfaceSetting(SHOW_FRESH_FAMILIARS_SETTING)) {
                    friendsLII.addAll(freshLIIs);
                }
            }
            size = birthdays.size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("friends_birthdays"), size, 2, SHOW_BIRTHDAYS_SETTING));
                if (getUserInterfaceSetting(SHOW_BIRTHDAYS_SETTING)) {
                    friendsLII.addAll(birthdays);
                }
            }
            size = onlines.size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("friends_online"), size, 3, SHOW_ONLINE_FRIENDS_SETTING));

                if (getUserInterfaceSetting(SHOW_ONLINE_FRIENDS_SETTING)) {
                    friendsLII.addAll(onlines);
                }
            }
            size = offlines.size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("friends_offline"), size, 4, SHOW_OFFLINE_FRIENDS_SETTING));
                if (getUserInterfaceSetting(SHOW_OFFLINE_FRIENDS_SETTING)) {
                    friendsLII.addAll(offlines);
                }
            }
            size = UserInfoStorage.getCurrentUser().getFamiliars().size();
            if (size > 0) {
                friendsLII.add(getIII(L10n.localize("friends_waiting_for_answer"), size, 5, SHOW_OUTCOME_REQUESTS_SETTING));
            }
            if (getUserInterfaceSetting(SHOW_OUTCOME_REQUESTS_SETTING)) {
                friendsLII.addAll(outcomeRequests);
            }

            // The search row needs a Context; when there is no current activity, the list ends
            // with the last section.
            if (activity != null) {
                friendsLII.add(getSearchInContactsLII(activity));
            }
        }
    }

    private void sortIncomeRequests(List<FriendIncomeRequestItemInfo> incomeRequests2) {
        // Relies on the natural ordering of FriendIncomeRequestItemInfo.
        Collections.sort(incomeRequests2);
    }

    private void sortBirthdays(List<ListItemInfo> birthdays2) {
        Collections.sort(birthdays2, birthdayComparator);
    }

    private void sortOnlines(List<FriendItemInfo> onlines) {
        Collections.sort(onlines, onlineComparator);
    }

    private <T extends IListItemInfo> void sortByNick(List<T> list) {
        Collections.sort(list, nickComparator);
    }

    private final Comparator<IListItemInfo> nickComparator = new Comparator<IListItemInfo>() {
        @Override
        public int compare(IListItemInfo object1, IListItemInfo object2) {
            // Plain String.compareTo on nicks, so the order is case-sensitive and ignores locale.
            return object1.getUser().getNick().compareTo(object2.getUser().getNick());
        }
    };
    private final Comparator<ListItemInfo> birthdayComparator = new Comparator<ListItemInfo>() {
        @Override
        public int compare(ListItemInfo object1, ListItemInfo object2) {
            // Today's birthdays come first, ordered by nick. Coming birthdays follow, ordered by
            // days left and then by nick. Example: B today, A in 2 days and C in 1 day gives B, C,
            // A. d1 - d2 only ever spans 1 and 2, so it cannot overflow.
            int result = 0;
            if (object1 instanceof BirthdayItemInfo) {
                if (object2 instanceof BirthdayItemInfo) {
                    result = object1.getUser().getNick().compareTo(object2.getUser().getNick());
                } else {
                    result = -1;
                }
            } else if (object2 instanceof BirthdayItemInfo) {
                result = 1;
            } else {
                if (object1 instanceof ComingBirthdayItemInfo && object2 instanceof ComingBirthdayItemInfo) {
                    int d1 = ((ComingBirthdayItemInfo) object1).getDaysToBirthday();
                    int d2 = ((ComingBirthdayItemInfo) object2).getDaysToBirthday();
                    if (d1 == d2) {
                        result = object1.getUser().getNick().compareTo(object2.getUser().getNick());
                    } else {
                        result = d1 - d2;
                    }
                } else {
                    // Other item types compare as equal; the birthdays list only ever receives the
                    // two birthday types.
                    result = 0;
                }
            }
            return result;
        }
    };
    // The system user always sorts last
    private final Comparator<FriendItemInfo> onlineComparator = new Comparator<FriendItemInfo>() {
        @Override
        public int compare(FriendItemInfo fii1, FriendItemInfo fii2) {
            // The system user goes after everyone. When both onlineSince values differ from -1,
            // they are compared with the arguments swapped, which reverses Utils.compare's order.
            // When both are -1, nicks decide. When exactly one is -1, the other item comes first:
            // the initial 1 stays unless only fii1 has a value.
            int result = 1;
            Long systemUserId = UserInfoStorage.getSystemUserId();
            if (fii1.getUser().getId() == systemUserId) {
                return result;
            } else if (fii2.getUser().getId() == systemUserId) {
                return -1;
            } else if (fii1.getUser().getOnlineSince() != -1 && fii2.getUser().getOnlineSince() != -1) {
                result = Utils.compare(fii2.getUser().getOnlineSince(), fii1.getUser().getOnlineSince());
            } else if (fii1.getUser().getOnlineSince() == -1 && fii2.getUser().getOnlineSince() == -1) {
                result = fii1.getUser().getNick().compareTo(fii2.getUser().getNick());
            } else {
                if (fii1.getUser().getOnlineSince() != -1) {
                    if (fii2.getUser().getOnlineSince() == -1) {
                        result = -1;
                    }
                }
            }
            return result;
        }
    };

    @Override
    protected Comparator<IListItemInfo> getComparator() {
        // No base-class sorting is needed because each sublist is sorted as it is built.
        return null;
    }

    @Override
    protected boolean needToSortAlways() {
        return false;
    }

    @Override
    public boolean isNotificationWarning() {
        return false;
    }

    private ClickableInformationItemInfo getIII(String text, int count, int tag, final String setting) {
        // A null label becomes empty, so a count of 3 still yields the text " (3)".
        if (text == null) {
            text = "";
        }
        // The label is "text (count)", for example a localized title with 5 requests shows "…
        // (5)". The click flips the section flag and posts a non-user update with bit 4, which
        // update treats as a request to rebuild everything.
        final ClickableInformationItemInfo result = new ClickableInformationItemInfo(((text.concat(" (")).concat(String.valueOf(count))).concat(")"), tag,
                new Runnable() {
                    @Override
                    public void run() {
                        changeUserInterfaceSetting(setting);
                        ClientCore.getInstance().updateUI(new Updates().addNonUserUpdate(4));
                    }
                });
        // The header starts in the current state of its section flag.
        result.setState(userInterfaceSettings.get(setting));
        return result;
    }

    @Override
    protected Command requestCommand(int limit, int offset) {
        // There is no paging command; all rows are built locally from the user and notification
        // storages.
        return null;
    }

    @Override
    protected long getStorageSize() {
        // Reports 0 because no server-backed list is held.
        return 0;
    }

    @Override
    public void update(Updates updates) {
        CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
        if (cui != null) {
            // Integer.MAX_VALUE has bit 4 set too. With only bit 4, all sublists are rebuilt, with
            // birthdays forced; the next updateBirthdaysSublist(false) then does nothing because
            // today is already stamped, and the full list is rebuilt. With MAX_VALUE, the friend
            // and notification sublists are left as they are, birthdays are recomputed only on a
            // new day, and the full list is rebuilt.
            int nonUserUpdates = updates.getNonUserUpdates();
            boolean needToUpdateSublists = (nonUserUpdates & 4) != 0;
            boolean needToUpdateFullList = nonUserUpdates == Integer.MAX_VALUE;

            if (needToUpdateSublists && !needToUpdateFullList) {
                updateFriendsSublists();
                updateNotifiactionsSublists();
                updateBirthdaysSublist(true);
            }
            if (needToUpdateSublists || needToUpdateFullList) {
                updateBirthdaysSublist(false);
                updateFullList(ClientCore.getInstance().getCurrentActivity());
            }
        }
    }

    @Override
    public boolean showMessages(Updates updates) {
        return false;
    }

    @Override
    public void destroy() {
        // The listener is removed before the base cleanup, so update is no longer delivered to
        // this object.
        ClientCore.getInstance().removeUpdateListener(this);
        super.destroy();
    }
}
