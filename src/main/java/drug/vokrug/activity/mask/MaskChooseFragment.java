/*
 * Shows the available masks as a grid and hands the picked mask id back to the hosting activity.
 * The list content comes from a MaskPresenter built by MaskPresenterFactory from the
 * MaskComponent. The fragment supplies the layout, a MaskAdapter wired to onMaskSelected, and a
 * grid layout manager whose column count follows orientation. Picking a mask sets RESULT_OK with
 * the id under the "maskId" key, the same key MaskActivity reads, and finishes the hosting
 * activity.
 */
package drug.vokrug.activity.mask;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.functions.Consumer;

import drug.vokrug.R;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import mvp.PresenterFactory;
import mvp.list.IListView;

public class MaskChooseFragment extends ListMVPFragment<IListView, MaskPresenter, Long> {

    /**
     * Fetched when the fragment object is constructed and passed to the presenter factory.
     */
    public MaskComponent component = Components.getMaskComponent();

    /**
     * Handed to MaskAdapter, so a tap on a grid item ends up in onMaskSelected with that item's
     * id.
     */
    private Consumer<Long> clickAction = this::onMaskSelected;

    /**
     * Records the choice, returns the id as the activity result and closes the chooser in one
     * step.
     */
    private void onMaskSelected(Long maskId) {
        Statistics.userAction("mask.selected");

        Intent intent = new Intent();
        intent.putExtra("maskId", maskId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mask_list, container, false);
    }

    @Override
    public PresenterFactory factory() {
        return new MaskPresenterFactory(component);
    }

    @Override
    public IListView getPresentedView() {
        return this;
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return new MaskAdapter(getContext(), clickAction);
    }

    @Override
    public LinearLayoutManager createLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so it satisfies the declared return type.
        return new GridLayoutManager(getContext(), getColumnCount());
    }

    private int getColumnCount() {
        // Four columns in portrait; any other orientation gets six.
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? 4 : 6;
    }

}
