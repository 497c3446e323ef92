/*
 * Binds the activity_event_details layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up seven required descendants by ID and
 * stores them, with the root, in one immutable holder. The toolbar container is not kept as a raw
 * view; it is wrapped in its own DgvgToolbarViewBinding. If any view is absent, bind fails at once
 * with a NullPointerException that names the resource, so a layout edit that drops or renames one
 * of these IDs shows up on the first bind rather than as a null field later.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.DgvgToolbarViewBinding;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityEventDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
     * casts the passed view to that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout commentsRestricted;

    @NonNull
    public final AppCompatTextView commentsRestrictedText;

    @NonNull
    public final FrameLayout eventCommentListArea;

    @NonNull
    public final MessagePanel messagePanel;

    @NonNull
    public final AppBarLayout toolbarArea;

    /**
     * Holds the nested binding built from the view with ID toolbar_container, not that view
     * itself.
     */
    @NonNull
    public final DgvgToolbarViewBinding toolbarContainer;

    @NonNull
    public final View tooltipAnchor;

    private ActivityEventDetailsBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull FrameLayout commentsRestricted,
                                        @NonNull AppCompatTextView commentsRestrictedText,
                                        @NonNull FrameLayout eventCommentListArea,
                                        @NonNull MessagePanel messagePanel,
                                        @NonNull AppBarLayout toolbarArea,
                                        @NonNull DgvgToolbarViewBinding toolbarContainer,
                                        @NonNull View tooltipAnchor) {
        this.rootView = rootView;
        this.commentsRestricted = commentsRestricted;
        this.commentsRestrictedText = commentsRestrictedText;
        this.eventCommentListArea = eventCommentListArea;
        this.messagePanel = messagePanel;
        this.toolbarArea = toolbarArea;
        this.toolbarContainer = toolbarContainer;
        this.tooltipAnchor = tooltipAnchor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done separately below, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_event_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup fails and the block is left, it
        // still holds the missing ID. If several views are absent, the first one in this order is
        // the one reported.
        int id;
        missingId:
        {
            id = R.id.comments_restricted;
            FrameLayout commentsRestricted = ViewBindings.findChildViewById(rootView, id);
            if (commentsRestricted == null) {
                break missingId;
            }
            id = R.id.comments_restricted_text;
            AppCompatTextView commentsRestrictedText = ViewBindings.findChildViewById(rootView, id);
            if (commentsRestrictedText == null) {
                break missingId;
            }
            id = R.id.event_comment_list_area;
            FrameLayout eventCommentListArea = ViewBindings.findChildViewById(rootView, id);
            if (eventCommentListArea == null) {
                break missingId;
            }
            id = R.id.message_panel;
            MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
            if (messagePanel == null) {
                break missingId;
            }
            id = R.id.toolbar_area;
            AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (toolbarArea == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The toolbar view is wrapped before tooltip_anchor is looked up. If that last lookup
            // then fails, the wrapper is discarded along with everything else found so far.
            DgvgToolbarViewBinding binding_toolbarContainer = DgvgToolbarViewBinding.bind(toolbarContainer);
            id = R.id.tooltip_anchor;
            View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
            if (tooltipAnchor == null) {
                break missingId;
            }
            return new ActivityEventDetailsBinding((CoordinatorLayout) rootView, commentsRestricted,
                    commentsRestrictedText, eventCommentListArea, messagePanel, toolbarArea,
                    binding_toolbarContainer, tooltipAnchor);
        }
        // Example: with comments_restricted_text absent, id holds R.id.comments_restricted_text,
        // and getResourceName turns it into the package:id/comments_restricted_text form. The
        // exception then reads "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
