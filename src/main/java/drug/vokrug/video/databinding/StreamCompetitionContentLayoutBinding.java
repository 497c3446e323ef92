/*
 * Binds the stream_competition_content_layout layout, which is inflated straight into a caller's
 * container instead of having a root of its own. inflate requires that container, attaches the
 * layout's views to it, then calls bind on the container itself, so getRoot returns the parent.
 * bind checks seven ids in a fixed order and throws naming the first one it cannot find.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionProgressView;
import drug.vokrug.video.R;

public final class StreamCompetitionContentLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast, because the root is whatever container was bound.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final VideoStreamCompetitionProgressView coinsProgressView;
    @NonNull
    public final TextView participationRulesTitle;
    @NonNull
    public final TextView progressViewsTitle;
    @NonNull
    public final MaterialTextView rules1;
    @NonNull
    public final MaterialTextView rules2;
    @NonNull
    public final MaterialTextView rules3;
    @NonNull
    public final VideoStreamCompetitionProgressView withdrawalProgressView;

    /**
     * Private; only bind calls it, after every view passed here has been checked for null.
     */
    private StreamCompetitionContentLayoutBinding(@NonNull View rootView,
                                                  @NonNull VideoStreamCompetitionProgressView coinsProgressView,
                                                  @NonNull TextView participationRulesTitle, @NonNull TextView progressViewsTitle,
                                                  @NonNull MaterialTextView rules1, @NonNull MaterialTextView rules2, @NonNull MaterialTextView rules3,
                                                  @NonNull VideoStreamCompetitionProgressView withdrawalProgressView) {
        this.rootView = rootView;
        this.coinsProgressView = coinsProgressView;
        this.participationRulesTitle = participationRulesTitle;
        this.progressViewsTitle = progressViewsTitle;
        this.rules1 = rules1;
        this.rules2 = rules2;
        this.rules3 = rules3;
        this.withdrawalProgressView = withdrawalProgressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a required parent and no attach flag, because the layout's views are always added into
     * that parent.
     */
    @NonNull
    public static StreamCompetitionContentLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the parameter name, before inflate runs, when the annotation is not
        // honoured.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        inflater.inflate(R.layout.stream_competition_content_layout, parent);
        // Binds the parent rather than an inflated root, so lookups search everything inside the
        // parent, including views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static StreamCompetitionContentLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If coins_progress_view and rules_2 are both absent, the block exits at the first and
            // the message names coins_progress_view.
            id = R.id.coins_progress_view;
            VideoStreamCompetitionProgressView coinsProgressView = ViewBindings.findChildViewById(rootView, id);
            if (coinsProgressView == null) {
                break missingId;
            }

            id = R.id.participation_rules_title;
            TextView participationRulesTitle = ViewBindings.findChildViewById(rootView, id);
            if (participationRulesTitle == null) {
                break missingId;
            }

            id = R.id.progress_views_title;
            TextView progressViewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressViewsTitle == null) {
                break missingId;
            }

            id = R.id.rules_1;
            MaterialTextView rules1 = ViewBindings.findChildViewById(rootView, id);
            if (rules1 == null) {
                break missingId;
            }

            id = R.id.rules_2;
            MaterialTextView rules2 = ViewBindings.findChildViewById(rootView, id);
            if (rules2 == null) {
                break missingId;
            }

            id = R.id.rules_3;
            MaterialTextView rules3 = ViewBindings.findChildViewById(rootView, id);
            if (rules3 == null) {
                break missingId;
            }

            id = R.id.withdrawal_progress_view;
            VideoStreamCompetitionProgressView withdrawalProgressView = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalProgressView == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View type is accepted as root.
            return new StreamCompetitionContentLayoutBinding(rootView, coinsProgressView,
                    participationRulesTitle, progressViewsTitle, rules1, rules2, rules3,
                    withdrawalProgressView);
        }
        // Resolves the id left from the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
