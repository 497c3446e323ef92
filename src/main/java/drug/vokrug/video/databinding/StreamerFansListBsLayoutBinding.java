/*
 * View binding for the fans list layout, exposing the root ConstraintLayout and nine views as
 * final fields. Both inflate overloads end in bind. bind looks each required child up by id in a
 * fixed order and builds the binding only if every lookup succeeds. The first id that fails ends
 * the labelled block, and its resource name goes into a NullPointerException. mainLayout needs no
 * lookup because it is the root view itself.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.video.R;

public final class StreamerFansListBsLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout fansListLayout;

    @NonNull
    public final MaterialProgressBar fansProgressBar;

    @NonNull
    public final ViewPager fansViewPager;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    private StreamerFansListBsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
            @NonNull View divider, @NonNull LinearLayout fansListLayout,
            @NonNull MaterialProgressBar fansProgressBar, @NonNull ViewPager fansViewPager,
            @NonNull ConstraintLayout mainLayout, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.divider = divider;
        this.fansListLayout = fansListLayout;
        this.fansProgressBar = fansProgressBar;
        this.fansViewPager = fansViewPager;
        this.mainLayout = mainLayout;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamerFansListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamerFansListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent lets its layout params apply, but attaching is left to
        // addView and happens only when asked. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.streamer_fans_list_bs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order written, so when several are missing the message names the
     * first. For example, with both coordinator and divider gone the error names coordinator, and
     * divider is never looked up.
     */
    @NonNull
    public static StreamerFansListBsLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fans_list_layout;
            LinearLayout fansListLayout = ViewBindings.findChildViewById(rootView, id);
            if (fansListLayout == null) {
                break missingId;
            }

            id = R.id.fans_progress_bar;
            MaterialProgressBar fansProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fansProgressBar == null) {
                break missingId;
            }

            id = R.id.fans_view_pager;
            ViewPager fansViewPager = ViewBindings.findChildViewById(rootView, id);
            if (fansViewPager == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only the
            // root's descendants; a root of another type throws ClassCastException here.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, since any break skips past this return.
            return new StreamerFansListBsLayoutBinding((ConstraintLayout) rootView, appBarLayout,
                    coordinator, divider, fansListLayout, fansProgressBar, fansViewPager, mainLayout,
                    tabLayout, topLayout);
        }
        // id still holds the last id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
