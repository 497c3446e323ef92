/*
 * Hosts the main screen: a ViewPager of fragments grouped under tab indicators, an action bar with
 * the current user's avatar and nick, and an options menu. onCreate gathers shared components and
 * builds the pages and the page-to-tab map in initTabs. It then hands the launch intent to
 * handleStartParams, which can switch pages or open other screens for push and notification
 * launches. The pageToTab map, indicators list and mainAdapter are built once in initTabs and are
 * then read by tab clicks, the page-change listener and the event-bus subscribers. The enabled
 * wall list is kept in instance state and checked in onStart; if it has changed, the activity
 * reopens at its current page so the pages are rebuilt.
 */
package drug.vokrug.activity.mian;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.support.v4.view.DoubleColorPagerTitleStrip;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvilin.android.analytics.RalvilinAnalytics;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.AboutActivity;
import drug.vokrug.activity.Feedback;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.WebViewActivity;
import drug.vokrug.activity.chat.group.GroupChatActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.activity.material.main.MaterialMainActivity;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.video.StreamViewerActivity;
import drug.vokrug.activity.mian.bluetooth.BluetoothDevicesFragment;
import drug.vokrug.activity.mian.bluetooth.TabsContainer;
import drug.vokrug.activity.mian.chats.ChatsFragment;
import drug.vokrug.activity.mian.chats.mega.MegaChatActivity;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.events.PhotoComplaintsFragment;
import drug.vokrug.activity.mian.events.WallComplaintsListFragment;
import drug.vokrug.activity.mian.events.eventdetails.EventDetailsActivity;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment;
import drug.vokrug.activity.mian.promo.PromoMenu;
import drug.vokrug.activity.mian.promo.PromoMenuConfig;
import drug.vokrug.activity.mian.wall.IWallPageFragment;
import drug.vokrug.activity.mian.wall.SpecificWallFragment;
import drug.vokrug.activity.mian.wall.SwitchableWallFragment;
import drug.vokrug.activity.mian.wall.WallPagerFactory;
import drug.vokrug.activity.moderation.ModerationActivity;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.app.Components;
import drug.vokrug.app.SyncContactsService;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.Config;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.auth.FbAuth;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.command.GetChatInfoCommand;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.AdsSdkInitializer;
import drug.vokrug.system.component.ads.fyber.FyberWrapper;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.notification.notifications.impl.helpers.NotificationAvatarAccessHelper;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.db.DBConnection;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.tooltip.ToolTip;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.utils.CurrentUserUtils;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.DialogUtils;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.ShareUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UpdaterUtility;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.WallPreloadAvatarManager;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.WelcomeBackDialog;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TimerTask;

import mvp.utils.PreferencesSwitcher;

import org.jetbrains.annotations.Nullable;

/**
 * Implements IMainActivity, so other code can use it to switch to a wall, reopen at the current
 * page and register a single activity-result listener.
 */
