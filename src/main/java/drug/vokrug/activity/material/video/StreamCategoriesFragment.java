/*
 * Tabbed screen listing video streams, built on BasePagerFragment with three StreamListFragment
 * pages. The streaming config is parsed from JSON in onCreate; its rules URL decides whether the
 * rules menu item exists and which page it opens. A floating button starts the user's own
 * broadcast. onResume either turns the options menu on or rebuilds it.
 */
package drug.vokrug.activity.material.video;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.WebViewActivity;
import drug.vokrug.activity.material.main.BasePagerFragment;
import drug.vokrug.system.Config;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.utils.Utils;

import java.util.List;

public class StreamCategoriesFragment extends BasePagerFragment {

    public static final String TAG = "streams";
    private StreamingConfig config;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment creation; later config changes are not picked up until the
        // fragment is recreated.
        config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stream_categories, container, false);
    }

    @Override
    protected void initPages(List<String> pageTitles, List<Fragment> fragments) {
        pageTitles.add(L10n.localize("stream_list_top"));
        fragments.add(StreamListFragment.create(0L));

        pageTitles.add(L10n.localize("stream_list_region"));
        fragments.add(StreamListFragment.create(1L));

        pageTitles.add(L10n.localize("stream_list_subscriptions"));
        fragments.add(StreamListFragment.create(2L));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.floating_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StreamingActivity.start(getActivity());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the rules page from the config in a web view with a localized title.
        if (item.getItemId() == R.id.menu_rules) {
            WebViewActivity.start(getActivity(), L10n.localize("live_chat_blocked_rules"), null, config.rulesUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateLocalizedOptionsMenu(menu, menuInflater);
        // The menu, and with it the rules item, is added only when a rules URL is configured.
        if (!TextUtils.isEmpty(config.rulesUrl)) {
            menuInflater.inflate(R.menu.menu_stream_list, menu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume on a material-style context turns the options menu on. Later resumes,
        // or a non-material context, invalidate the activity menu so it is rebuilt.
        if (!hasOptionsMenu() && Utils.isMaterial(getContext())) {
            setHasOptionsMenu(true);
        } else {
            getActivity().invalidateOptionsMenu();
        }
    }
}
