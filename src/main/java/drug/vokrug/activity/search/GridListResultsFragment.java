/*
 * Shows search results in an endless RecyclerView and lets a floating button cycle through the
 * layout strategies listed in config. onCreate starts the current search, builds the strategies
 * and picks the saved or default one. onViewCreated attaches the adapter, strategy, scroll
 * handling and button. performSearch, also an event-bus subscriber, resets the list and sends the
 * first SearchCommand2. Results come back through addDataInAdapter, which holds a command until
 * setCanAddData allows it. Reaching the end of the list sends another command at the next offset.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.material.main.InvisibleSpanFragment;
import drug.vokrug.activity.material.main.search.SearchConfig;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.SearchCommand2;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.stats.Statistics;
import drug.vokrug.views.endless.EndlessRecyclerView;
import drug.vokrug.widget.UpdatableFragment;

import java.util.ArrayList;

public class GridListResultsFragment extends UpdatableFragment implements ISearchFragment {
    public static final String STATE_SHOW_FOOTER = "showFooter";
    private static final StatTracker statTracker = new StatTracker("new.search");

    EndlessRecyclerView recycler;
    View empty;
    FloatingActionButton fab;

    private CurrentUserInfo currentUser = Components.getCurrentUser();
    private SearchParams2 currentSearch;
    private SearchRecyclerAdapter adapter;
    private SearchCommand2 cmd;
    /**
     * Read once, when the fragment is constructed.
     */
    private int chunkLimit = Config.NEW_SEARCH_CHUNK_LIMIT.getInt();
    private boolean splitMode;

    private PreferencesComponent prefs;

    private int currentStrategyIndex;
    private ArrayList<SearchViewStrategy> availableStrategies = new ArrayList();

    /**
     * Posted with a delay after each scroll event to bring the button back once scrolling stops.
     */
    private Runnable showFloating = () -> fab.show();
    private long floatingTimeout = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current user, onCreate leaves the adapter, strategies and preferences unset.
        if (currentUser == null) {
            return;
        }

        splitMode = getActivity().getResources().getBoolean(R.bool.new_search_split_mode);

        adapter = new SearchRecyclerAdapter(getActivity());
        currentSearch = currentUser.getCurrentSearch();
        // Both branches start the search. A restored fragment may add data at once and gets back
        // its saved footer flag.
        if (savedInstanceState == null) {
            performSearch(currentSearch);
        } else {
            canAddData = true;
            adapter.setShowFooter(savedInstanceState.getBoolean(STATE_SHOW_FOOTER));
            performSearch(currentSearch);
        }

        prefs = PreferencesComponent.get();

        Context context = getContext();
        // The order in the config list sets the order the button cycles through. Names other than
        // list, grid2 and grid3 are skipped.
        for (String searchType : Config.SEARCH_TYPES.getComaSeparatedList()) {
            if ("list".equals(searchType)) {
                availableStrategies.add(new ListSearchViewStrategy(context));
            } else if ("grid2".equals(searchType)) {
                availableStrategies.add(new Grid2ViewStrategy(context));
            } else if ("grid3".equals(searchType)) {
                availableStrategies.add(new Grid3ViewStrategy(context));
            }
        }
        if (availableStrategies.size() == 0) {
            throw new IllegalArgumentException("no strategies?");
        }
        currentStrategyIndex = 0;
        // A saved type is matched by getType, and a default is matched by stat key. If nothing
        // matches, index 0 is kept.
        if (prefs.isSearchTypeChoosen()) {
            int savedSearchType = prefs.getSearchStrategy();
            int i = 0;
            for (SearchViewStrategy s : availableStrategies) {
                if (s.getType() == savedSearchType) {
                    currentStrategyIndex = i;
                    break;
                }
                i++;
            }
        } else {
            String defaultType = Config.SEARCH.objectFromJson(SearchConfig.class).defaultType;
            for (int i = 0; i < availableStrategies.size(); i++) {
                if (defaultType.equals(availableStrategies.get(i).getStatKey())) {
                    currentStrategyIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recycler's waiting for the last item follows the download flag of the current
        // search.
        if (currentSearch.isDownloading()) {
            recycler.doNotWaitForLastItem();
        } else {
            recycler.waitForLastItem();
        }
        updateDataInAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_gridlist_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recycler = (EndlessRecyclerView) view.findViewById(mvp.R.id.recycler);
        empty = view.findViewById(R.id.empty);
        fab = (FloatingActionButton) view.findViewById(R.id.floating_button);

        adapter.setShowHeader(!splitMode);
        recycler.setAdapter(adapter);
        // actionBar is still null at this point, so this first changeStrategy call skips showing
        // the action bar.
        changeStrategy(currentStrategyIndex);

        recycler.setEndlessListListener(() -> requestNewPortion());

        // Returning true consumes the touch, so the list can't be scrolled while scrollEnabled is
        // false.
        recycler.setOnTouchListener((v, event) -> !scrollEnabled);
        updateProgressBar();

        if (!splitMode) {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            firstVisibleItem = 0;
            recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Moving from first visible item 3 to item 5 hides the action bar and sets the
                    // span offset to 0. Moving back shows it and uses its full height.
                    int currentFirstVisible = recycler.findFirstVisibleView();
                    if (currentFirstVisible != firstVisibleItem) {
                        if (currentFirstVisible > firstVisibleItem) {
                            actionBar.hide();
                            updateInvisibilitySpan(0);
                        } else {
                            actionBar.show();
                            updateInvisibilitySpan(actionBar.getHeight());
                        }
                        firstVisibleItem = currentFirstVisible;
                    }
                    // For a 56 px bar with a hide offset of 20, the span offset becomes 36.
                    if (dy != 0) {
                        updateInvisibilitySpan();
                    }

                    // Every scroll event cancels the pending re-show and posts a new one, so the
                    // button reappears 1000 ms after the last event.
                    fab.hide();
                    fab.removeCallbacks(showFloating);
                    fab.postDelayed(showFloating, floatingTimeout);
                }
            });
        }

        // With a single strategy there is nothing to switch to, so the button is hidden.
        if (availableStrategies.size() <= 1) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setOnClickListener(v -> {
                final int nextIndex = getNextStrategyIndex();
                changeStrategy(nextIndex);
                // currentStrategyIndex has already been updated, so the stat names the strategy
                // just switched to.
                Statistics.userAction("searchSwitch." + availableStrategies.get(currentStrategyIndex).getStatKey());
            });
        }
    }

    /**
     * Stays false until setCanAddData runs or state is restored; until then, incoming results are
     * held in cmd.
     */
    boolean canAddData = false;

    boolean scrollEnabled = true;

    private ActionBar actionBar;
    private int firstVisibleItem;

    private void updateInvisibilitySpan() {
        updateInvisibilitySpan(actionBar.getHeight() - actionBar.getHideOffset());
    }

    private void updateInvisibilitySpan(int offset) {
        // The host activity must be a NewSearchActivity, or this cast throws.
        InvisibleSpanFragment span = ((NewSearchActivity) getActivity()).invisibilitySpan;
        if (span != null) {
            span.setOffset(offset);
        }
    }

    private int getNextStrategyIndex() {
        int nextIndex;
        // Wraps around: with 3 strategies, index 2 is followed by 0.
        if (currentStrategyIndex == availableStrategies.size() - 1) {
            nextIndex = 0;
        } else {
            nextIndex = currentStrategyIndex + 1;
        }
        return nextIndex;
    }

    private void changeStrategy(int strategyIndex) {
        // The position is read from the outgoing strategy's manager and reapplied to the new one,
        // so item 12 stays in view after the switch.
        int currentPosition = availableStrategies.get(currentStrategyIndex).getLayoutManager().findFirstVisibleItemPosition();
        currentStrategyIndex = strategyIndex;
        SearchViewStrategy strategy = availableStrategies.get(currentStrategyIndex);
        Statistics.systemAction("search.type.olddesign." + strategy.getStatKey());
        prefs.setSearchStrategy(strategy.getType());
        ((NewSearchActivity) getActivity()).setStrategy(strategy);
        adapter.setCurrentStrategy(strategy);
        recycler.setLayoutManager(strategy.getLayoutManager());
        recycler.scrollToPosition(currentPosition);
        final int nextIconIndex = getNextStrategyIndex();
        // The button shows the icon of the strategy it will switch to, not the one in use.
        fab.setImageResource(availableStrategies.get(nextIconIndex).getIconId());
        if (actionBar != null) {
            actionBar.show();
            updateInvisibilitySpan(actionBar.getHeight());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SHOW_FOOTER, adapter.isShowFooter());
    }

    private void updateDataInAdapter() {
        SearchParams2 search = currentUser.getCurrentSearch();
        // With no current search, the adapter keeps whatever data it has.
        if (search != null) {
            adapter.setData(search.getResult());
        }
        updateProgressBar();
    }

    @Subscribe
    public void performSearch(final SearchParams2 search) {
        currentSearch = search;
        currentUser.setCurrentSearch(search);
        adapter.clear();
        updateProgressBar();
        if (recycler != null) {
            // The scroll to the top is deferred until before the next draw, after the clear has
            // taken effect. Scrolling stays disabled until animateFade enables it again.
            MyAnimationUtils.executeBeforeDraw(recycler, () -> recycler.scrollToPosition(0));
        }
        setScrollEnabled(false);
        sendCommand();
    }

    @Override
    public void setCanAddData() {
        canAddData = true;
        if (cmd != null) {
            addDataInAdapter(cmd);
            cmd = null;
        }
    }

    @Subscribe
    public void addDataInAdapter(final SearchCommand2 cmd) {
        // Results are compared by identity, so results from an earlier search are dropped.
        if (cmd.search != currentSearch) {
            return;
        }
        if (!canAddData) {
            // A later command replaces any held one, so only the most recent is applied when
            // setCanAddData runs.
            this.cmd = cmd;
            return;
        }

        adapter.addAll(cmd.getResult());
        boolean showFooter = cmd.search.isHasMore();
        adapter.setShowFooter(showFooter);
        if (showFooter) {
            recycler.waitForLastItem();
        }
        // Must be read before updateProgressBar, which can switch stub mode off after the first
        // chunk.
        boolean firstLoad = adapter.isStubMode();
        updateProgressBar();
        if (firstLoad && cmd.getResult().size() > 0) {
            animateFade();
        }
    }

    private void animateFade() {
        MyAnimationUtils.executeBeforeDraw(recycler, () -> {
            final int childCount = recycler.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final View child = recycler.getChildAt(i);
                if (child instanceof SearchItemView) {
                    ((SearchItemView) child).animateFadeIn();
                }
            }
        });
        // Scrolling is enabled again 200 ms after the fade is scheduled.
        recycler.postDelayed(() -> setScrollEnabled(true), 200);
    }

    private void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    private void updateProgressBar() {
        SearchParams2 search = currentUser.getCurrentSearch();
        if (recycler == null || search == null) {
            return;
        }
        // Placeholders are shown until the first chunk arrives. After that, the empty view appears
        // only when there are no items.
        if (search.isFirstChunkAdded() == false) {
            empty.setVisibility(View.INVISIBLE);
            adapter.setStubMode(true);
        } else {
            adapter.setStubMode(false);
            if (adapter.getContentItemCount() == 0) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void requestNewPortion() {
        // An empty list or no current search sends no request.
        if (adapter.getContentItemCount() == 0) return;
        if (currentUser.getCurrentSearch() == null) return;
        sendCommand();
    }

    private void sendCommand() {
        SearchParams2 search = currentSearch;
        if (search.isFellowsSearch()) {
            statTracker.userAction("command.type.fellow");
        } else {
            statTracker.userAction("command.type.friend");
        }
        statTracker.userAction("type." + search.getSearchType());

        // Stub mode means only placeholders are shown, so the offset is 0. Otherwise, 40 items and
        // 3 duplicates give an offset of 43.
        int offset = adapter.isStubMode() ? 0 : adapter.getContentItemCount();
        SearchCommand2 command = new SearchCommand2(search, chunkLimit, offset + search.getDuplicates());
        // The search is marked as downloading before the command is sent.
        search.setDownloading(true);
        command.send();
    }

}
