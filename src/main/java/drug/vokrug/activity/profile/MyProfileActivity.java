/*
 * Shows the current user's own profile. The activity drives a data fragment taken from its layout
 * and an action bar holder whose collapse ratio follows the scrolling content. The static start
 * methods preload the profile and large avatar, then launch with extras that handleStartParams
 * applies to the data fragment after a fresh creation. Injection runs before super.onCreate, and
 * without a user UI component the activity returns to the launcher. The options menu is trimmed by
 * auth state and config, localized when prepared, and routes to blacklist, password change,
 * deletion, photo upload and sharing, each recorded in statistics.
 */
package drug.vokrug.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.drawable.DrawableCompat;

import javax.inject.Inject;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.ViewsKt;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.changepassword.ChangePasswordActivity;
import drug.vokrug.activity.delete.DeleteProfileActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.blacklist.BlacklistOpenSource;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.imageloader.IImageLoader;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.profile.ScrollListenActivity;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

import kotlin.Unit;

public class MyProfileActivity extends UpdateableActivity implements ScrollListenActivity {

    /**
     * Intent extra key for an external image URI that should be uploaded as a photo.
     */
    private final static String URI = "uri";

    /**
     * Prefix for every statistics action recorded by this screen.
     */
    static final String PROFILE_STAT_KEY = "myProfile.";

    public static final String EXTRA_SCROLL_TO_STATUS = "scroll to status";
    public static final String START_UPLOAD_PHOTO = "start upload photo";

    /**
     * The injected fields are only filled when injectThis succeeds; onCreate returns early
     * otherwise.
     */
    @Inject
    CurrentUserInfo currentUser;

    @Inject
    IBlackListNavigator blackListNavigator;

    @Inject
    ICommonNavigator commonNavigator;

    @Inject
    IOneLinkNavigator oneLinkNavigator;

    /**
     * These items are cached in onPrepareOptionsMenu. setActionBarState tints their icons and
     * dereferences the overflow item without a check, so it relies on the menu having been
     * prepared first.
     */
    private MenuItem menuOverflowButton;
    private MenuItem menuPhoto;
    private MenuItem shareMenuItem;

    private MyProfileDataFragment dataFragment;
    private ActionBarViewHolder actionBarViewHolder;

    /**
     * True when the split_header dimension resolved for the current configuration is greater than
     * zero.
     */
    private boolean splitMode;

    /**
     * An activity must call through to super.onCreate, so the failure branch calls it with null
     * state before leaving for the launcher. The success branch leaves that call to onCreate.
     */
    private Boolean injectThis() {
        UserUiComponent component = Components.getUserUiComponent();
        if (component == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return false;
        } else {
            component.inject(this);
            return true;
        }
    }

    public static void start(Context context) {
        start(context, false, false, null);
    }

    public static void startWithScroll(Context context) {
        start(context, true, false, null);
    }

    public static void startWithPhotoUpload(Context context) {
        start(context, false, true, null);
    }

    public static void startWithUploadUri(Context context, Uri uri) {
        start(context, false, false, uri);
    }