public class MainActivity extends UpdateableActivity implements
        IMainActivity {

    /**
     * The int value of this extra picks the branch handleStartParams takes. Missing or unknown
     * values fall back to 0, which matches no case.
     */
    public static final String OPERATION_EXTRA = "OPERATION";
    public static final String STAT_EXTRA = "STATS";
    public static final String PUSH_TYPE = "PUSH_TYPE";
    /**
     * Sent as the first element of the system command params whenever the launch intent carries
     * PUSH_TYPE; the push type string is the second element.
     */
    public static final Long PUSH_STAT_SYSTEM_CODE = Long.valueOf(9);
    public static final String SUCCESS_ENTER_EXTRA = "SUCCESS_ENTER_EXTRA";

    public static final String EXTRA_START_SOURCE = "START_SOURCE";

    /**
     * Codes read from OPERATION_EXTRA. 100-104 switch the pager to a page by fragment class. 3-6,
     * 203 and 204 open other screens. 1, 2 and 202 also open a user whose id comes from
     * OPERATION_PARAMS_EXTRA. 200 does nothing.
     */
    public static final int OPERATION_SHOW_PROFILE = 1;
    public static final int OPERATION_SHOW_CHAT = 2;
    public static final int OPERATION_SET_AVA = 3;
    public static final int OPERATION_SEND_PHOTO = 4;
    public static final int OPERATION_SHOW_GROUP_CHAT = 5;
    public static final int OPERATION_SHOW_MEGA_CHAT = 6;
    public static final int OPERATION_SHOW_CONVERSATIONS = 100;
    public static final int OPERATION_SHOW_FRIENDS = 101;
    public static final int OPERATION_SHOW_EVENTS = 102;
    public static final int OPERATION_SHOW_GUESTS = 103;
    public static final int OPERATION_SHOW_USER_NEARBY = 104;
    public static final int OPERATION_SHOW_NEW_FAMILIAR = 200;
    public static final int OPERATION_SHOW_INTERESTING_USER = 202;
    public static final int OPERATION_SHOW_STREAM = 203;
    public static final int OPERATION_SHOW_NEWS_DETAILS = 204;

    /**
     * The meaning of OPERATION_PARAMS_EXTRA depends on the operation: a Uri list for 3 and 4, a
     * chat id for 5, a user id for 1, 2 and 202, a stream id for 203 and a news id for 204.
     * OPERATION_PARAMS_USER_ID_EXTRA carries the stream hoster id for 203.
     */
    public static final String OPERATION_PARAMS_EXTRA = "OPERATION_PARAMS";
    public static final String OPERATION_PARAMS_USER_ID_EXTRA = "OPERATION_PARAMS_USER_ID";
    public static final String OPERATION_STRINGS_EXTRA = "OPERATION_STRINGS";



    private static final String TAG = "MainActivity";
    public static final String ACTIVITY_NAME = "MainActivity";

    /**
     * When initTabs picks the first page, EXTRA_OPEN_REGION wins over EXTRA_OPEN_POSITION.
     * reopenWithCurrentPosition fills only the position extra.
     */
    public static final String EXTRA_OPEN_REGION = "EXTRA_OPEN_REGION";
    public static final String EXTRA_OPEN_POSITION = "EXTRA_OPEN_POSITION";



    /**
     * These parts are joined with "." into statistics action names; for example FEEDBACK + "." +
     * MM gives "feedback.main menu". WALLS is the instance-state key for the wall list, and
     * SHARE_COUNT is a key in this activity's private preferences.
     */
    private static final String PROFILE = "profile";
    private static final String WALLET = "wallet";
    private static final String WALLS = "walls";
    private static final String STATUS = "status";
    private static final String SETTINGS = "settings";
    private static final String FEEDBACK = "feedback";
    private static final String FAQ = "faq";
    private static final String SEARCH = "search";
    private static final String EXIT = "exit";
    private static final String DIRECT = "direct";
    private static final String FYBER = "fyber";
    private static final String INVITE = "invite";
    private static final String MM = "main menu";
    private static final String ABOUT = "about";
    private static final String SHARE = "share";
    private static final String AVA = "ava";
    private static final String SHARE_COUNT = "prefShareCount";

    private static final String LOG_TAG = "MainActivity";

    /**
     * Static, so all instances share it. It records each page change as a tab click or a swipe,
     * together with the position.
     */
    private static final StatTracker tabBarStats = new StatTracker("main.tab.bar");

    /**
     * Set once AnnouncementBuilder.build has run in onResume, so later resumes of this same
     * instance skip it.
     */
    private boolean announcementsShown;
    /**
     * Must be known before initTabs runs. In RTL mode the page order is reversed and the default
     * page becomes the last one.
     */
    private boolean rtl;
    /**
     * A tab click sets this just before setCurrentItem. The page listener reads it and clears it,
     * so only the one page change caused by the click is counted as a click.
     */
    private boolean countTabStatsFromClick = false;
    private IClientCore core;
    private RegionsComponent regionsStorage;
    private PreferencesComponent preferences;
    private ModerationComponent moderation;
    private GuestsComponent guests;
    private EventsComponent events;

    /**
     * One indicator per tab, added in tab order, so a tab index from pageToTab is also an index
     * into this list.
     */
    private List<MainTabIndicator> indicators = new ArrayList<>();
    /**
     * The walls enabled when the pages were built. It stays empty until initTabs reaches the tab
     * whose first page is WallPagerFactory; onStart compares it and onSaveInstanceState stores it.
     */
    private String[] walls = new String[0];
    private List<TabLayout.Tab> tabsList;
    /**
     * Maps a pager position to a tab index. One tab can own several positions, and in RTL mode the
     * keys are remapped after the pages are reversed.
     */
    private Map<Integer, Integer> pageToTab;
    private SimpleFragmentPagerAdapter mainAdapter;

    ViewPager pager;
    TabsContainer tabsParent;
    DoubleColorPagerTitleStrip titleStrip;

    /**
     * Only one listener is held. It receives every onActivityResult call before the activity's own
     * request-code handling.
     */
    private IActivityResultListener listener;
    private String faqLink;
    @Nullable
    private Intent shareChooserIntent;
    private boolean shareMenuEnabled = false;
    private CustomViewHolder customViewHolder;
    private CurrentUserInfo currentUser;
    private UserStorageComponent users;


    private boolean shareAnimationScheduled = false;
    private AnimationTask shareAnimationTask;

    private PromoMenu promoMenu;
    /**
     * Set by exit() and dismissed in onDestroy so the progress dialog does not outlive the
     * activity.
     */
    @Nullable ProgressDialog exitDialog;

    @Override
    public void reopenWithCurrentPosition() {
        // NEW_TASK together with CLEAR_TOP restarts MainActivity with the current pager position,
        // so initTabs reopens on the same page. The zero transitions hide the restart animation.
        // initTabs only honours a position above 0, so position 0 takes the default branch.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_OPEN_POSITION, pager.getCurrentItem());
        intent.putExtra(EXTRA_START_SOURCE, "reopen_with_current_position");
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        ClientCore clientCore = Components.getClientCore();
        users = Components.getUserStorageComponent();
        currentUser = Components.getCurrentUser();
        moderation = Components.getModerationComponent();
        guests = Components.getGuestsComponent();
        events = EventsComponent.get();


        StringBuilder sb = new StringBuilder();
        sb.append("currentUser=");
        sb.append(currentUser);
        sb.append("savedInstanceState=");
        sb.append(savedInstanceState);
        sb.append("\n");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(extras.get(key));
                sb.append("\n");
            }
        }
        // Any failure in super.onCreate sends the user back to the launcher instead of crashing,
        // and so does a missing current user.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable e) {
            MaterialMainActivity.returnToLauncher(this);
            return;
        }
        if (currentUser == null) {
            MaterialMainActivity.returnToLauncher(this);
            return;
        }

        // The promo menu is built from a JSON config entry for the current user; it adds its own
        // item in onCreateLocalizedOptionsMenu.
        PromoMenuConfig menuConfig = Config.PROMO_MENU_2.objectFromJson(PromoMenuConfig.class);
        promoMenu = new PromoMenu(menuConfig, currentUser);

        setContentView(R.layout.activity_main);

        pager = findViewById(R.id.pager);
        tabsParent = findViewById(R.id.tab_host);
        titleStrip = findViewById(R.id.pager_indicator);


        // Replaces the action bar content with a custom view. The holder keeps its avatar and nick
        // views for updateUserAva and checkProfileNick.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.ab_custom_main);
        customViewHolder = new CustomViewHolder(actionBar.getCustomView());

        // When the config flag is on, the title strip height is set to 42 dp, converted to pixels
        // for this display.
        if (Config.INCREASED_MAIN_STRIP.getBoolean()) {

            titleStrip.getLayoutParams().height = Utils.dp(42, this);
        }

        // Read before initTabs, which uses it to reverse the page order and to pick the default
        // page.
        rtl = Utils.isRTL();

        if (users == null) {

            CrashCollector.logException(new IllegalStateException("current_user == null, start_source == " + getIntent().getStringExtra(EXTRA_START_SOURCE)));
            finish();
            return;
        }

        // initTabs must run before handleStartParams, because toggleToWall and find read
        // mainAdapter, which initTabs creates.
        initTabs(savedInstanceState);

        final Intent intent = getIntent();
        // Tapping either the avatar or the nick opens the user's own profile and logs
        // "profile.direct".
        View.OnClickListener profileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Statistics.trackAction("user.action", PROFILE + "." + DIRECT);
                MyProfileActivity.start(MainActivity.this);
            }
        };
        customViewHolder.avatar.setOnClickListener(profileClickListener);
        customViewHolder.nickname.setOnClickListener(profileClickListener);

        // The post-login work runs only on a fresh creation. When the activity is recreated from
        // saved state, the same intent flag does not trigger it again.
        if (intent.getBooleanExtra(SUCCESS_ENTER_EXTRA, false) && savedInstanceState == null) {
            onSuccessfulEnter();
        }
        KeyboardUtils.setAdjustPan(this);
        // Anything thrown while handling start extras is logged, so a bad or missing extra cannot
        // stop the main screen from opening.
        try {
            handleStartParams(clientCore, intent);
        } catch (Throwable th) {
            CrashCollector.logException(th);
        }
        // The share chooser is built once here, with localized text. The menu and share() reuse
        // it.
        shareChooserIntent = ShareUtils.createFilteredChooser(this,
                ShareUtils.createShareTextIntent(L10n.localize("share_text")));
        // Removes the action bar shadow on API 21 and above, where setElevation exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
        faqLink = Config.FAQ_LINK.getString();

        AdsSdkInitializer.initAppodeal(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (preferences != null) {
            final String[] enabledWalls = preferences.getEnabledWalls();
            if (!Arrays.equals(walls, enabledWalls)) {

                reopenWithCurrentPosition();
                return;
            }
        }
    }

    private void handleStartParams(IClientCore core, Intent intent) {
        // Does nothing unless the core reports a logged-in session. The stats extra is tracked as
        // "launchSource.<value>".
        if (!core.isLogined()) return;
        if (intent.hasExtra(STAT_EXTRA)) {
            String stats_param = intent.getStringExtra(STAT_EXTRA);
            Log.i("PushReceiver", "stats = " + stats_param);
            Statistics.trackAction("user.action", "launchSource." + stats_param);
        }

        boolean isPushNotification = intent.hasExtra(MainActivity.PUSH_TYPE);
        if (isPushNotification) {
            // For push launches a system command is sent with code 9 and the push type string.
            Object[] params = new Object[]{PUSH_STAT_SYSTEM_CODE, intent.getStringExtra(PUSH_TYPE)};
            Command.sendSystemCommand(params);
        }
        if (intent.hasExtra(OPERATION_EXTRA)) {
            Log.i("PushReceiver", "OPERATION_EXTRA = " + intent.getIntExtra(OPERATION_EXTRA, 0));
            switch (intent.getIntExtra(OPERATION_EXTRA, 0)) {
                case OPERATION_SHOW_PROFILE:
                    break;
                case OPERATION_SET_AVA:
                    // Only the first Uri in the list is uploaded as the avatar.
                    ArrayList<Uri> uris = intent.getParcelableArrayListExtra(OPERATION_PARAMS_EXTRA);
                    MyProfileActivity.startWithUploadUri(this, uris.get(0));
                    break;
                case OPERATION_SEND_PHOTO:
                    ArrayList<Uri> uris_2 = intent.getParcelableArrayListExtra(OPERATION_PARAMS_EXTRA);
                    // Request code 45 links the destination picked here to the branch in
                    // onActivityResult. That branch reads the same Uri list back from this launch
                    // intent.
                    if (uris_2 != null && uris_2.size() > 0)
                        ChooserActivity.chooseSingleItem(this, 45,
                                true, "select_destination", null, ChooserActivity.Filter.ALL);
                    break;
                case OPERATION_SHOW_CHAT:
                    break;
                case OPERATION_SHOW_GROUP_CHAT:
                    // The chat id defaults to 1 when missing. If the chat is not in local storage,
                    // or there is no storage, chat info is requested first and the chat opens in
                    // the command's callback. Otherwise it opens at once. The source is "push"
                    // when PUSH_TYPE is present and "notification" when it is not.
                    long chatId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 1);
                    MessageStorageComponent storage = Components.getMessageStorageComponent();
                    Chat chat = storage != null ? storage.getChat(chatId) : null;
                    if (chat == null) {
                        new GetChatInfoCommand(new Long[]{1L, chatId}, () -> GroupChatActivity.start(MainActivity.this, chatId, isPushNotification ? "push" : "notification")).send();
                    } else {
                        GroupChatActivity.start(this, chatId, isPushNotification ? "push" : "notification");
                    }
                    break;
                case OPERATION_SHOW_MEGA_CHAT:
                    MegaChatActivity.start(this);
                    break;


                case OPERATION_SHOW_CONVERSATIONS:
                    toggleToWall(ChatsFragment.class);
                    break;

                case OPERATION_SHOW_FRIENDS:
                    toggleToWall(FriendsFragment.class);
                    break;

                case OPERATION_SHOW_EVENTS:
                    toggleToWall(EventsListFragment.class);
                    break;

                case OPERATION_SHOW_GUESTS:
                    toggleToWall(GuestListFragment.class);
                    // Opening the guests page through a notification marks every guest as old.
                    guests.markAllGuestsAsOld();
                    break;

                case OPERATION_SHOW_INTERESTING_USER:
                    break;

                case OPERATION_SHOW_NEW_FAMILIAR:
                    break;

                case OPERATION_SHOW_USER_NEARBY:
                    toggleToWall(BluetoothDevicesFragment.class);
                    break;

                case OPERATION_SHOW_STREAM:
                    // Missing ids fall back to 0. The stream object is built locally from the
                    // stream id and hoster id and handed to the viewer.
                    long hosterId = intent.getLongExtra(OPERATION_PARAMS_USER_ID_EXTRA, 0);
                    long streamId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0);
                    VideoStream stream = new VideoStream(streamId);
                    stream.setHosterId(hosterId);

                    StreamViewerActivity.start(this, stream);
                    break;
                case OPERATION_SHOW_NEWS_DETAILS:
                    long newsId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0);
                    EventDetailsActivity.start(this, newsId);
                    break;
            }
            // The operation is read again here because the switch above did not keep it; the
            // user-opening step below runs after the switch.
            int operation = intent.getIntExtra(OPERATION_EXTRA, 0);
            // only these operations carry a user id in OPERATION_PARAMS
            boolean opensUser = operation == OPERATION_SHOW_PROFILE || operation == OPERATION_SHOW_CHAT
                    || operation == OPERATION_SHOW_INTERESTING_USER;
            if (opensUser && intent.hasExtra(OPERATION_PARAMS_EXTRA)) {
                long userId = intent.getLongExtra(OPERATION_PARAMS_EXTRA, 0);
                final UserStorageComponent users = Components.getUserStorageComponent();
                // An id that belongs to the current user opens the own-profile screen instead of a
                // profile or chat.
                if (users != null && users.isCurrentUser(userId)) {
                    MyProfileActivity.start(this);
                } else {
                    // For interesting-user operations the search dialog is shown, and the profile
                    // is then started as well.
                    if (operation == OPERATION_SHOW_INTERESTING_USER) {
                        DialogBuilder.showSearchDialog(this, getSearchButtonRect());
                    }
                    if (operation == OPERATION_SHOW_CHAT) {
                        ProfileActivity.startChat(this, userId, true, null,
                                isPushNotification ? "push" : "notification");
                    } else {
                        ProfileActivity.startProfile(this, userId,
                                isPushNotification ? "push" : "notification");
                    }
                }
            }

            // Removing the operation extra from the activity's intent keeps it from being acted on
            // again when this intent is read later.
            intent.removeExtra(OPERATION_EXTRA);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Avatar preloading for wall pages follows the activity lifecycle: it is paused here and
        // resumed in onResume.
        WallPreloadAvatarManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WallPreloadAvatarManager.onResume();
        // The avatar and nick are refreshed on every resume, so changes made in other screens show
        // up when the user returns.
        updateUserAva();
        checkProfileNick();
        if (!announcementsShown) {
            AnnouncementBuilder.build(this);
            announcementsShown = true;
        }
        // Posting TabNotificationEvent makes subscribers such as dispatchTabNotificationToTabs
        // refresh the tab badges. The app-open statistic records whether the launch came from a
        // push.
        EventBus.instance.post(new TabNotificationEvent());
        AdsSdkInitializer.initFyber(this);
        Statistics.trackAppOpened(getIntent().hasExtra(PUSH_TYPE));

        FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.banner_placeholder);
        AdsComponent ads = Components.getAdsComponent();
        // A banner is attached under the "mainPage" placement only when an ads component exists.
        if (ads != null) {

            ads.attachBanner(this, bannerContainer, "mainPage");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dissmisDialog(exitDialog);
    }

    @Override
    public void onBackPressed() {
        // Back first tries to close an open menu on the current page. The default back behaviour
        // runs only when nothing was closed.
        if (!closeOrangeMenu()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware search key opens the search dialog anchored at the search button's
        // on-screen bounds and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            DialogBuilder.showSearchDialog(this,
                    getSearchButtonRect());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Nullable
    private Rect getSearchButtonRect() {
        View search = findViewById(R.id.search);
        if (search == null) return null;

        int[] coordinates = new int[2];
        search.getLocationOnScreen(coordinates);

        return new Rect(
                coordinates[0],
                coordinates[1],
                coordinates[0] + search.getWidth(),
                coordinates[1] + search.getHeight());
    }

    public boolean onCreateLocalizedOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);

        // The moderation preference defaults to true. Because && binds tighter than ||,
        // moderatorOff is true when a suggestion was received, or when the user is a moderator
        // with moderation enabled.
        boolean moderationEnabled = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.moderation_enabled), true);

        boolean moderatorOff = moderation.isSuggestionReceived() ||
                moderation.isModerator() && moderationEnabled;

        // In moderator mode, status and share are hidden and moderation stays visible, with a
        // notification icon while a suggestion is pending. Otherwise moderation is always hidden
        // and exactly one of share or status remains; share stays only when shareMenuEnabled is
        // set and a chooser exists.
        if (moderatorOff) {

            menu.findItem(R.id.menu_status).setVisible(false);
            menu.findItem(R.id.menu_share).setVisible(false);
            if (moderation.isSuggestionReceived()) {
                menu.findItem(R.id.menu_moderation).setIcon(R.drawable.ic_verified_user_white_36dp_notification);
            }
        } else {

            if (shareMenuEnabled && shareChooserIntent != null) {
                menu.findItem(R.id.menu_moderation).setVisible(false);
                menu.findItem(R.id.menu_status).setVisible(false);
            } else {
                menu.findItem(R.id.menu_moderation).setVisible(false);
                menu.findItem(R.id.menu_share).setVisible(false);
            }
        }

        // Moderators get an extra menu for the complaints page currently shown. This is why the
        // page listener calls invalidateOptionsMenu on every page change.
        if (CurrentUserUtils.isModerator()) {
            Fragment currentFragment = getCurrentPageFragment();
            if (currentFragment instanceof PhotoComplaintsFragment) {
                inflater.inflate(R.menu.main_photo_complaints, menu);
            } else if (currentFragment instanceof WallComplaintsListFragment) {
                inflater.inflate(R.menu.main_wall_complaints, menu);
            }
        }

        // The new-design item is added on every menu build; onOptionsItemSelected handles it.
        menu.add(0, R.id.menu_new_design, 0, L10n.localize("try_new_design_menu"));

        // The badge store stays visible only when its config flag is on and BADGES_CFG equals 2.
        // Either check alone can hide it.
        hideMenu(menu, Config.MENU_ABOUT_ACTIVITY_ENABLED, R.id.menu_about);
        hideMenu(menu, Config.MENU_BADGES_STORE, R.id.menu_badge_store);
        if (Config.BADGES_CFG.getInt() != 2) {
            menu.findItem(R.id.menu_badge_store).setVisible(false);
        }
        // Exactly one of FAQ and feedback is shown: FAQ when a link is configured, feedback when
        // the link is empty or null.
        if (TextUtils.isEmpty(faqLink)) {
            menu.findItem(R.id.menu_faq).setVisible(false);
        } else {
            menu.findItem(R.id.menu_feedback).setVisible(false);
        }

        if (!FyberWrapper.getInstance().shouldShowInMenu()) {
            menu.findItem(R.id.menu_get_coins).setVisible(false);
        }

        // The promo item is added last, after every other item's visibility is settled.
        promoMenu.createPromoMenuItem(menu);
        return true;
    }

    /**
     * Hides the item with the given id when that config flag's boolean is false; otherwise leaves
     * it as inflated.
     */
    private void hideMenu(Menu menu, Config about, int itemId) {
        if (!about.getBoolean()) {
            menu.findItem(itemId).setVisible(false);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled id returns true; unmatched ids fall through to super. The current user is
        // read again here for the exit path.
        CurrentUserInfo currentUser = Components.getCurrentUser();
        switch (item.getItemId()) {
            case R.id.menu_feedback:
                Statistics.trackAction("user.action", FEEDBACK + "." + MM);
                Intent intent = new Intent(getBaseContext(), Feedback.class);
                startActivity(intent);
                return true;
            case R.id.menu_settings:
                Statistics.trackAction("user.action", SETTINGS + "." + MM);
                Intent settingsIntent = new Intent(getBaseContext(), PreferenceFragmentActivity.class);
                settingsIntent.putExtra("title", L10n.localize("preferences"));
                settingsIntent.putExtra("layout", R.layout.settings_layout);
                startActivity(settingsIntent);
                return true;
            case R.id.menu_status:
                Statistics.trackAction("user.action", STATUS + "." + DIRECT);
                FullScreenEdit.startSetStatusActivity(MainActivity.this, false, "menu");
                return true;
            case R.id.menu_exit:
                exit(currentUser);
                return true;
            case R.id.menu_wallet:
                Statistics.trackAction("user.action", WALLET + "." + MM);
                BillingUtils.showWallet(this);
                return true;
            case R.id.menu_faq:
                // The FAQ action is only tracked and started when the link is not empty; the menu
                // already hides the item when it is.
                if (!faqLink.isEmpty()) {
                    Statistics.trackAction("user.action", FAQ + "." + MM);
                    WebViewActivity.startFaq(this, faqLink);
                }
                return true;
            case R.id.menu_get_coins:
                Statistics.trackAction("user.action", FYBER + "." + MM);
                // The tap is tracked even when the offer wall is not available and nothing opens.
                if (FyberWrapper.getInstance().isAvailable()) {
                    FyberWrapper.getInstance().showOffers(this, "mainMenu");
                }
                return true;
            case R.id.menu_rate_app:
                Statistics.trackAction("user.action", "market." + MM);
                UpdaterUtility.gotoMarket(this);
                return true;
            case R.id.menu_invite:
                Statistics.trackAction("user.action", INVITE + "." + MM);
                InviteActivity.start(false, this, "menu");
                return true;
            case R.id.menu_about:
                Statistics.trackAction("user.action", ABOUT + "." + MM);
                AboutActivity.start(this);
                return true;
            case R.id.menu_share:
                Statistics.trackAction("user.action", SHARE + "." + MM);
                share();
                return true;
            // These two moderator-only items come from the complaints menus and clear the matching
            // stored complaints.
            case R.id.menu_wall_complaints_ok:
                ComplaintStorage.getInstance().clearLiveComplaints();
                return true;
            case R.id.menu_photos_ok:
                ComplaintStorage.getInstance().clearPhotoComplaints();
                return true;
            case R.id.menu_moderation:
                // While a moderation suggestion is pending, the user first agrees and the
                // moderation screen opens in the agree callback; otherwise it opens directly.
                if (moderation.isSuggestionReceived()) {
                    moderation.agree(new Runnable() {
                        @Override
                        public void run() {
                            ModerationActivity.start(MainActivity.this);
                        }
                    });
                } else {
                    ModerationActivity.start(this);
                }
                return true;
            case R.id.search:
                Statistics.trackAction("user.action", SEARCH + "." + DIRECT);
                DialogBuilder.showSearchDialog(this,
                        getSearchButtonRect());
                return true;

            case R.id.menu_test:

                return true;
            case R.id.menu_badge_store:
                // The result of this request is handled in onActivityResult, where request code
                // 1074 with RESULT_OK shows the badge congratulations dialog.
                BadgesStoreActivity.startForResult(this, this, "menu");
                return true;
            case R.id.menu_new_design: {
                // Switching designs stores the material flag, marks the user state for restart,
                // finishes this activity and calls getAndSwitch on the "md_main_tooltip" switcher
                // before logging the action.
                switchMaterialPref(this);
                Components.getUserStateComponent().restart = true;
                finish();

                getMdSwitcher().getAndSwitch();

                Statistics.userAction("turn.on.material.menu");
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    protected PreferencesSwitcher getMdSwitcher() {
        // A new switcher is created on each call, bound to the "md_main_tooltip" key;
        // onSuccessfulEnter reads it to decide whether to show the new-design tooltip.
        return new PreferencesSwitcher(this, "md_main_tooltip");
    }

    /**
     * Static so other screens can turn on the material design preference; apply() writes it
     * asynchronously.
     */
    public static void switchMaterialPref(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean(context.getString(R.string.use_material_design), true).apply();
    }

    private void share() {
        // Does nothing without a chooser. Otherwise it counts shares in this activity's private
        // preferences (a stored 2 becomes 3) and cancels any pending share-button animation.
        if (shareChooserIntent == null) return;

        startActivity(shareChooserIntent);

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        int shareCount = prefs.getInt(SHARE_COUNT, 0);
        prefs.edit().putInt(SHARE_COUNT, shareCount + 1).apply();

        if (shareAnimationTask != null) shareAnimationTask.cancel();
    }



    public void onConfigurationChanged(final Configuration newConfig) {

        // Only called for configuration changes this activity handles itself; the adjust-pan soft
        // input mode is set again after such a change.
        super.onConfigurationChanged(newConfig);
        KeyboardUtils.setAdjustPan(this);
    }

    private void exit(CurrentUserInfo currentUser) {
        // Logs the exit, flushes session statistics before showing the exit progress dialog, and
        // resets AnnouncementBuilder.
        Statistics.trackAction("user.action", EXIT + "." + MM);
        flushSessionStats(this);
        exitDialog = DialogBuilder.showExitDialog(this);
        AnnouncementBuilder.reset();
    }

    public static void flushSessionStats(Context context) {
        // Static so other screens can reuse it. Each setting is logged as "<name>.<value>", for
        // example "autoenter.true" or "material.false", before the session action is finished and
        // statistics are flushed.
        Statistics.trackSessionInfo("market available." + UpdaterUtility.hasMarketOnDevice(context));
        Statistics.trackSessionInfo("bt using." + BluetoothService.bluetoothSwitchedOn());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        Statistics.trackSessionInfo("autoenter." + pref.getBoolean(context.getString(R.string.auto_enter), true));
        Statistics.trackSessionInfo("material." + false);
        Statistics.trackSessionInfo("sticker-hints." + pref.getBoolean(context.getString(R.string.show_stickers_hint), true));

        PermissionsManager.flushPermissionsInfo(context);

        Statistics.trackLongActionFinish("session.info", "session", "");
        Statistics.flush();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the client state check fails, the activity finishes without passing the result to the
        // listener or to super.
        if (!checkClientState(this)) {
            finish();
            return;
        }
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        // Result of the chooser started for OPERATION_SEND_PHOTO. The Uri list comes from this
        // activity's launch intent. The chosen target arrives as a "user" or "chat" id, with -1
        // for missing; a user id opens a chat with the photos and a chat id opens the group chat.
        if (requestCode == 45 && resultCode == Activity.RESULT_OK) {
            Intent i = getIntent();

            ArrayList<Uri> uris = i.getParcelableArrayListExtra(OPERATION_PARAMS_EXTRA);
            if (uris != null) {
                if (data.hasExtra("user")) {
                    long userId = data.getLongExtra("user", -1);
                    if (userId >= 0) {
                        ProfileActivity.startChat(this, userId, false, uris, "SystemSharing");
                    }
                } else if (data.hasExtra("chat")) {
                    long chatId = data.getLongExtra("chat", -1);
                    if (chatId >= 0) {
                        GroupChatActivity.start(this, chatId, uris, "SystemSharing");
                    }
                }
            }
        }
        if (requestCode == 1074 && resultCode == Activity.RESULT_OK) {

            BadgeChangedDialog.showCongrats(this,
                    currentUser.getBadgeId());
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The mask keeps only the low 16 bits because FragmentActivity stores the fragment's index
        // in the upper bits of request codes it started. For example, 0x1002B & 0xFFFF gives 43.
        if ((requestCode & 0xFFFF) == 43 &&
                resultCode == Activity.RESULT_OK) {
            WallPagerFactory.onActivityResult(this, preferences, data);
        }

    }

    private void onSuccessfulEnter() {
        // Runs once per fresh login. The enter count returned by the DB is later passed to the
        // invites experiment.
        if (SyncContactsService.syncEnabled()) {
            createAccount();
        }
        int enters = DBConnection.addEnter();
        CurrentUserInfo currentUser = Components.getCurrentUser();

        if (Config.CONTACTS_FORCE_ANALYSE.getBoolean()) {
            ContactsStorage2.getInstance(this).startRequest(this);
        }
        AnnouncementBuilder.build(this);
        Locale loc = getResources().getConfiguration().locale;
        if (loc != null) {
            Statistics.trackAction("user.action", "login.lang." + loc.getLanguage());
        }
        // The DB version is reported as a fixed 15, both as an action and as a crash key.
        Statistics.trackAction("user.action", "login.db.version.15");
        CrashCollector.setInt("db.version", 15);
        FbAuth.logSessionStart(this);
        // A login count of exactly 1 counts as the first login and triggers the referral and
        // first-login reporting.
        if (currentUser != null && currentUser.getLoginCount() == 1) {
            MarketReferralReceiver.callAdsBackend(this);
            FbAuth.logFirstLogin(this);
        }
        String thisPackageName = getPackageName();
        String packageNameFromServer = Config.PACKAGE_NAME.getString();
        String prevPackageNameFromSer = Config.PREVIOUS_PACKAGE_NAME.getString();
        // The emergency updater acts only when this app runs under the server's current package
        // name, the server reports a different previous name, and the flag is on. The old app is
        // then offered for removal. NameNotFoundException means the old package is not installed,
        // so nothing happens.
        if (thisPackageName.equals(packageNameFromServer)) {

            if (!packageNameFromServer.equals(prevPackageNameFromSer) && Config.EMERGENCY_UPDATER.getBoolean()) {

                try {
                    PackageInfo oldpackage = getPackageManager().getPackageInfo(prevPackageNameFromSer, 0);
                    tryDeleteOldApp(prevPackageNameFromSer, oldpackage);
                } catch (PackageManager.NameNotFoundException e) {

                }

            }
        }

        Utils.openInvitesExperiment(this, Components.getPreferencesComponent(), enters);

        trackCarrierName();

        // For a returning deleted user, the welcome-back dialog is shown and auto-enter is
        // switched back on.
        if (preferences.isUserDeleted()) {
            new WelcomeBackDialog().show(this);
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPrefs.edit().putBoolean(getString(R.string.auto_enter), true).apply();
        }

        // The counter is read and reset in one call, and one statistics event is sent per count; a
        // count of 3 sends three events.
        long count = NotificationAvatarAccessHelper.getConnectCounterAndReset(this);
        for (int i = 0; i < count; i++) {
            Statistics.systemAction("push.receiver.client.connect");
        }

        // When the switcher is on and the config allows it, a tooltip is posted 2000 ms later on
        // this thread's handler. It points at the overflow button, found by its content
        // description. Tapping the tooltip opens the overflow menu, and nothing is shown if the
        // button cannot be found.
        if (getMdSwitcher().get() && Config.MATERIAL_POPUP.getBoolean()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final View overflowMenu = findViewByContentDescription(getString(R.string.abc_action_menu_overflow_description));
                    Log.e("tooltip", " find view : " + overflowMenu);
                    if (overflowMenu == null) return;

                    ToolTip.show(overflowMenu, Html.fromHtml(L10n.localize("try_new_design_tooltip").toString()), true, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            overflowMenu.performClick();
                        }
                    });
                }
            }, 2000);
        }

        RalvilinAnalytics.setUserProperty("Material", "false");
    }

    /**
     * Breadth-first search of the window's view tree, starting at the decor view: children are
     * checked level by level and the first one whose content description equals the text is
     * returned, or null if none matches. maxSize is only the deque's starting capacity, not a
     * limit on depth or count.
     */
    private View findViewByContentDescription(String menuTitle) {
        int maxSize = 1000;
        Queue<ViewGroup> queue = new ArrayDeque<>(maxSize);
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        while (parent != null) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (menuTitle.equals(child.getContentDescription())) {
                    return child;
                }
                if (child instanceof Toolbar) Log.e("tooltip", "here is toolbar " + child);
                if (child instanceof ViewGroup) {
                    queue.add(((ViewGroup) child));
                }
            }
            parent = queue.poll();
        }
        return null;
    }

    private void trackCarrierName() {
        // The carrier name is tracked only when the permissions manager returns a telephony
        // manager.
        TelephonyManager telephonyManager = PermissionsManager.getTelephoneManager(this);
        if (telephonyManager == null) return;
        Statistics.trackSessionInfo("carrier." + telephonyManager.getNetworkOperatorName());
    }

    private void createAccount() {
    }

    /**
     * TimerTask that bounces the share menu view. It holds the activity weakly so a pending timer
     * does not keep it alive, and cancels itself once the activity is gone. run() executes on the
     * timer's thread, so the animation is posted to the UI thread.
     */
    private static class AnimationTask extends TimerTask {

        final WeakReference<Activity> activity;

        AnimationTask(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            final Activity activity = this.activity.get();
            if (activity == null) {
                cancel();
                return;
            }

            View view = null;
            try {
                // A NullPointerException during the lookup is logged and the tick is then skipped,
                // because the view stays null.
                view = activity.findViewById(R.id.menu_share);
            } catch (NullPointerException e) {

                CrashCollector.logException(e);
            }

            // If the share view is missing, for example hidden in the menu, this tick is skipped
            // but the task keeps running.
            if (view == null) {
                return;
            }

            final View finalView = view;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyAnimationUtils.bounce(finalView, 1.0f, 2000L);
                }
            });
        }

    }

    @Subscribe
    public void dispatchTabNotificationToTabs(TabNotificationEvent tabNotificationEvent) {
        int currentTab = getCurrentTab(pager.getCurrentItem());
        IDataDescriptor indicator = indicators.get(currentTab).getNotificationDescriptor();
        if (indicator != null) {
            indicator.markAllNotificationsAsShown();
        }
        for (MainTabIndicator tabIndicator : indicators) {
            tabIndicator.onTabNotification();
        }
        invalidateStripNotifications();
    }

    private void updateUserAva() {
        customViewHolder.updateAva();
    }

    private void checkProfileNick() {
        CurrentUserInfo cu = Components.getCurrentUser();
        // Falls back to the app name when there is no current user; otherwise the nick is built
        // with smiles rendered.
        CharSequence nick = cu == null ?
                getString(R.string.app_name) :
                MessageBuilder.build(this, cu.getNick(), MessageBuilder.BuildType.SMILES);
        customViewHolder.nickname.setText(nick);
    }

    private void initTabs(Bundle bundle) {
        // For each tab, adds its pages to the fragment and title lists, records each page's
        // position in pageToTab, and creates its indicator. It then applies the RTL reversal, sets
        // up the adapter and page listener, chooses the first page and registers the pages with
        // the avatar preloader.
        regionsStorage = Components.getRegionsComponent();
        preferences = Components.getPreferencesComponent();

        TabLayout tabLayout = new TabLayout(CurrentUserUtils.isModerator(), currentUser, guests, events);
        tabsList = tabLayout.getTabs();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pageToTab = new HashMap<>();

        int index = 0;
        for (int i = 0, size = tabsList.size(); i < size; i++) {
            TabLayout.Tab tab = tabsList.get(i);

            // The tab whose first page is WallPagerFactory takes its walls from saved state when
            // there is any, otherwise from preferences. A recreated activity therefore keeps the
            // walls it was built with, and onStart can detect a change.
            if (tab.pages.get(0).cls == WallPagerFactory.class) {
                if (bundle != null) {
                    walls = bundle.getStringArray(WALLS);
                    if (walls == null) {
                        walls = preferences != null ? preferences.getEnabledWalls() : new String[0];
                    }
                } else {
                    walls = preferences != null ? preferences.getEnabledWalls() : new String[0];
                }

                // Appends one fragment and title per enabled wall to the shared lists.
                WallPagerFactory.createWallsFragments(this, fragments, titles, regionsStorage, walls);

                // Positions are reserved from tab.pages.size(). For example, a wall tab at i = 0
                // with 3 pages maps positions 0-2 to tab 0 and moves index to 3.
                int pageInTabCount = tab.pages.size();
                for (int j = 0; j < pageInTabCount; j++) {
                    pageToTab.put(index + j, i);
                }
                index += pageInTabCount;
            } else {
                // Every other tab gets one fragment per page, created by class name, each at the
                // next position.
                for (TabLayout.Page p : tab.pages) {
                    fragments.add(Fragment.instantiate(this,
                            p.cls.getName()));
                    titles.add(p.title);
                    pageToTab.put(index, i);
                    index++;
                }
            }

            final MainTabIndicator indicator = MainTabIndicator.create(tabsParent,
                    tab.iconResId, tab.dataDescriptor);
            // The indicator takes the tab's id; tabsParent and the indicators list keep tab order.
            indicator.setId(tab.id);
            tabsParent.addTabView(indicator);

            indicators.add(indicator);

            final int finalI = i;
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected scrolls the current page back to
                    // its start, when the page supports it.
                    if (indicator.isSelected()) {

                        Fragment currFragment = mainAdapter.getCorrectFragment(pager.getCurrentItem());
                        if (currFragment instanceof IScrollable) {
                            ((IScrollable) currFragment).scrollToBegin();
                            tabBarStats.userAction("scroll.to.top");
                        }
                    } else {

                        // Tapping another tab selects that tab's first page. In LTR this is its
                        // lowest position. In RTL it is the highest, because positions were
                        // reversed. For example, with pages {0:0, 1:0, 2:1} reversed to {2:0, 1:0,
                        // 0:1}, tab 0 selects 2, which was its page 0.
                        int pageToSelect = rtl ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                        for (Map.Entry<Integer, Integer> entry : pageToTab.entrySet()) {
                            if (entry.getValue() == finalI) {
                                if (rtl) {
                                    pageToSelect = Math.max(entry.getKey(), pageToSelect);
                                } else {
                                    pageToSelect = Math.min(entry.getKey(), pageToSelect);
                                }
                            }
                        }
                        countTabStatsFromClick = true;
                        pager.setCurrentItem(pageToSelect, true);
                    }
                }
            });

        }

        // RTL mirrors the page order: position p becomes size - 1 - p. With 5 pages, page 1 moves
        // to 3, and pageToTab is rebuilt with the new keys.
        if (rtl) {
            Collections.reverse(fragments);
            Collections.reverse(titles);
            Map<Integer, Integer> newMap = new HashMap<>();
            for (Map.Entry<Integer, Integer> entry : pageToTab.entrySet()) {
                Integer page = entry.getKey();
                Integer tab = entry.getValue();
                int inversedPage = fragments.size() - 1 - page;
                newMap.put(inversedPage, tab);
            }
            pageToTab = newMap;
        }

        tabsParent.setPageToTab(pageToTab);

        mainAdapter = new SimpleFragmentPagerAdapter(
                this, getSupportFragmentManager(),
                fragments, titles, pager.getId());
        // The events page badge sums new events and the current user's offline events. The guests
        // page badge shows new guests. indexOf gives -1 when a page class is absent.
        mainAdapter.setPageNotification(indexOf(fragments, EventsListFragment.class),
                new PageWithNotification() {
                    @Override
                    public int getNotificationCount() {

                        EventsComponent events = Components.getEventsComponent();
                        int count = 0;
                        if (events != null)
                            count += events.getNewEventsCount();
                        if (currentUser != null)
                            count += currentUser.getOfflineEventsCount();
                        return count;
                    }
                });
        mainAdapter.setPageNotification(indexOf(fragments, GuestListFragment.class), new PageWithNotification() {
            @Override
            public int getNotificationCount() {

                return guests.getTotalNewGuestCount();
            }
        });
        mainAdapter.setTitles(titles);
        pager.setAdapter(mainAdapter);
        // On each page change: log click or swipe with the position (e.g. "click.2"), select the
        // matching indicator, hide the keyboard, refresh badges, rebuild the menu, tell pages
        // which one is current, and refresh the strip.
        tabsParent.setPageListener(pager, new OptionalPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (countTabStatsFromClick) {
                    tabBarStats.userAction("type.click");
                    tabBarStats.userAction("click." + position);
                    countTabStatsFromClick = false;
                } else {
                    tabBarStats.userAction("type.swipe");
                    tabBarStats.userAction("swipe." + position);
                }

                int currentTab = getCurrentTab(position);
                for (int i = 0; i < tabsList.size(); i++) {
                    indicators.get(i).setSelected(i == currentTab);
                }
                KeyboardUtils.hideKeyboard(pager);
                dispatchTabNotificationToTabs(null);
                invalidateOptionsMenu();
                dispatchPageSelected(position);
                invalidateStripNotifications();
            }
        });
        // Start page: a region extra wins; then a position above 0; then the last page in RTL;
        // otherwise page 0. The branches after the region one also select the indicator or notify
        // pages directly.
        String regionName = getIntent().getStringExtra(EXTRA_OPEN_REGION);
        int pageToOpen = getIntent().getIntExtra(EXTRA_OPEN_POSITION, -1);
        if (regionName != null) {
            openRegion(regionName);
        } else if (pageToOpen > 0) {
            pager.setCurrentItem(pageToOpen);
            dispatchPageSelected(pageToOpen);
        } else if (rtl) {
            int last = mainAdapter.getCount() - 1;
            pager.setCurrentItem(last);
            indicators.get(getCurrentTab(last)).setSelected(true);
            dispatchPageSelected(last);
        } else {
            pager.setCurrentItem(0);
            indicators.get(0).setSelected(true);
            dispatchPageSelected(0);
        }
        // Registers every position with the avatar preloader. Wall pages pass their region and
        // whether they are a specific wall; other pages pass null and false.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof IWallPageFragment) {
                IWallPageFragment f = (IWallPageFragment) fragments.get(i);
                WallPreloadAvatarManager.addPageFragmentItem(i, f.getRegion(), f instanceof SpecificWallFragment);
            } else {
                WallPreloadAvatarManager.addPageFragmentItem(i, null, false);
            }
        }
    }

    /**
     * Matches the exact class only, so subclasses are not found; returns the first match or -1.
     */
    private int indexOf(List<Fragment> fragments, Class cls) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getClass() == cls) return i;
        }

        return -1;
    }

    /**
     * Tells every PageFragment whether it is the selected page and updates each position's preload
     * visibility, so exactly one position is visible.
     */
    private void dispatchPageSelected(int position) {
        int count = mainAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = mainAdapter.getCorrectFragment(i);
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).setCurrentPage(i == position);
            }
            WallPreloadAvatarManager.setPageFramentVisible(i, i == position);
        }
    }

    /**
     * Jumps without animation to the first specific wall whose region argument equals the id; does
     * nothing if none matches.
     */
    public void openRegion(String regionId) {
        for (int i = 0; i < mainAdapter.getCount(); i++) {
            Fragment f = mainAdapter.getCorrectFragment(i);
            if (f instanceof SpecificWallFragment) {
                String region = ((SpecificWallFragment) f)
                        .getArguments().getString("SpecificWallFragment.ARG_REGION_ID");
                Assert.assertNotNull(region);
                if (region.equals(regionId)) {
                    pager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    /**
     * The position must be a key of pageToTab; unboxing a missing entry throws
     * NullPointerException.
     */
    private int getCurrentTab(int pageNumber) {
        return pageToTab.get(pageNumber);
    }

    /**
     * Keeps the avatar and nick views from the action bar's custom view. updateAva shows the
     * avatar only when both the current user and the avatar storage exist.
     */
    public static class CustomViewHolder {

        TextView nickname;

        AvatarView avatar;

        View root;

        private CustomViewHolder(View view) {
            this.root = view;
            avatar = view.findViewById(R.id.profile_avatar);
            nickname = view.findViewById(R.id.my_profile_nick);
        }

        public void updateAva() {
            CurrentUserInfo user = Components.getCurrentUser();
            AvatarStorage avatarStorage = AvatarStorage.getInstance();
            if (user == null || avatarStorage == null) return;
            avatar.showUser(user.getId());
        }

    }

    /**
     * Returns true only when the current page can be closed and its close() reports that something
     * closed, so onBackPressed skips the default action.
     */
    private boolean closeOrangeMenu() {
        Fragment page = getCurrentPageFragment();
        if (page instanceof OrangeMenu.Closable) {
            return ((OrangeMenu.Closable) page).close();
        }

        return false;

    }

    @Nullable
    public Fragment getCurrentPageFragment() {
        // Returns null before initTabs has created the adapter and pager.
        if (mainAdapter == null || pager == null) return null;

        return mainAdapter.getCorrectFragment(pager.getCurrentItem());
    }

    /**
     * Switches without animation to the first page whose fragment class matches exactly; a missing
     * class is ignored.
     */
    public void toggleToWall(Class cls) {
        int position = find(cls);
        if (position != -1) {
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void toggleToWall() {
        int specWall = find(SpecificWallFragment.class);
        if (specWall != -1) {
            pager.setCurrentItem(specWall, false);
        }
        int regionsWall = find(SwitchableWallFragment.class);
        if (regionsWall != -1) {
            pager.setCurrentItem(regionsWall, false);
        }
    }

    /**
     * Linear search over the adapter's positions using exact class equality; returns -1 when no
     * fragment matches.
     */
    private int find(Class cls) {
        for (int i = 0; i < mainAdapter.getCount(); i++) {
            if (mainAdapter.getCorrectFragment(i).getClass() == cls)
                return i;
        }

        return -1;
    }

    /**
     * Compares by identity; false whenever there is no current page.
     */
    public boolean isCurrentPage(Fragment fragment) {
        return fragment == getCurrentPageFragment();
    }

    @Override
    public void setActivityResultListener(IActivityResultListener listener) {
        this.listener = listener;
    }

    @Subscribe
    public void updateUserAva(CurrentUserAvaEvent event) {
        updateUserAva();
    }

    private void tryDeleteOldApp(final String prevPackageNameFromSer, final PackageInfo oldpackage) {
        // Non-cancellable dialog with only a positive button, whose action starts the uninstall
        // request for the old package.
        new ConfirmDialog()
                .setCaption(L10n.localize("updater_emergency_already_installed_text"))
                .setNegativeVisible(false)
                .setPositiveText(L10n.localize("updater_emergency_ok_button_installed"))
                .setPositiveAction(
                        () -> {
                            showDeleteOldSystemDialog(prevPackageNameFromSer);
                        }

                )
                .setDialogCancelable(false)
                .show(this);


    }

    private void showDeleteOldSystemDialog(final String prevPackageNameFromSer) {
        // ACTION_DELETE with a "package:" URI asks the system to uninstall that package; the user
        // confirms in the system screen.
        Uri packageURI = Uri.parse("package:" + prevPackageNameFromSer);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        startActivity(uninstallIntent);
    }

    /**
     * Routing the strip through observeOn(mainThread) means the refresh and relayout always run on
     * the main thread, whichever thread calls this. Errors are passed to RxUtils.LOG_THROWABLE.
     */
    public void invalidateStripNotifications() {
        if (this.titleStrip != null) {
            Single.just(this.titleStrip)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(strip -> {
                        strip.invalidateStripNotifications();
                        strip.requestLayout();
                    }, RxUtils.LOG_THROWABLE);
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Saves the walls the pages were built with, so initTabs reuses them after recreation and
        // onStart can compare them with the preferences.
        super.onSaveInstanceState(outState);
        outState.putStringArray(WALLS, walls);
    }
}
