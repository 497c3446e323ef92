/*
 * Ties the view_post_comment_preview layout to typed references. inflate builds the view tree from
 * the layout and passes its root to bind. bind finds the three required child views by ID and
 * stores them, with the root, in final fields. After that the binding only holds these references,
 * and callers fill in the preview through the public fields or getRoot.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ViewPostCommentPreviewBinding implements ViewBinding {
    @NonNull
    private final ContentFrameLayout rootView;

    @NonNull
    public final LinearLayoutCompat areaContent;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final AppCompatImageView userPic;

    private ViewPostCommentPreviewBinding(@NonNull ContentFrameLayout rootView,
            @NonNull LinearLayoutCompat areaContent, @NonNull AppCompatTextView commentText,
            @NonNull AppCompatImageView userPic) {
        this.rootView = rootView;
        this.areaContent = areaContent;
        this.commentText = commentText;
        this.userPic = userPic;
    }

    @Override
    @NonNull
    public ContentFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPostCommentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPostCommentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params for
        // the root, and it returns the layout root itself rather than the parent, which is what
        // bind needs. The root is then added to the parent by hand when asked, so attachToParent
        // true needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_post_comment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPostCommentPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. Breaking out of this labeled block on
        // the first null therefore leaves id naming exactly that view. For example, if
        // area_content is found but comment_text is not, id ends as R.id.comment_text and user_pic
        // is never searched.
        missingId: {
            id = R.id.area_content;
            LinearLayoutCompat areaContent = ViewBindings.findChildViewById(rootView, id);
            if (areaContent == null) {
                break missingId;
            }
            id = R.id.comment_text;
            AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }
            id = R.id.user_pic;
            AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }
            // The root is cast without a check, so a root that is not a ContentFrameLayout throws
            // ClassCastException here even when all three children were found.
            return new ViewPostCommentPreviewBinding((ContentFrameLayout) rootView, areaContent, commentText, userPic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
