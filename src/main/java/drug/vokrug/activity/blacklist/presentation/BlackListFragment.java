/*
 * Hosts the blacklist screen. It loads blacklisted users page by page from the server into a list
 * it keeps across view recreation, and shows them through BlackListAdapter. The first page is
 * requested as soon as the view is built; further pages are requested when the endless recycler
 * reports the end of the list, but only while hasMore is true. Each request shows the loader,
 * sends an IgnoredListCommand carrying the current offset and the shared list, and records a
 * server-action statistic keyed by the command code.
 */
package drug.vokrug.activity.blacklist.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import drug.vokrug.R;
import drug.vokrug.activity.blacklist.BlackListAdapter;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.command.IgnoredListCommand;
import drug.vokrug.uikit.recycler.EndlessListListener;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BlackListFragment extends PageFragment {

	EndlessRecyclerView recycler;
	ImageView loader;
	/**
	 * Paging cursor and continuation flag read when a page is requested; this class never writes
	 * them.
	 */
	Long offset = 0L;
	boolean hasMore = true;
	private IUserUseCases userUseCases;
	private final List<BaseUserData> blackList = new ArrayList<>();
	/**
	 * The guard stops endless scrolling from requesting further pages once hasMore is false.
	 */
	private final EndlessListListener newPortionDataRequest = () -> {
        if (hasMore) {
			requestNewPortionData();
        }
    };

	public static Fragment getFragment() {
		return new BlackListFragment();
	}

	BlackListAdapter adapter;

	private void requestNewPortionData() {
		MaterialProgressDrawable.createLoader(loader);
		loader.setVisibility(View.VISIBLE);

		// Sends Command.LIMIT with the current offset; the shared list and this fragment go into
		// the command and its callback.
		Command cmd = new IgnoredListCommand(Command.LIMIT, offset, blackList, new IgnoredListCallback(this));
		long actionId = cmd.getCode();
		Statistics.trackServerActionStart("history." + actionId, String.valueOf(actionId));
		cmd.send(new CommandResponseCallback(this, actionId));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched here because onViewCreated, which runs later, hands it to the adapter.
		userUseCases = Components.getUserUseCases();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_blacklist, container, false);

		recycler = v.findViewById(R.id.black_list);
		loader = v.findViewById(R.id.loader);

		// The list starts hidden while the first page loads.
		recycler.setVisibility(View.GONE);

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Dropping the view references lets the destroyed view be collected, which the following
		// check expects.
		recycler = null;
		adapter = null;

		Utils.checkFragmentViewIsGarbageCollected(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Relies on adapter and recycler still being set; onStop comes before onDestroyView in the
		// fragment lifecycle.
		adapter.stopAllChildren(recycler);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// A new adapter is built on the same retained blackList each time the view is created, so
		// rows loaded earlier survive a view recreation.
		adapter = new BlackListAdapter(getActivity(), blackList, userUseCases);
		recycler.setAdapter(adapter);

		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		recycler.setLayoutManager(manager);
		recycler.setEndlessListListener(newPortionDataRequest);
		DividerItemDecoration divider = new DividerItemDecoration(requireContext(), manager.getOrientation());
		divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_list_divider));
		recycler.addItemDecoration(divider);

		// The observer gets this fragment so it can react to changes in the adapter's data, such
		// as removals.
		adapter.registerAdapterDataObserver(new AdapterDataObserver(this));

		// Loads the first page immediately, without waiting for a scroll.
		requestNewPortionData();
	}
}
