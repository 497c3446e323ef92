/*
 * Shows one user's profile screen. launch() first sends a profile request, then opens the activity
 * with the user id and a statistics source key. onCreate builds the top panel and action menu,
 * requests the first ten presents and shows the stored big avatar. The profile table, avatar and
 * present strip are read from storage and rebuilt in update() when the Updates bit masks report
 * changes, and a progress indicator stays until both full profile data and the big photo are
 * present. Subclasses adjust behaviour by overriding the protected hooks such as doOnCreate,
 * needToIncludeIsOnlineInfo, getAvatarOnClickListener and presentDirectActionStatisticsKey.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.ActionItemFactory;
import drug.vokrug.objects.system.TopPanelTuner;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.RegionStorage;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserProfileCommand;
import drug.vokrug.utils.ActivityLauncher;
import drug.vokrug.utils.AvatarStorage;
import drug.vokrug.utils.MenuBuilder;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.TableBuilder;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.views.HorizontalScrollViewForMenu;
import drug.vokrug.views.LocalizedTextView;
import drug.vokrug.views.PresentView;

import java.util.Calendar;

public class UserInfoActivity extends UpdateableActivity {

    public static final String USER_ID = "userId";

    public static final String FROM_EXTRA = "from";

    /**
     * Length threshold in characters: about or interests text longer than this goes in a
     * full-width single-column row, and shorter text goes in the usual label/value row.
     */
    private static final int LONG_DATA_LIMIT = 80;

    protected RelativeLayout rl;

    protected Long userId;

    /**
     * Item id for the options-menu Presents entry, matched again in onOptionsItemSelected to route
     * the tap.
     */
    private static final int PRESENTS_MENU_ID = 475986456;
    public static final String MENU_BUTTON_EVENT_PRESENT = "presents.main menu";

    /**
     * Used three ways: how many presents are requested from the server, the most icons drawn in
     * the strip, and the total above which the strip becomes clickable and shows a count.
     */
    protected static final int NUMBER_OF_VISIBLE_PRESENTS = 10;

    /**
     * The profile request is sent before the activity starts, so data can arrive while the screen
     * opens. The source key comes from the caller's class name: for MainActivity, "mainactivity"
     * minus "activity" gives "from main".
     */
    public static void launch(Activity context, Long userId) {
        new UserProfileCommand(userId).send();
        Intent i = new Intent(context, UserInfoActivity.class);
        i.putExtra(USER_ID, userId);
        i.putExtra(FROM_EXTRA, "from " + context.getClass().getSimpleName().toLowerCase().replace("activity", ""));
        context.startActivity(i);
    }

    /**
     * Suffix for statistics keys, read from the intent; if the extra was not supplied it is null
     * and is concatenated as the text "null".
     */
    private String fromStatKey;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup, including reading the user id, runs only when checkClientState() returns
        // true.
        if (checkClientState()) {
            fromStatKey = getIntent().getStringExtra(FROM_EXTRA);
            setContentView(R.layout.user_info);
            rl = (RelativeLayout) findViewById(R.id.root);
            // rl must be assigned before this call, because doOnCreate and the methods it calls
            // find their views through it.
            doOnCreate();
        }
    }

    protected void doOnCreate(){
        // Falls back to 0 when the intent carries no user id.
        userId = getIntent().getLongExtra(USER_ID, 0);

        RelativeLayout topPanel = (RelativeLayout) rl.findViewById(R.id.top_panel);
        TopPanelTuner.tuneUserTopPanel(topPanel, userId);

        View menu = LayoutInflater.from(this).inflate(R.layout.menu, null);
        menu.setBackgroundResource(R.drawable.action_top_panel_footer);
        // Action items are tagged with the statistics key "top panel.profile." plus the source
        // key, and the source key is also passed on its own.
        MenuBuilder.buildMenu(
                (HorizontalScrollViewForMenu) menu.findViewById(R.id.menu_scroll),
                ActionItemFactory.getInstance().getActions(userId, this, null, "top panel.profile." + fromStatKey, fromStatKey),
                this,
                null
        );

        TopPanelTuner.attachMenu(rl, menu, this);

        // The progress indicator is added only while data is missing; update() removes it once
        // isNeedToAddProgressBar turns false.
        if (isNeedToAddProgressBar()) TopPanelTuner.showProgress(topPanel);

        // Presents are not drawn here; createPresentsView renders them later from update() using
        // whatever storage then holds.
        new UserPresentsCommand(userId, NUMBER_OF_VISIBLE_PRESENTS).send();

        showAvatar();

    }

    protected boolean isNeedToAddProgressBar() {
        // True while either the full profile or the big photo is still missing, so both must
        // arrive before progress is hidden.
        return !UserInfoStorage.getUser2(userId).isFullInformationAvailable() || !AvatarStorage.isBigPhotoDownloaded(userId);
    }

    /**
     * Rebuilds the whole profile table from the stored user on every call; each row is added only
     * when its data is present and is followed by a separator, except the final registration row.
     */
    protected void createUserInfoView(){
        UserInfo user = UserInfoStorage.getUser2(userId);

        String status = user.getStatus();
        // A missing status is replaced by the localized default text before trimming, so trim()
        // never sees null.
        if (user.getStatus() == null){
            status = L10n.localize("user_profile_default_status");
        }
        status = status.trim();

        TextView tvStatus = (TextView)findViewById(R.id.user_status);
        tvStatus.setText(MessageBuilder.build(this, status, IRichTextInteractor.BuildType.SMILES));

        LinearLayout table = (LinearLayout)rl.findViewById(R.id.user_info_table);
        // Clearing first keeps repeated updates from appending duplicate rows.
        table.removeAllViews();

        // With an empty first name only the surname is used; otherwise first name and surname are
        // joined by a space.
        String name;
        if (!TextUtils.isEmpty(user.getName())){
            name = user.getName()+" "+user.getSurname();
        } else {
            name = user.getSurname();
        }
        if (!TextUtils.isEmpty(name)){
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_full_name"),
                    name,
                    IRichTextInteractor.BuildType.SMILES);
            TableBuilder.addSeparator(table);
        }

        if (user.getRealSex() != null){
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_sex"),
                    user.getRealSex(),
                    IRichTextInteractor.BuildType.ALL);
            TableBuilder.addSeparator(table);
        }

        // Age is passed true and the row appears only for a positive result, so 0 or a negative
        // value means no age row.
        int age = user.getAge(true);
        if (age > 0) {
            String ageText = L10n.localizePlural("n_years", age);
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_age"),
                    ageText,
                    IRichTextInteractor.BuildType.ALL);
            TableBuilder.addSeparator(table);
        }

        Calendar birthday = user.getBirthday();
        // The birthday row is shown only when the profile is a friend or the current user.
        if (birthday != null && (UserInfoStorage.isFriend2(userId) || UserInfoStorage.isCurrentUserLong(userId))){
            long birthdayTime = birthday.getTimeInMillis();
            String birthdayString;
            // Today gives "today"; if shifting the time back one day (86400000 ms) lands on today,
            // the birthday is tomorrow; otherwise only day and month are shown.
            if (DateUtils.isToday(birthdayTime)) {
                birthdayString = L10n.localize("today");
            } else if (DateUtils.isToday(birthdayTime - 86400000L)) {
                // birthday is one day (in milliseconds) after today
                birthdayString = L10n.localize("tomorrow");
            } else {
                birthdayString = StringUtils.getDayAndMonth(birthday, false);
            }

            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_birthday_show"),
                    birthdayString,
                    IRichTextInteractor.BuildType.NOTHING);
            TableBuilder.addSeparator(table);
        }

        // Needs both a displayable marital text and a non-zero marital code.
        if (user.getRealMartialStatus() != null && user.getMaritalStatus() != 0){
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(table,
                    L10n.localize("user_profile_marital_status"),
                    user.getRealMartialStatus(),
                    IRichTextInteractor.BuildType.ALL);
            TableBuilder.addSeparator(table);
        }

        // Subclasses can return false to leave out the online row entirely.
        if (needToIncludeIsOnlineInfo()) {
            Long serverLastTimeOnline = user.getServerLastTimeOnline();
            // An offline user with no known last-online time gets no row at all.
            boolean showOnlineStatus = user.isOnline() || serverLastTimeOnline != null;
            String isOnlineStatus;
            if (user.isOnline()) {
                isOnlineStatus = MessageBuilder.wrapWithBoldTag(MessageBuilder.wrapWithColorTag(L10n.localize("online"), "#00CC00"));
            } else {
                isOnlineStatus = MessageBuilder.wrapWithBoldTag(MessageBuilder.wrapWithColorTag(L10n.localize("offline"), "#CC0000"));
                if(serverLastTimeOnline != null){
                    // Adds the last-online date on a new line through an HTML line break, worded
                    // by the user's sex.
                    isOnlineStatus += "<br>"+L10n.localizeSex("was_online_at", user.isMale(), StringUtils.getDate(serverLastTimeOnline, true, false));
                }
            }

            if (showOnlineStatus) {
                TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                        table,
                        L10n.localize("user_profile_online_status"),
                        isOnlineStatus,
                        IRichTextInteractor.BuildType.ALL);
                TableBuilder.addSeparator(table);
            }
        }

        if (!TextUtils.isEmpty(user.getCity())){
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(table,
                    L10n.localize("user_profile_city"),
                    user.getCity(),
                    IRichTextInteractor.BuildType.SMILES);
            TableBuilder.addSeparator(table);
        }

        String regionCode = user.getRegionId();
        // The region row needs a non-empty code and a localized name for it in RegionStorage.
        if (!TextUtils.isEmpty(regionCode) && RegionStorage.getInstance().hasNameL10n(regionCode)) {
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(table,
                    L10n.localize("user_profile_region"),
                    user.getRegionName(true),
                    IRichTextInteractor.BuildType.ALL);
            TableBuilder.addSeparator(table);
        }

        // About and interests share the length-based layout choice in showLongUserInfo.
        showLongUserInfo("user_profile_about", user.getAbout(), table);

        showLongUserInfo("user_profile_tags", user.getInterests(), table);

        if (user.getMeetingsCounter() > 0) {
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_meetings_counter"),
                    L10n.localizePlural("n_meetings", user.getMeetingsCounter()),
                    IRichTextInteractor.BuildType.NOTHING);
            TableBuilder.addSeparator(table);
        }

        // Each side appears only if positive, with a space between them only when both are
        // present. Example: 3 for and 0 against gives just the bold green "3 *vote+*" part.
        if (user.getVoteFor() > 0 || user.getVoteAgainst() > 0) {
            String voteText =
                    (user.getVoteFor() > 0 ? MessageBuilder.wrapWithBoldTag(MessageBuilder.wrapWithColorTag(String.valueOf(user.getVoteFor()), "#00CC00") + " *vote+*") : "") +
                            (user.getVoteFor() > 0 && user.getVoteAgainst() > 0 ? " " : "") +
                            (user.getVoteAgainst() > 0 ? MessageBuilder.wrapWithBoldTag("*vote-* " + MessageBuilder.wrapWithColorTag(String.valueOf(user.getVoteAgainst()), "#CC0000")) : "");

            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(
                    table,
                    L10n.localize("user_profile_votes"),
                    voteText,
                    IRichTextInteractor.BuildType.ALL);
            TableBuilder.addSeparator(table);
        }

        // Registration time is converted to local time before formatting; this last row gets no
        // trailing separator.
        if (user.getServerRegistrationTime() != null){
            TableBuilder.addDoubleColumnRowWithTextViewAndTextView(table,
                    L10n.localize("user_profile_registration"),
                    StringUtils.dateToString(TimeUtils.getLocalDate(user.getServerRegistrationTime())),
                    IRichTextInteractor.BuildType.SMILES);
        }


        rl.invalidate();
    }

    /**
     * Null or empty text adds nothing. Text over LONG_DATA_LIMIT, for example an 81-character
     * about, uses a single-column row with the label followed by a space; 80 characters or fewer
     * uses the two-column row.
     */
    private void showLongUserInfo(String l10nKey, String userInfo, LinearLayout table) {
        if (!TextUtils.isEmpty(userInfo)){
            if (userInfo.length() > LONG_DATA_LIMIT){
                TableBuilder.addSingleColumnRowWithTextAndText(table,
                        L10n.localize(l10nKey)+" ",
                        userInfo,
                        IRichTextInteractor.BuildType.SMILES);
            } else {
                TableBuilder.addDoubleColumnRowWithTextViewAndTextView(table,
                        L10n.localize(l10nKey),
                        userInfo,
                        IRichTextInteractor.BuildType.SMILES);
            }
            TableBuilder.addSeparator(table);
        }
    }

    /**
     * Hook for subclasses; this class always includes the online row.
     */
    protected boolean needToIncludeIsOnlineInfo() {
        return true;
    }

    protected void showAvatar(){
        ImageView iv = (ImageView) rl.findViewById(R.id.user_image);
        // Shows whatever big photo AvatarStorage holds now; update() calls this again when the
        // avatar changes.
        iv.setImageBitmap(AvatarStorage.getBigPhoto(userId));
        iv.setOnClickListener(getAvatarOnClickListener());
        iv.invalidate();
    }

    protected View.OnClickListener getAvatarOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logs the photo view with the source key before opening the full-size photo for
                // this user.
                Statistics.trackAction("user.action", "big photo.view." + fromStatKey);
                BigPhotoActivity.open(UserInfoActivity.this, userId);
            }
        };
    }

    /**
     * False when the total count is unknown. With the limit of 10, a total of 10 gives true and 11
     * gives false.
     */
    private boolean allPresentsAreVisible(){
        UserInfo user = UserInfoStorage.getUser2(userId);
        return
                user.getTotalPresentsCount() != null && user.getTotalPresentsCount() <= NUMBER_OF_VISIBLE_PRESENTS;
    }

    /**
     * The strip is shown only when the total count is known and at least one present is stored.
     */
    protected boolean showPresentView(){
        UserInfo user = UserInfoStorage.getUser2(userId);
        return
                user.getTotalPresentsCount() != null && user.getPresents().size() > 0;
    }

    protected String presentDirectActionStatisticsKey() {
        return "presents.direct";
    }

    /**
     * Hides the present strip when there is nothing to show; otherwise sets its click action and
     * title and redraws up to NUMBER_OF_VISIBLE_PRESENTS icons.
     */
    protected void createPresentsView() {
        final UserInfo user = UserInfoStorage.getUser2(userId);
        if (!showPresentView()) {
            findViewById(R.id.user_presents).setVisibility(View.GONE);
        } else {

            // The strip opens the full present list only when more presents exist than fit in it
            // or the total is unknown; otherwise any earlier listener is cleared.
            if (!allPresentsAreVisible()) {
                findViewById(R.id.user_presents).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Statistics.trackAction("user.action", presentDirectActionStatisticsKey());
                        ActivityLauncher.presentView(userId, UserInfoActivity.this);
                    }
                });
            } else {
                findViewById(R.id.user_presents).setOnClickListener(null);
            }

            findViewById(R.id.user_presents).setVisibility(View.VISIBLE);
            String presentNumberText = "";
            // The count text is appended only above the visible limit, for example a total of 25
            // against a limit of 10.
            if (user.getTotalPresentsCount() != null && user.getTotalPresentsCount()>NUMBER_OF_VISIBLE_PRESENTS) {
                presentNumberText = L10n.localize("user_profile_presents_count", user.getTotalPresentsCount());
            }
            ((LocalizedTextView)findViewById(R.id.user_presents_text)).setTextWithoutLocalization(
                    MessageBuilder.build(this,
                            MessageBuilder.wrapWithBoldTag(L10n.localize("user_profile_presents"))+presentNumberText
                            , IRichTextInteractor.BuildType.TAGS));

            LinearLayout presentsWrap = ((LinearLayout)findViewById(R.id.user_presents_wrap));
            // Cleared first so each update redraws the icons instead of appending more.
            presentsWrap.removeAllViews();

            // Stops at the visible limit or the stored list size, whichever comes first; the
            // collection is copied into a list on each pass so it can be indexed, and the order
            // follows its iteration order.
            for (int i = 0; i < NUMBER_OF_VISIBLE_PRESENTS && i<UserInfoStorage.getUser2(userId).getPresents().size(); i++) {
                final PresentInfo present = new java.util.ArrayList<>(UserInfoStorage.getUser2(userId).getPresents()).get(i);

                // Each listener holds its own final present, so a tap opens the present that was
                // drawn.
                View.OnClickListener onClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doOnPresentClickAction(present);
                    }
                };
                PresentView presentImage = new PresentView(this, onClick, present.getPresentId(), PresentView.PresentSize.small);

                // Zero width with weight 1 makes the icons split the row width equally.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.weight = 1f;



                presentImage.setLayoutParams(lp);
                presentImage.setPadding(4,15,4,15);
                presentImage.setAdjustViewBounds(true);
                presentImage.setScaleType(ImageView.ScaleType.CENTER);

                presentsWrap.addView(presentImage);


            }
        }

        rl.invalidate();
    }

    private PresentView presentInfoImage;

    /**
     * Opens the present details dialog, tagged with the same statistics key used for the strip
     * tap.
     */
    private void doOnPresentClickAction(PresentInfo present) {
        if (present instanceof ExtendedPresentInfo) {
            PresentInfoDialog.show(UserInfoActivity.this, present, presentDirectActionStatisticsKey());
        } else {
            PresentInfoDialog.show(UserInfoActivity.this, present, presentDirectActionStatisticsKey());
        }
    }

    @Override
    public void update(Updates updates) {
        super.update(updates);

        // Bits for this user: 0x80 rebuilds the profile rows and header text, and 0x100 reloads
        // the avatar and header image.
        int code = updates.getUpdatesForUser(userId);

        if ((code & 0x80) != 0){
            createUserInfoView();
            TopPanelTuner.updateUserHeaderText(rl, userId);
        }
        if ((code & 0x100) != 0){
            showAvatar();
            TopPanelTuner.updateUserHeaderImage(rl, userId);
        }

        // The same variable is then reused for updates not tied to a user; bit 0x200 redraws the
        // presents.
        code = updates.getNonUserUpdates();

        if ((code & 0x200) != 0){
            createPresentsView();
            if (presentInfoImage != null) {
                presentInfoImage.load();
            }
        }


        // Integer.MAX_VALUE forces a full refresh of avatar, profile, presents and header.
        if (code == Integer.MAX_VALUE){
            showAvatar();
            createUserInfoView();
            createPresentsView();
            TopPanelTuner.updateUserHeaderText(rl, userId);
            TopPanelTuner.updateUserHeaderImage(rl, userId);
        }

        // Checked after every update, so progress disappears as soon as both profile data and big
        // photo are stored.
        if (!isNeedToAddProgressBar())
            TopPanelTuner.hideProgress(rl);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false suppresses the options menu, so the Presents item appears only when the
        // present strip would be shown.
        return showPresentView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, PRESENTS_MENU_ID, Menu.NONE, L10n.localize("presents")).setIcon(R.drawable.ic_menu_present);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // Only the Presents item is handled here; it logs the menu event and opens the full
        // present list, and other items go to the superclass.
        switch (item.getItemId()){
            case PRESENTS_MENU_ID:
                Statistics.trackAction("user.action", MENU_BUTTON_EVENT_PRESENT);
                ActivityLauncher.presentView(userId, this);
                res = true;
                break;
            default:
                res = super.onOptionsItemSelected(item);
        }
        return res;
    }


    @Override
    public void onBackPressed() {
        View topPanel = findViewById(R.id.top_panel);
        // Back first closes an open top-panel menu and only leaves the screen when no menu is
        // visible.
        if (topPanel!=null && TopPanelTuner.isMenuVisible(topPanel)) {
            TopPanelTuner.hideMenu(topPanel);
        } else {
            super.onBackPressed();
        }
    }

}
