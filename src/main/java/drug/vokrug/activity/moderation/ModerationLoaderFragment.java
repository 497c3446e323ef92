package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import drug.vokrug.databinding.FragmentModerationLoaderBinding;

/**
 * Shown in ModerationFragment while a queue has no tasks yet; the fragment replaces it when the
 * next portion arrives.
 */
public class ModerationLoaderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentModerationLoaderBinding.inflate(inflater, container, false).getRoot();
    }
}
