/*
 * Lets the user pick friends, or one friend or chat, on a tabbed pager and returns the choice to
 * the caller. Callers use chooseSingleItem or chooseMultipleItems, which put limits, texts, the
 * filter ordinal and preselected ids in the intent and start it for result from an activity or
 * fragment. In onCreate, a maxCount above 1 selects multiple mode, which drops the chats tab and
 * shows a save button. Selection state lives in the FriendsFragment's clicker, found lazily by
 * initSelector; it drives the subtitle count, the save button's enabled state and finishing with a
 * result, refreshed on each SelectorEvent.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.view.PagerTabBar;
import drug.vokrug.activity.mian.chats.ChatsFragment;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Действие для выбора пользователей, чатов или пользователей + чатов
 *
 * Параметры:
 *  - Текст заголовка {@link #TITLE_EXTRA}
 *  - Минимальное количество для выборка {@link #MIN_USERS_EXTRA}
 *  - Макимальное количество для выборки {@link #MAX_USERS_EXTRA}
 *  - Текст кнопки {@link #SAVE_BTN_EXTRA}
 *  - Фильтр {@link #FILTER_EXTRA}
 *  - Предвыбранные пользователи/чаты {@link #PRE_SELECTED_EXTRA}
 *  - Показывать ли вкладку чатов {@link #SHOW_CHATS_EXTRA}
 *
 *  Результат:
 *  - Пользователь или массив пользоваителей {@link #RESULT_USER} {@link #RESULT_USERS}
 *  - Чат {@link #RESULT_CHAT}
 */
public class ChooserActivity extends UpdateableActivity {
    public static final int CHAT_SETTINGS_ACTIVITY_START_CODE = 123;
    /**
     * The caller's request code is also stored under this extra so invalidateSaveBtn can switch
     * labels when launched with CHATS_FRAGMENT_CHOOSER_CODE.
     */
    public static final String INTENT_START_CODE = "intent.startCode";
    public static final int GROUP_CHAT_ACTIVITY_ADD_PARTICIPANTS_START_CODE = 3;
    public static final int PRESENT_INFO_DIALOG_REQUEST_CODE = 1;
    public static final int EVENTS_VIEW_HOLDER_START_CODE = 99;
    public static final int EVENTS_VIEW_HOLDER_START_CODE_PROMO = 100;
    public static final int MAIN_ACTIVITY_CHOOSER_CODE = 45;
    public static final int CHATS_FRAGMENT_CHOOSER_CODE = 7123;
    public static final int SHARE_STREAM_START_CODE = 7124;

    /**
     * Sent through the intent as an ordinal and applied to both the friends and chats fragments.
     */
    public enum Filter {
        ALL,
        NO_CHATS,
        NO_SYS_USER,
        NO_CHATS_AND_SYS_USER
    }

    public static final String RESULT_CHAT = "chat";
    public static final String RESULT_USER = "user";
    public static final String RESULT_USERS = "users";
    private static final String SHOW_CHATS_EXTRA = "showChats";
    private static final String MIN_USERS_EXTRA = "min";
    private static final String MAX_USERS_EXTRA = "max";
    private static final String TITLE_EXTRA = "title";
    private static final String SUBTITLE_EXTRA = "subtitle";
    private static final String SAVE_BTN_EXTRA = "saveButton";
    private static final String FILTER_EXTRA = "filter";
    private static final String PRE_SELECTED_EXTRA = "preSelected";


    /**
     * Stays null until initSelector finds an attached FriendsFragment, then keeps that clicker.
     */
    private ISelector selector;

    private int minCount;
    private int maxCount;
    /**
     * True only when maxCount > 1; chooseSingleItem passes 1 and 1, so it always gets single mode.
     */
    private boolean multiple;
    private String saveBtnL10n;

    private ActionBarHolder actionBarHolder;

    ViewPager pager;
    TextView saveBtn;
    PagerTabBar tabBar;
    private Filter filter = Filter.ALL;

    public static void chooseSingleItem(Object host,
                                        int code,
                                        boolean showChats,
                                        String title,
                                        String subtitle,
                                        Filter filter) {
        // A single choice is min = max = 1 with no save button text and no preselection.
        chooseMultipleItems(host, code, showChats, title, subtitle, null, filter, null, 1, 1);
    }


