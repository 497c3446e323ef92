/*
 * Maps string page tags to the screens that show them. createFragmentByTag and
 * getFragmentClassByTag turn a tag into a fragment instance or class. createTab builds a main
 * tab-host entry for eight of the tags, and titleRes turns a tag into a localization key that
 * L10n.localize resolves for the page title. showPage sends guests, friends and games to their own
 * activities and every other tag to FragmentViewerActivity, while startForResult always uses
 * FragmentViewerActivity. All lookups switch on the tag string, so a null tag throws
 * NullPointerException and an unknown tag yields null.
 */
package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.friends.presentation.FriendsListMainFragment;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.FriendsListActivity;
import drug.vokrug.activity.material.main.MaterialGuestActivity;
import drug.vokrug.activity.material.main.MyTabHost;
import drug.vokrug.activity.material.main.geosearch.presentation.list.GeoSearchContainerFragment;
import drug.vokrug.activity.material.main.search.MaterialSearchFragment;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.guests.GuestListFragment;
import drug.vokrug.activity.rating.PaidRatingFragment;
import drug.vokrug.activity.rating.PaidRatingPagerFragment;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.messaging.chatfolders.presentation.ChatFoldersFragment;
import drug.vokrug.objects.DefaultDataDescriptorRxBasedImpl;
import drug.vokrug.objects.system.DataDescriptor;
import drug.vokrug.objects.system.GuestDescriptor;
import drug.vokrug.phone.presentation.AddPhoneNumberFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.EventsDescriptor;
import drug.vokrug.system.FriendsDescriptor;
import drug.vokrug.system.MessagesDescriptor;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GamesActivity;
import drug.vokrug.video.presentation.StreamCategoriesFragment;

public class PageFactory {

    /**
     * Marker placed on tag parameters. It declares no members or retention, so any String is
     * accepted, and only the switches below decide which tags are known.
     */
    public @interface FRAGMENT_NAME {
    }

    /**
     * These values are switch keys and also data. showPage and startForResult pass the tag to
     * FragmentViewerActivity, and createTab passes it to every data descriptor and uses it as the
     * first Tab argument for GAMES and GUESTS. Changing a value therefore changes what all of
     * those receive.
     */
    public static final String SEARCH = "Search";
    public static final String GEO_SEARCH = "GeoSearch";
    public static final String PAID_RATING = "PaidRating";
    public static final String WALL = "Wall";
    public static final String CHATS = "Chats";
    public static final String FRIENDS = "Friends";
    public static final String EVENTS = "EventsList";
    public static final String GUESTS = "GuestList";
    public static final String GAMES = "Games";
    public static final String ADD_PHONE_TO_ACCOUNT = "AddPhoneToAccount";
    public static final String VIDEO_STREAMS = "Streams";

