/*
 * Holds typed references to the views of the activity_stream_competition layout, so callers need
 * not look them up by ID. inflate turns the layout resource into a view tree and hands it to bind.
 * bind finds ten required child views in a fixed order and builds the binding around the root
 * ConstraintLayout. It fails fast with a NullPointerException naming the first ID it cannot find,
 * so a layout edit that drops or renames one of these views breaks at bind time rather than later.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.video.R;

public final class ActivityStreamCompetitionBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the passed view to ConstraintLayout, so the layout root
     * must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView imageForeground;

    @NonNull
    public final MaterialButton rulesButton;

    @NonNull
    public final FrameLayout rulesButtonWrapper;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final FrameLayout toolbarWrapper;

    /**
     * Private so that instances come only from bind, after every view has been checked for null.
     */
    private ActivityStreamCompetitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageForeground,
            @NonNull MaterialButton rulesButton, @NonNull FrameLayout rulesButtonWrapper,
            @NonNull ScrollView scroll, @NonNull LinearLayout titleContainer,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle,
            @NonNull TextView toolbarTitle, @NonNull FrameLayout toolbarWrapper) {
        this.rootView = rootView;
        this.image = image;
        this.imageForeground = imageForeground;
        this.rulesButton = rulesButton;
        this.rulesButtonWrapper = rulesButtonWrapper;
        this.scroll = scroll;
        this.titleContainer = titleContainer;
        this.toolbar = toolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
        this.toolbarWrapper = toolbarWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityStreamCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreamCompetitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, even when attaching, so parent only supplies layout
        // params and the view is added by addView below. Passing true would make inflate return
        // the parent instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_stream_competition, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView; the
        // Nullable parent fits only the false case.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStreamCompetitionBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break it names the view that was missing.
        int id;
        // Labelled block: any failed lookup breaks out to the error path below, and reaching the
        // return means all ten views were found.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_foreground;
            AppCompatImageView imageForeground = ViewBindings.findChildViewById(rootView, id);
            if (imageForeground == null) {
                break missingId;
            }

            id = R.id.rules_button;
            MaterialButton rulesButton = ViewBindings.findChildViewById(rootView, id);
            if (rulesButton == null) {
                break missingId;
            }

            id = R.id.rules_button_wrapper;
            FrameLayout rulesButtonWrapper = ViewBindings.findChildViewById(rootView, id);
            if (rulesButtonWrapper == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_wrapper;
            FrameLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWrapper == null) {
                break missingId;
            }

            return new ActivityStreamCompetitionBinding((ConstraintLayout) rootView, image,
                    imageForeground, rulesButton, rulesButtonWrapper, scroll, titleContainer,
                    toolbar, toolbarSubtitle, toolbarTitle, toolbarWrapper);
        }
        // getResourceName turns the numeric ID into its full resource name of the form
        // package:id/name, so a missing toolbar is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