    public static void chooseMultipleItems(Object host,
                                           int code,
                                           boolean showChats,
                                           String title,
                                           String subtitle,
                                           String saveBtnText,
                                           Filter filter,
                                           long[] preSelected,
                                           int minCount,
                                           int maxCount) {

        // The host must be a Fragment or an Activity; any other type fails the cast below.
        boolean isFragment = host instanceof Fragment;

        Activity activity = isFragment ? ((Fragment) host).getActivity() : (Activity) host;
        Intent intent = new Intent(activity, ChooserActivity.class);
        intent.putExtra(SHOW_CHATS_EXTRA, showChats);
        intent.putExtra(MIN_USERS_EXTRA, minCount);
        intent.putExtra(MAX_USERS_EXTRA, maxCount);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(SUBTITLE_EXTRA, subtitle);
        intent.putExtra(SAVE_BTN_EXTRA, saveBtnText);
        // Only the ordinal is sent; onCreate maps it back by matching ordinals and keeps ALL when
        // none match.
        intent.putExtra(FILTER_EXTRA, filter.ordinal());
        intent.putExtra(PRE_SELECTED_EXTRA, preSelected);
        intent.putExtra(INTENT_START_CODE, code);

        // Starting from the fragment sends the result to that fragment's onActivityResult rather
        // than its activity's.
        if(isFragment) {
            ((Fragment)host).startActivityForResult(intent, code);
        } else {
            ((Activity)host).startActivityForResult(intent, code);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        Components.getUserUiComponent().inject(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both limits default to 1, so a bare launch is single-choice.
        minCount = intent.getIntExtra(MIN_USERS_EXTRA, 1);
        maxCount = intent.getIntExtra(MAX_USERS_EXTRA, 1);
        multiple = maxCount > 1;
        int filterIndex = intent.getIntExtra(FILTER_EXTRA, Filter.ALL.ordinal());
        for(Filter f : Filter.values()) {
            if(f.ordinal() == filterIndex) {
                filter = f;
            }
        }
        // The chats tab appears only when requested and not in multiple mode.
        boolean addChats = intent.getBooleanExtra(SHOW_CHATS_EXTRA, false) & !multiple;
        String title = intent.getStringExtra(TITLE_EXTRA);
        String subtitle = intent.getStringExtra(SUBTITLE_EXTRA);
        saveBtnL10n = intent.getStringExtra(SAVE_BTN_EXTRA);
        long[] preSelected = intent.getLongArrayExtra(PRE_SELECTED_EXTRA);


        setContentView(R.layout.activity_destination_chooser);
        tabBar = (PagerTabBar) findViewById(R.id.tab_bar);
        pager = (ViewPager)findViewById(R.id.pager);
        saveBtn = (TextView) findViewById(R.id.save);

        ActionBar bar = getSupportActionBar();
        // setElevation exists only from API 21, so older devices keep the default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bar.setElevation(0);
        }
        bar.setCustomView(R.layout.ab_chooser);
        View backView = bar.getCustomView().findViewById(R.id.back);
        // The custom back view is hidden; the home-as-up arrow handles back through
        // onOptionsItemSelected.
        backView.setVisibility(View.GONE);


        bar.setDisplayHomeAsUpEnabled(true);
        actionBarHolder = new ActionBarHolder(bar, title, subtitle);
        // The subtitle starts from the preselected count and is hidden while that is 0.
        actionBarHolder.updateSubtitle(preSelected==null?0:preSelected.length);

        // The selector may still be null if the friends fragment is not attached yet, and then the
        // tap does nothing.
        saveBtn.setOnClickListener(v -> {
            initSelector();
            if (selector != null) {
                selector.finishWithResult();
            }
        });
        View saveBack = (View) saveBtn.getParent();
        // The whole save bar, the button's parent, is shown only in multiple mode.
        saveBack.setVisibility(multiple ? View.VISIBLE : View.GONE);
        int mainColor = getResources().getColor(R.color.dgvg_main);
        Drawable btn = DrawableFactory.createButton(ChooserActivity.this,
                mainColor);
        saveBtn.setBackgroundDrawable(btn);
        saveBtn.setText(L10n.localize(saveBtnL10n));

        List<String> titles = new ArrayList<>();
        titles.add(L10n.localize("destination_friends"));
        if (addChats) {
            titles.add(L10n.localize("destination_chats"));
        }

        List<Fragment> fragments = new ArrayList<>();
        Bundle args = new Bundle();
        // Both fragments get the same args: 1 for multi-select or 0 for single, plus the
        // preselected ids.
        args.putInt("mode", multiple ? 1 : 0);
        args.putLongArray("preSelected", preSelected);
        // On recreation the fragment manager already holds restored fragments, so they are reused,
        // and the filter, set by a method call rather than through args, is applied again.
        if(savedInstanceState == null) {
            FriendsFragment friendsFragment = (FriendsFragment)FriendsFragment.instantiate(this, FriendsFragment.class.getName(), args);
            friendsFragment.setFilter(filter);
            fragments.add(friendsFragment);
            if(addChats) {
                ChatsFragment chatsFragment = (ChatsFragment)ChatsFragment.instantiate(this, ChatsFragment.class.getName(), args);
                chatsFragment.setFilter(filter);
                fragments.add(chatsFragment);
            }
        } else {
            fragments = getSupportFragmentManager().getFragments();
            for(Fragment fr : fragments) {
                if(fr instanceof FriendsFragment) {
                    ((FriendsFragment)fr).setFilter(filter);
                } else if(fr instanceof ChatsFragment) {
                    ((ChatsFragment)fr).setFilter(filter);
                }
            }
        }

        boolean rtl = Utils.isRTL();
        if (rtl) {
            // In right-to-left layouts tabs and titles are reversed together, and the pager then
            // opens on the last page so the friends tab is still shown first.
            Collections.reverse(fragments);
            Collections.reverse(titles);
        }

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments, titles, pager.getId());
        pager.setAdapter(adapter);
        tabBar.init(adapter, pager);
        if(rtl) {
            pager.setCurrentItem(fragments.size()-1);
        }
    }

