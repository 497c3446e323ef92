/*
 * Screen where the user picks friends, and optionally chats, and then finishes with a result for
 * the caller. Callers start it through startForResult, which packs the options into intent extras;
 * onCreate reads them back, builds the custom action bar and a pager of one or two list fragments,
 * and wires the cancel and save listeners. With a maximum above one, the fragments run in
 * multi-select mode and a save button is offered. The friends fragment's item click listener
 * serves as the selector, and updateSaveButton turns its selected count into the button's state
 * and text on resume and on each SelectorEvent delivered to update.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.actionbarsherlock.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.billing.TabsView;
import drug.vokrug.activity.mian.chats.ChatsFragment;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DestinationChooser extends UpdateableActivity {

    @Deprecated
    public static void launchForResult(Activity activity, ArrayList<Uri> list, int request) {
        Intent intent = new Intent(activity, DestinationChooser.class);
        intent.putExtra("OPERATION", 2);
        intent.putExtra("showChats", true);
        intent.putExtra("title", "select_destination");
        activity.startActivityForResult(intent, request);
    }

    public static void startForResult(Object startFromActivityOrFragment, int request,
                                      boolean showChats, String actionBarTitle,
                                      String saveButtonTitle, DestinationChooser$Filter filter,
                                      long[] preSelected, int minCount, final int maxCount) {

        // Anything that is not a Fragment is cast to Activity, which throws for other types; a
        // fragment caller starts the activity itself so that the result goes to that fragment.
        Activity from = startFromActivityOrFragment instanceof Fragment ?
                ((Fragment) startFromActivityOrFragment).getActivity() :
                (Activity) startFromActivityOrFragment;

        Intent intent = new Intent(from, DestinationChooser.class);
        intent.putExtra("OPERATION", 3);
        intent.putExtra("showChats", showChats);
        intent.putExtra("min", minCount);
        intent.putExtra("max", maxCount);
        intent.putExtra("title", actionBarTitle);
        intent.putExtra("saveButton", actionBarTitle);
        intent.putExtra("filter", filter.ordinal());
        intent.putExtra("preSelected", preSelected);
        if (startFromActivityOrFragment instanceof Fragment) {
            ((Fragment)startFromActivityOrFragment).startActivityForResult(intent, request);
        } else {
            ((Activity)startFromActivityOrFragment).startActivityForResult(intent, request);
        }
    }

    /**
     * Filled by Views.inject in onCreate and null before it.
     */
    ViewPager pager;

    TabsView tabs;

    TextView saveButton;

    private int operation;
    private int minCount;
    private int maxCount;
    private boolean hasMax;
    private boolean multiSelect;

    private DestinationChooser$ActionBarHolder actionBarHolder;
    private DestinationChooser$Filter filter = DestinationChooser$Filter.ALL;
    /**
     * Found lazily by loadSelector from the friends fragment and kept afterwards; it stays null
     * until that fragment is known to the fragment manager.
     */
    ISelector selector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        operation = intent.getIntExtra("OPERATION", 3);

        minCount = intent.getIntExtra("min", 1);
        maxCount = intent.getIntExtra("max", 1);

        multiSelect = maxCount > 1; // стоит ли показывать чекбоксы и галку выбора

        hasMax = intent.getBooleanExtra("max", false);
        int filterId = intent.getIntExtra("filter", DestinationChooser$Filter.ALL.ordinal());

        // An ordinal that matches no value leaves the filter at ALL.
        for (DestinationChooser$Filter f : DestinationChooser$Filter.values()) {
            if (f.ordinal() == filterId)
                filter = f;
        }

        // The chats tab appears only in single-select mode, even when the caller asks for it.
        boolean showChats = intent.getBooleanExtra("showChats", false) && !multiSelect;
        String title = intent.getStringExtra("title");
        long[] preSelected = intent.getLongArrayExtra("preSelected");

        setContentView(R.layout.destination_chooser);
        Views.inject(this);

        ActionBar bar = getSupportActionBar();
        // The custom view must be set before the holder is built, since the holder injects its
        // views from it.
        bar.setCustomView(R.layout.action_bar_title);
        bar.setHomeButtonEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setDisplayUseLogoEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayShowCustomEnabled(true);
        bar.setIcon(android.R.color.transparent);
        actionBarHolder = new DestinationChooser$ActionBarHolder(this, getSupportActionBar());
        actionBarHolder.title.setText(L10n.localize(title));
        actionBarHolder.subtitle.setVisibility(View.GONE);
        actionBarHolder.container.setVisibility(View.VISIBLE);
        bar.getCustomView().setOnClickListener(new CancelClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        saveButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);

        List<String> tabsTitles = new ArrayList<>();
        tabsTitles.add(L10n.localize("destination_friends"));
        if (showChats)
            tabsTitles.add(L10n.localize("destination_chats"));
        List<Fragment> fragments = new ArrayList<>();

        // Both fragments share one argument bundle: mode 1 for multi-select or 0 for
        // single-select, plus the pre-selected ids.
        Bundle bundle = new Bundle();
        bundle.putInt("mode", multiSelect ?
                1 :
                0);
        bundle.putLongArray("preSelected", preSelected);
        // On recreation the list is filled with the fragments the fragment manager restores.
        if (savedInstanceState == null) {
            FriendsFragment fragment1 = (FriendsFragment) Fragment.instantiate(this,
                    FriendsFragment.class.getName(), bundle); // в bundle предварительно выбраные
            fragment1.setFilter(filter);
            fragments.add(fragment1);
            if (showChats) {
                ChatsFragment fragment2 = (ChatsFragment) Fragment.instantiate(this,
                        ChatsFragment.class.getName(), bundle);
                fragment2.setFilter(filter);
                fragments.add(fragment2);
            }
        } else {
            // FriendsFragment is put first so it stays the first page; a restored ChatsFragment is
            // dropped when chats are not shown.
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f instanceof FriendsFragment)
                        fragments.add(0, f);
                    else if (f instanceof ChatsFragment && showChats)
                        fragments.add(f);
                }
            }
        }
        DestinationChooser$Adapter adapter = new DestinationChooser$Adapter(this,
                getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // In right-to-left layouts the list is reversed after the adapter gets it, since the
        // adapter keeps this same list, and the tab titles with it.
        boolean tabsSwitched = Utils.isRtl();
        if (tabsSwitched) {
            Collections.reverse(fragments);
            Collections.reverse(tabsTitles);
        }
        tabs.setTabs(tabsTitles, pager);
        if (tabsSwitched)
            pager.setCurrentItem(fragments.size() - 1);
        // If the selector cannot be found yet, this hides the button set visible above, and
        // onResumeFragments tries again.
        updateSaveButton();
    }

    @Subscribe
    public void update(SelectorEvent e) {
        // Single-select mode has no save button, so events are ignored then.
        if (multiSelect)
            updateSaveButton();
    }

    private void updateSaveButton() {
        loadSelector();

        if (multiSelect && selector != null) {
            saveButton.setVisibility(View.VISIBLE);
            int count = selector.getSelectedCount();
            // The button is enabled only for counts from 1 to maxCount; with maxCount 5, counts 1
            // to 5 enable it and counts 0 or 6 disable it.
            saveButton.setEnabled(count > 0 && count <= maxCount);

            // For example, a count of 1 shows "Start dialog", and a count of 3 with maxCount 5
            // shows "Create new chat with 3 users".
            if (count == 0)
                saveButton.setText("Select somebody");
            else if (count == 1)
                saveButton.setText("Start dialog");
            else if (count > maxCount)
                saveButton.setText("Too much users selected :(");
            else
                saveButton.setText("Create new chat with " + count + " users");
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumeFragments() {
        // Retries the selector lookup once fragments are resumed, since loadSelector searches
        // again for as long as the selector is still null.
        super.onResumeFragments();
        updateSaveButton();
    }

    /**
     * Takes the item click listener of the first FriendsFragment found as the selector; the cast
     * throws if that listener is not an ISelector.
     */
    final void loadSelector() {
        if(selector == null) {
            List<Fragment> f = getSupportFragmentManager().getFragments();
            if(f != null) {
                for(Fragment fragment : f) {
                    if (fragment instanceof FriendsFragment) {
                        selector = (ISelector) ((FriendsFragment) fragment).getItemClickListener();
                        break;
                    }
                }
            }
        }
    }
}