    /**
     * Opens any tag, GUESTS, FRIENDS and GAMES included, inside FragmentViewerActivity, unlike
     * showPage; the caller's onActivityResult receives requestCode. args are merged into the
     * intent after createIntent builds it, so any key they share with extras already on the intent
     * replaces that extra.
     */
    public static void startForResult(@FRAGMENT_NAME String fragmentTag, FragmentActivity activity, Bundle args, int requestCode) {
        Intent intent = FragmentViewerActivity.Companion.createIntent(activity, fragmentTag, L10n.localize(titleRes(fragmentTag)));
        if (args != null) {
            intent.putExtras(args);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Games always open in GamesActivity. source is passed through unchanged, and showPage passes
     * "MainScreen".
     */
    public static void openGames(FragmentActivity activity, String source) {
        GamesActivity.start(activity, source);
    }

    public static void showPage(@FRAGMENT_NAME String fragmentTag, FragmentActivity activity) {
        showPage(fragmentTag, activity, null);
    }

    /**
     * Returns a new fragment with no arguments on every call. It covers all eleven tags and
     * returns null for any other string; a null tag throws NullPointerException in the string
     * switch.
     */
    @Nullable
    public static Fragment createFragmentByTag(@FRAGMENT_NAME String fragmentTag) {
        Fragment fragment;
        switch (fragmentTag) {
            case GUESTS:
                fragment = new GuestListFragment();
                break;
            case FRIENDS:
                fragment = new FriendsListMainFragment();
                break;
            case CHATS:
                fragment = new ChatFoldersFragment();
                break;
            case WALL:
                fragment = new BroadcastMainFragment();
                break;
            case EVENTS:
                fragment = new EventsListFragment();
                break;
            case VIDEO_STREAMS:
                fragment = new StreamCategoriesFragment();
                break;
            case ADD_PHONE_TO_ACCOUNT:
                fragment = new AddPhoneNumberFragment();
                break;
            case SEARCH:
                fragment = new MaterialSearchFragment();
                break;
            case GAMES:
                fragment = new GameListFragment();
                break;
            case GEO_SEARCH:
                fragment = new GeoSearchContainerFragment();
                break;
            case PAID_RATING:
                fragment = new PaidRatingPagerFragment();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Same tag-to-fragment mapping as createFragmentByTag, returned as a raw Class without
     * creating an instance. Both switches must be edited together, or the class and the instance
     * for a tag will disagree.
     */
    @Nullable
    public static Class getFragmentClassByTag(@FRAGMENT_NAME String fragmentTag) {
        switch (fragmentTag) {
            case GUESTS:
                return GuestListFragment.class;
            case FRIENDS:
                return FriendsListMainFragment.class;
            case CHATS:
                return ChatFoldersFragment.class;
            case WALL:
                return BroadcastMainFragment.class;
            case EVENTS:
                return EventsListFragment.class;
            case VIDEO_STREAMS:
                return StreamCategoriesFragment.class;
            case ADD_PHONE_TO_ACCOUNT:
                return AddPhoneNumberFragment.class;
            case SEARCH:
                return MaterialSearchFragment.class;
            case GAMES:
                return GameListFragment.class;
            case GEO_SEARCH:
                return GeoSearchContainerFragment.class;
            case PAID_RATING:
                return PaidRatingPagerFragment.class;
            default:
                return null;
        }
    }

    /**
     * Three tags launch their own activities and ignore args; every other tag goes through
     * FragmentViewerActivity. For example, VIDEO_STREAMS records a streams-screen statistic, then
     * starts FragmentViewerActivity titled with the localized "streaming_page_title" key.
     */
    public static void showPage(@FRAGMENT_NAME String fragmentTag, FragmentActivity activity, Bundle args) {
        if (GUESTS.equals(fragmentTag)) {
            MaterialGuestActivity.startForResult(activity);
        } else if (FRIENDS.equals(fragmentTag)) {
            FriendsListActivity.start(activity);
        } else if (GAMES.equals(fragmentTag)) {
            openGames(activity, "MainScreen");
        } else {
            // An unknown tag still reaches this line: titleRes logs an exception and returns null,
            // and that null is what L10n.localize receives.
            Intent intent = FragmentViewerActivity.Companion.createIntent(activity, fragmentTag, L10n.localize(titleRes(fragmentTag)));
            // The statistic is recorded before the launch, with its source fixed to main_screen
            // whichever screen called showPage.
            if (VIDEO_STREAMS.equals(fragmentTag)) {
                UnifyStatistics.clientScreenStreams("main_screen");
            }
            if (args != null) {
                intent.putExtras(args);
            }
            if (PAID_RATING.equals(fragmentTag)) {
                // Paid rating alone expects a result, using request code RATING_REQUEST, which the calling
                // activity's onActivityResult must match; other pages start without one.
                activity.startActivityForResult(intent, PaidRatingFragment.RATING_REQUEST);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Builds the main-screen tab entry for eight tags; GEO_SEARCH, PAID_RATING,
     * ADD_PHONE_TO_ACCOUNT and unknown tags get null. Most tabs resolve their icon from a theme
     * attribute of context, while GAMES and GUESTS use fixed drawables. eventsComponent is used
     * only for EVENTS.
     */
    @Nullable
    public static MyTabHost.Tab createTab(@FRAGMENT_NAME String fragmentTag, IConfigUseCases configUseCases, IPrefsUseCases prefsUseCases, UsersRepository usersRepository, EventsComponent eventsComponent, Context context) {
        switch (fragmentTag) {
            case WALL:
                // Wall, search and streams tabs use RemoveStrategy.REMOVE; all other tabs use
                // DETACH.
                return new MyTabHost.Tab("wall",
                        "wall",
                        BroadcastMainFragment.class,
                        null,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_wall),
                        new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.REMOVE
                );
            case GAMES:
                // GAMES and GUESTS pass the tag itself as the first argument. Their second
                // argument, like the VIDEO_STREAMS one, is the titleRes key rather than a literal.
                return new MyTabHost.Tab(fragmentTag,
                        titleRes(fragmentTag),
                        GameListFragment.class,
                        null,
                        R.drawable.ic_games,
                        new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.DETACH
                );
            case CHATS:
                // Chats and events replace the default data descriptor with MessagesDescriptor and
                // EventsDescriptor, which take the same tag and repositories; events also gets
                // eventsComponent.
                return new MyTabHost.Tab("material_chats",
                        "dialogs",
                        ChatFoldersFragment.class,
                        null,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_messages),
                        new DataDescriptor(null, new MessagesDescriptor(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.DETACH
                );
            case SEARCH:
                return new MyTabHost.Tab("material_search",
                        "search",
                        MaterialSearchFragment.class,
                        null,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_search),
                        new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.REMOVE
                );
            case EVENTS:
                return new MyTabHost.Tab("events",
                        "events",
                        EventsListFragment.class,
                        null,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_events),
                        new DataDescriptor(null, new EventsDescriptor(fragmentTag, configUseCases, prefsUseCases, usersRepository, eventsComponent)),
                        MyTabHost.RemoveStrategy.DETACH
                );
            case FRIENDS:
                // The friends tab is the only one with fragment arguments: FriendsOnMain set to
                // true, handed to the Tab together with FriendsListMainFragment.class.
                final Bundle args = new Bundle();
                args.putBoolean("FriendsOnMain", true);

                // FRIENDS and GUESTS are the only tabs whose DataDescriptor gets a non-null first
                // argument, FriendsDescriptor and GuestDescriptor.
                return new MyTabHost.Tab("friends",
                        "friends",
                        FriendsListMainFragment.class,
                        args,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_friends),
                        new DataDescriptor(new FriendsDescriptor(), new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.DETACH
                );
            case GUESTS:
                return new MyTabHost.Tab(fragmentTag,
                        titleRes(fragmentTag),
                        GuestListFragment.class,
                        null,
                        R.drawable.ic_ab_guest,
                        new DataDescriptor(new GuestDescriptor(), new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.DETACH
                );
            case VIDEO_STREAMS:
                return new MyTabHost.Tab("streams",
                        titleRes(fragmentTag),
                        StreamCategoriesFragment.class,
                        null,
                        ContextUtilsKt.getAttrResId(context, R.attr.ic_tab_stream),
                        new DataDescriptor(null, new DefaultDataDescriptorRxBasedImpl(fragmentTag, configUseCases, prefsUseCases, usersRepository)),
                        MyTabHost.RemoveStrategy.REMOVE
                );
            default:
                return null;
        }
    }

    /**
     * Maps a tag to a localization key, not to display text, and callers pass the result to
     * L10n.localize. It covers all eleven tags; for example, EVENTS gives "events" and PAID_RATING
     * gives "raiting".
     */
    @Nullable
    private static String titleRes(@FRAGMENT_NAME String fragmentTag) {
        String title;
        // A null tag throws NullPointerException here, before any logging happens.
        switch (fragmentTag) {
            case GUESTS:
                title = "profile_guests";
                break;
            case FRIENDS:
                title = "friends";
                break;
            case CHATS:
                title = "settings_category_messages";
                break;
            case WALL:
                title = "preference_live_chats";
                break;
            case EVENTS:
                title = "events";
                break;
            case VIDEO_STREAMS:
                title = "streaming_page_title";
                break;
            case GEO_SEARCH:
                title = "geo_search_peoples";
                break;
            case ADD_PHONE_TO_ACCOUNT:
                title = "phone";
                break;
            case SEARCH:
                title = "search";
                break;
            case GAMES:
                title = "games";
                break;
            case PAID_RATING:
                title = "raiting";
                break;
            // An unknown tag is reported to CrashCollector, not thrown, so showPage and
            // startForResult still build their intent, only with a null key.
            default:
                title = null;
                CrashCollector.logException(new IllegalArgumentException("Wrong fragment tag for generating title"));
                break;
        }
        return title;
    }

}