    @Subscribe
    public void update(SelectorEvent updateSelectorEvent) {
        // Single mode ignores selection events, since it has no counter or save button.
        if(multiple) {
            initSelector();
            invalidateSaveBtn();
            actionBarHolder.updateSubtitle(selector.getSelectionCount());
        }
    }

    private void invalidateSaveBtn() {
        initSelector();
        if(!multiple) {
            saveBtn.setVisibility(View.GONE);
        } else {
            saveBtn.setVisibility(View.VISIBLE);

            // Save is enabled only within the limits; with min 2 and max 5, counts 0 and 1 disable
            // it, 2 to 5 enable it, 6 disables it.
            int selectionCount = selector==null?0:selector.getSelectionCount();

            saveBtn.setEnabled(selectionCount >= minCount && selectionCount <= maxCount);
            // When launched from the chats fragment the label follows the count: 0 keeps the
            // generic text, 1 means a dialog, 2 or more a group chat.
            if(getIntent().getIntExtra(INTENT_START_CODE, -1) == CHATS_FRAGMENT_CHOOSER_CODE) {
                String text = "create_group_chat_or_dialog";
                if(selectionCount == 0) {
                } else if(selectionCount == 1) {
                    text = "create_dialog";
                } else {
                    text = "create_group_chat";
                }
                saveBtn.setText(L10n.localize(text));
            }
        }
    }

    @Override protected void onResumeFragments() {
        super.onResumeFragments();
        invalidateSaveBtn();
    }

    private void initSelector() {
        // Once found, the selector is kept; only the FriendsFragment's clicker is used, so the
        // chats tab does not feed the count.
        if(selector!=null) {
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments != null) {
            for(Fragment f : fragments) {
                if(f instanceof FriendsFragment) {
                    selector = (ISelector) ((FriendsFragment) f).getClicker();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts like the back button.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the chooser's custom action bar views: it sets the localized title, updates the
     * selection subtitle, and makes the back view cancel and finish.
     */
    public class ActionBarHolder {
        private final String subtitleL10n;
        TextView title;
        TextView subtitle;
        View back;

        public ActionBarHolder(ActionBar supportActionBar, String title, String subtitle) {
            this.subtitleL10n = subtitle;
            this.title = (TextView) supportActionBar.getCustomView().findViewById(R.id.title);
            this.subtitle = (TextView) supportActionBar.getCustomView().findViewById(R.id.subtitle);
            this.back = supportActionBar.getCustomView().findViewById(R.id.back);
            this.title.setText(L10n.localize(title));
            this.back.setOnClickListener(v -> {
                setResult(RESULT_CANCELED);
                finish();
            });
        }

        private void updateSubtitle(int count) {
            // Hidden with no subtitle key or a zero count; otherwise the key is localized with the
            // count and maxCount, e.g. 3 and 5 for three picked out of five.
            if(TextUtils.isEmpty(subtitleL10n) || count == 0) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(L10n.localize(subtitleL10n, count, maxCount));
            }
        }
    }
}