    /**
     * Preloading happens before launch so profile data and the avatar can arrive while the
     * activity starts. The URI extra is added only when non-null, because handleStartParams treats
     * its mere presence as an upload request.
     */
    private static void start(Context context, boolean scrollToStatus, boolean startUploadPhoto, Uri uri) {
        preloadData();
        Intent intent = new Intent(context, MyProfileActivity.class);
        intent.putExtra(EXTRA_SCROLL_TO_STATUS, scrollToStatus);
        intent.putExtra(START_UPLOAD_PHOTO, startUploadPhoto);
        if (uri != null) {
            intent.putExtra(URI, uri);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing is preloaded without a current user, and the profile request is skipped if the users
     * repository is unavailable. The avatar preload still runs in that case.
     */
    private static void preloadData() {
        UserInfo currentUser = Components.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        Long id = currentUser.getId();
        UsersRepository rep = Components.getUserStorageComponent();
        if (rep != null) {
            rep.requestUserProfile(id);
        }
        ImageReference imageReference = ImageType.AVATAR.getBigSizeRef(currentUser.getPhotoId());
        IImageLoader.Companion.getInstance().preLoadImage(imageReference.getType(), imageReference.getId(), ShapeProvider.ORIGINAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!injectThis()) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Assumes the first fragment in the support fragment manager is the data fragment declared
        // in the layout. Any other type there throws ClassCastException.
        dataFragment = (MyProfileDataFragment) getSupportFragmentManager().getFragments().get(0);

        splitMode = getResources().getDimensionPixelSize(R.dimen.split_header) > 0;

        actionBarViewHolder = new ActionBarViewHolder(this, splitMode);
        // The action bar starts at ratio 0; later scroll updates arrive through setActionBarState.
        actionBarViewHolder.setNewRatio(0);

        if (savedInstanceState == null) {
            // Start parameters are applied only on a fresh creation, 200 ms later on the main
            // thread. Recreation does not repeat a scroll or upload.
            new Handler(Looper.getMainLooper()).postDelayed(this::handleStartParams, 200L);
        }
    }


    @Override
    public boolean onCreateLocalizedOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_mine, menu);
        // The password item is kept only when auth info exists and reports itself setupable.
        if (currentUser.getAuthInfo() == null || !currentUser.getAuthInfo().isSetupable()) {
            menu.removeItem(R.id.menu_change_pass);
        }
        if (!Config.PROFILE_DELETE_MENU_ENABLED.getBoolean()) {
            menu.removeItem(R.id.menu_delete_me);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuOverflowButton = menu.findItem(R.id.menu_overflow);
        menuPhoto = menu.findItem(R.id.menu_photo);
        shareMenuItem = menu.findItem(R.id.menu_share);
        MenuItem changePass = menu.findItem(R.id.menu_change_pass);
        MenuItem ignoreList = menu.findItem(R.id.menu_ignore_list);
        MenuItem deleteMe = menu.findItem(R.id.menu_delete_me);
        if (changePass != null) {
            changePass.setTitle(L10n.localize("profile_menu_change_pass"));
        }
        ignoreList.setTitle(L10n.localize("profile_menu_ignore_list"));
        if (deleteMe != null) {
            deleteMe.setTitle(L10n.localize("delete_profile_menu"));
        }

        // The share action is debounced to 600 ms. It returns Unit because the listener takes a
        // Kotlin function.
        ViewsKt.setOnDebouncedMenuItemClickListener(shareMenuItem, 600L, () -> shareUserProfileAction());

        return true;
    }

    private Unit shareUserProfileAction() {
        // Sharing needs a user id, but the statistics action is recorded even when no share
        // happens.
        if (currentUser!=null && currentUser.getUserId() != null) {
            oneLinkNavigator.shareUserProfile(MyProfileActivity.this, currentUser.getUserId(), currentUser.isMale(), true);
        }
        Statistics.trackAction("user.action", PROFILE_STAT_KEY + "menu.share");

        return Unit.INSTANCE;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The stat key is built from the prefix plus a per-item suffix, for example
        // "myProfile.menu.photo". Unhandled items return through the default branch and record
        // nothing.
        StringBuilder statsAction = new StringBuilder(PROFILE_STAT_KEY + "menu.");
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.menu_ignore_list: {
                showBlacklistMovedToast();
                blackListNavigator.openBlacklist(MyProfileActivity.this, BlacklistOpenSource.CURRENT_USER_PROFILE);
                statsAction.append("ignoreList");
                break;
            }
            case R.id.menu_change_pass: {
                ChangePasswordActivity.start(this);
                statsAction.append("changePass");
                break;
            }
            case R.id.menu_delete_me: {
                deleteMyProfile();
                statsAction.append("delete_me");
                break;
            }
            case R.id.menu_photo: {
                statsAction.append("photo");
                dataFragment.addPhoto("menu");
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }

        Statistics.trackAction("user.action", statsAction.toString());
        return true;
    }

    private void showBlacklistMovedToast() {
        commonNavigator.showToast("blacklist_moved_to_settings_warning");
    }

    private void deleteMyProfile() {
        Intent intent = new Intent(this, DeleteProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each change to the current user updates the action bar on the UI thread, and errors are
        // only logged.
        onStartSubscriptions.add(currentUser.getChanges()
                .observeOn(UIScheduler.uiThread())
                .subscribe(userInfo -> applyUserInfo(userInfo), RxUtilsKt.LOG_THROWABLE));
    }

    private void applyUserInfo(UserInfo userInfo) throws Exception {
        actionBarViewHolder.update(userInfo);
    }

    @Override
    public void setPagerScrollEnabled(boolean enabled) {
    }

    /**
     * The three extras are checked independently, so one intent could both scroll to the status
     * and start an upload.
     */
    private void handleStartParams() {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_SCROLL_TO_STATUS, false)) {
            dataFragment.scrollToStatus();
        }
        if (intent.getBooleanExtra(START_UPLOAD_PHOTO, false)) {
            dataFragment.addPhoto("guests");
        }
        if (intent.hasExtra(URI)) {
            dataFragment.addPhoto((Uri) intent.getParcelableExtra(URI), "external");
        }
    }

    @Override
    public float getActionBarState() {
        return actionBarViewHolder.getRatio();
    }

    /**
     * The icon tint switches at a ratio of 0.5: 0.7 gives the brand tint and 0.3 gives the light
     * primary tint. Icons that are missing are skipped.
     */
    @Override
    public void setActionBarState(float ratio) {
        Drawable drawable1 = menuOverflowButton.getIcon();
        Drawable drawable2 = shareMenuItem.getIcon();
        Drawable drawable3 = menuPhoto.getIcon();

        int menuColor = ratio > 0.5F ? ContextUtilsKt.getAttrColor(this, R.attr.themeTintsBrand) :
                ContextUtilsKt.getAttrColor(this, R.attr.themeStaticPrimaryLight);
        if (actionBarViewHolder != null) {

            actionBarViewHolder.setNewRatio(ratio);
            if (drawable2 != null) {
                DrawableCompat.setTint(drawable2, menuColor);
            }
            if (drawable1 != null) {
                DrawableCompat.setTint(drawable1, menuColor);
            }
            if(drawable3 != null) {
                DrawableCompat.setTint(drawable3, menuColor);
            }

        }
    }

    public boolean isSplitMode() {
        return splitMode;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Redraws the custom action bar view after a configuration change.
            actionBar.getCustomView().invalidate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the data fragment so it can continue a flow, such as
        // adding a photo, that asked for them.
        if (dataFragment != null) {
            dataFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
