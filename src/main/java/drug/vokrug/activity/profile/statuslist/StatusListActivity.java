/*
 * Shows one user's status history. start puts the user id into the intent, and onCreate reads it
 * back and sets up the action bar. On a fresh creation it also adds a StatusListFragment for that
 * id. The options menu is picked by who the user is: none for a system user, and separate menu
 * resources for the current user, a friend or anyone else. onResume rebuilds the menu. The privacy
 * item opens the settings screen and stores the friends-only flag, which onActivityResult compares
 * after return so that a toast reports a change.
 */
package drug.vokrug.activity.profile.statuslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.Flurry;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.tooltip.ToolTip;
import drug.vokrug.stats.Statistics;

import mvp.utils.PreferencesSwitcher;

public class StatusListActivity extends UpdateableActivity {

    /**
     * Public because the fragment builds its statistics keys from it too, e.g.
     * "statuslist.addFriendStub".
     */
    public static final String STAT_PREFIX = "statuslist.";
    private static final String STAT_KEY_ENABLED = STAT_PREFIX.concat("enable");
    /**
     * Ends with a dot, so the two keys below come out as "statuslist.disable.request" and
     * "statuslist.disable.success".
     */
    private static final String STAT_KEY_DISABLED = STAT_PREFIX.concat("disable.");
    private static final String STAT_KEY_DISABLED_REQUEST = STAT_KEY_DISABLED.concat("request");
    private static final String STAT_KEY_DISABLED_SUCCESS = STAT_KEY_DISABLED.concat("success");
    /**
     * Identifies the privacy settings screen's result in onActivityResult; other request codes go
     * to the superclass.
     */
    private static final int REQUEST_PRIVACY = 11223;
    private static final String USER_ID = "uid";
    private long userId;
    /**
     * Friends-only setting as read when the privacy screen was launched, kept for comparison once
     * it returns.
     */
    private boolean privacyOnRequest;

    /**
     * The id travels as the "uid" extra, which onCreate reads back with getLong.
     */
    public static void start(Context context, Long userId) {
        Intent historyActivity = new Intent(context, StatusListActivity.class);
        historyActivity.putExtra(USER_ID, userId);
        context.startActivity(historyActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(L10n.localize("status_list_title"));
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setIcon(android.R.color.transparent);

        Bundle extras = getIntent().getExtras();
        // Requires the activity to have been launched with extras, as start does; with none,
        // getExtras returns null and this line throws.
        userId = extras.getLong(USER_ID);

        // Only on a fresh creation: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second list.
        if (savedInstanceState == null) {
            StatusListFragment fragment = StatusListFragment.create(userId);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }

        // The privacy item's view is looked up two seconds later; if no such view exists then, as
        // for other users' menus, nothing is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = findViewById(R.id.menu_toggle_privacy);
                if (view != null) {
                    boolean needToShow = new PreferencesSwitcher(StatusListActivity.this, "status_list_privacy_tooltip").getAndSwitch();
                    if (needToShow) {
                        ToolTip.show(view, L10n.localize("toolbar_status_privacy"), true, true);
                    }
                }
            }
        }, 2000);
    }

    @Override
    public boolean onCreateLocalizedOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // A system user gets an empty menu; returning true still counts as a handled menu.
        if (Components.getUserStorageComponent().isSystemUser(userId)) {
            return true;
        } else if (Components.getUserStorageComponent().isCurrentUser(userId)) {
            menuInflater.inflate(R.menu.my_status_list, menu);
            // For the current user, item 0 switches to the hidden-history icon while friends-only
            // history is on.
            if (UserActions.friendsOnlyStatusListEnabled(this)) {
                menu.getItem(0).setIcon(R.drawable.history_hidden);
            }
            return true;
        } else if (Components.getFriendsUseCases().isFriend(userId)) {
            menuInflater.inflate(R.menu.status_list_friend, menu);
            UserInfo user = Components.getUserStorageComponent().getUser(userId);
            // Option bit 1 off for a friend swaps item 0 to the notifications-off icon; this
            // branch then falls through to the final return.
            if (!user.isOptionEnabled(1L)) {
                menu.getItem(0).setIcon(R.drawable.notification_off_white);
            }
        } else {
            menuInflater.inflate(R.menu.status_list, menu);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the menu on every resume lets the icons follow settings changed elsewhere,
        // such as on the privacy screen.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Keys are STAT_PREFIX, then ".menu.", then the action; because the prefix already ends in
        // a dot, the privacy key reads "statuslist..menu.privacy".
        StringBuilder keyCode = new StringBuilder(STAT_PREFIX);
        keyCode.append(".menu.");
        switch (item.getItemId()) {
            // Both the home arrow and the title close this screen.
            case android.R.id.home:
            case android.R.id.title:
                finish();
                return true;
            case R.id.menu_add_friend:
                UserActions.addFriend(userId, false, this, "statuses.nav_bar.icon");
                Flurry.logEvent("StatusList: add friend");
                keyCode.append("addFriend");
                Statistics.userAction(keyCode.toString());
                Toast.makeText(this, L10n.localize("toast_user_added"), Toast.LENGTH_LONG).show();
                return true;
            case R.id.menu_toggle_notification:
                UserInfo u = Components.getUserStorageComponent().getUser(userId);
                UserActions.toggleNotifications(this, u, STAT_PREFIX, item);
                Flurry.logEvent("StatusList: notification");
                Statistics.userAction(keyCode.append("notification").toString());
                return true;
            case R.id.menu_toggle_privacy:
                Intent privacy = new Intent(this, PreferenceFragmentActivity.class);
                privacy.putExtra("title", L10n.localize("preference_name_privacy"));
                privacy.putExtra("layout", R.layout.settings_privacy_layout);
                startActivityForResult(privacy, REQUEST_PRIVACY);
                // startActivityForResult returns at once, so this still reads the setting from
                // before the user can change it.
                privacyOnRequest = UserActions.friendsOnlyStatusListEnabled(this);
                Flurry.logEvent("StatusList: privacy");
                Statistics.userAction(keyCode.append("privacy").toString());
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PRIVACY) {
            boolean onResult = UserActions.friendsOnlyStatusListEnabled(this);
            // Only an actual change of the setting produces a toast; resultCode and data are not
            // looked at.
            if (onResult != privacyOnRequest) {
                if (onResult) {
                    Toast.makeText(this, L10n.localize("toast_status_friends_only"), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, L10n.localize("toast_status_for_all"), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
