/*
 * Shows the current user's ignored-users list in a paged recycler view. onViewCreated builds the
 * adapter over the shared blackList, wires the endless-scroll listener and a data observer, then
 * requests the first page. Each request sends an IgnoredListCommand with the current offset and
 * the same list instance. The loaded callback stores hasNext and the next offset for the following
 * request, and arms or disarms the recycler's wait for its last item. The observer swaps the
 * loader for the list once data arrives. Views are nulled in onDestroyView, so late responses
 * check for null before touching them.
 */
package drug.vokrug.activity.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.recycler.AdapterDataSetObserver;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.command.IgnoredListCommand;
import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalOnCommandParseFinished;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends PageFragment {

    EndlessRecyclerView recycler;
    LinearLayout empty;
    ImageView loader;
    /**
     * Offset of the next page. It starts at 0 and is replaced by the offset carried in each loaded
     * callback.
     */
    private Long offset = 0L;
    private BlackListAdapter adapter;
    /**
     * Stays true until a response reports no next page, and gates the endless listener.
     */
    private boolean hasMore = true;

    /**
     * The adapter and every IgnoredListCommand receive this same instance, so reassigning the
     * field would disconnect them.
     */
    private List<BaseUserData> blackList = new ArrayList<BaseUserData>();
    private CurrentUserInfo currentUser;
    private IUserUseCases userUseCases;

    /**
     * Fires when scrolling reaches the end, but requests more only while the server has reported
     * further pages.
     */
    private final EndlessListListener newPortionDataRequest = new EndlessListListener() {
        @Override
        public void lastItemIsGoingToShow() {
            if (hasMore) {
                requestNewPortionData();
            }
        }
    };

    public static Fragment getFragment() {
        return new BlackListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = getCurrentUser();
        userUseCases = Components.getUserUseCases();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_blacklist, container, false);

        recycler = view.findViewById(android.R.id.list);
        empty = view.findViewById(android.R.id.empty);
        loader = view.findViewById(gs.kama.auth.R.id.loader);

        // Hidden until the first data update, with the loader shown in its place.
        recycler.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new BlackListAdapter(getActivity(), currentUser, blackList, userUseCases);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setEndlessListListener(newPortionDataRequest);
        // Only the visibility swap is posted to the UI thread. updateEmptyStub runs on whichever
        // thread delivered the update.
        adapter.registerAdapterDataObserver(new AdapterDataSetObserver() {
            @Override
            public void update() {
                ThreadingUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        recycler.setVisibility(View.VISIBLE);
                        MaterialProgressDrawable.cancelLoader(loader);
                        loader.setVisibility(View.GONE);
                    }
                });
                adapter.updateEmptyStub();
            }
        });
        // Sent only after the adapter, listener and observer are wired, so the first response
        // reaches all of them.
        requestNewPortionData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that command callbacks arriving after the view is gone skip these views
        // through their null checks.
        recycler = null;
        empty = null;
        adapter = null;
        Utils.checkFragmentViewIsGarbageCollected(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopAllChildren(recycler);
    }

    private void requestNewPortionData() {
        MaterialProgressDrawable.createLoader(loader);
        loader.setVisibility(View.VISIBLE);
        IgnoredListCommand command = new IgnoredListCommand(Command.LIMIT, offset, blackList, new IgnoredListCommand.CallBack() {

            @Override
            public void loaded(List<BaseUserData> resultIdsList, Long offset, boolean isBlocked, boolean hasNext) {
                // adapter is null-checked like recycler, since a response may arrive after
                // onDestroyView.
                if (adapter != null) {
                    adapter.updateData();
                }
                // Both values are kept for the next requestNewPortionData call, which sends the
                // stored offset.
                hasMore = hasNext;
                BlackListFragment.this.offset = offset;
                // With no next page the recycler stops watching for the last item. Otherwise it is
                // re-armed so that the next scroll to the end loads more.
                if (!hasNext) {
                    Statistics.trackServerActionFinish("history." + 78, String.valueOf(78));
                    if (recycler != null) {
                        recycler.doNotWaitForLastItem();
                    }
                } else {
                    if (recycler != null) {
                        recycler.waitForLastItem();
                    }
                }
            }
        });

        // The command code tags the start and fail statistics events under the same history key.
        final long code = command.getCode();
        Statistics.trackServerActionStart("history." + code, String.valueOf(code));

        command.send(new OptionalOnCommandParseFinished() {

            @Override
            public void serverError(long errorCode) {
                // Re-arming without changing offset lets the next scroll to the end retry the same
                // page. timeout does the same.
                Statistics.trackServerActionFail("history." + code, String.valueOf(code));
                if (recycler != null) {
                    recycler.waitForLastItem();
                }
            }

            @Override
            public void timeout() {
                Statistics.trackServerActionFail("history." + code, String.valueOf(code));
                if (recycler != null) {
                    recycler.waitForLastItem();
                }
            }

            @Override
            public void onParseFinished(long command, Object[] objects) {
            }
        });
    }
}
