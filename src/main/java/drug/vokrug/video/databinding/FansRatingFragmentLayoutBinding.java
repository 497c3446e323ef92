/*
 * Binds the fans_rating_fragment_layout views to typed fields: an avatar with its frame and
 * container, a Lottie background animation, the fans RecyclerView, and two stub panels. One panel
 * is named for streamers and one for viewers, each with its own title and text. inflate creates
 * the tree and calls bind, which looks up twelve IDs and throws NullPointerException naming the
 * first missing one, so every one of these views is required.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.video.R;

public final class FansRatingFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final ImageView avatarFrame;

    /**
     * bind requires this view like any other, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final LottieAnimationView backgroundAnimView;

    @NonNull
    public final RecyclerView fansList;

    @NonNull
    public final ConstraintLayout fansStubForStreamer;

    @NonNull
    public final ConstraintLayout fansStubForViewer;

    @NonNull
    public final ImageView stubImage;

    /**
     * Typed as LocalizedTextView, unlike stubTextForStreamer, which is a plain TextView; the
     * widget with ID stub_text must be a LocalizedTextView, or bind fails with ClassCastException.
     */
    @NonNull
    public final LocalizedTextView stubText;

    @NonNull
    public final TextView stubTextForStreamer;

    @NonNull
    public final LocalizedTextView stubTitle;

    @NonNull
    public final LocalizedTextView stubTitleForStreamer;

    /**
     * Private; reached only from bind after all twelve views are found.
     */
    private FansRatingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatar, @NonNull ConstraintLayout avatarContainer,
            @NonNull ImageView avatarFrame, @NonNull LottieAnimationView backgroundAnimView,
            @NonNull RecyclerView fansList, @NonNull ConstraintLayout fansStubForStreamer,
            @NonNull ConstraintLayout fansStubForViewer, @NonNull ImageView stubImage,
            @NonNull LocalizedTextView stubText, @NonNull TextView stubTextForStreamer,
            @NonNull LocalizedTextView stubTitle, @NonNull LocalizedTextView stubTitleForStreamer) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.avatarFrame = avatarFrame;
        this.backgroundAnimView = backgroundAnimView;
        this.fansList = fansList;
        this.fansStubForStreamer = fansStubForStreamer;
        this.fansStubForViewer = fansStubForViewer;
        this.stubImage = stubImage;
        this.stubText = stubText;
        this.stubTextForStreamer = stubTextForStreamer;
        this.stubTitle = stubTitle;
        this.stubTitleForStreamer = stubTitleForStreamer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is unattached.
     */
    @NonNull
    public static FansRatingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansRatingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false: with true it would return parent instead of the fragment
        // root, and bind would then look for IDs under the wrong view.
        View root = inflater.inflate(R.layout.fans_rating_fragment_layout, parent, false);
        // With a null parent this throws NullPointerException, so attaching requires a parent.
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches below rootView, so the
     * root's own ID is never matched.
     */
    @NonNull
    public static FansRatingFragmentLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block used as a jump target: the first null lookup breaks to the error path
        // with id still set to that view's ID.
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_container;
            ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.avatar_frame;
            ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.background_anim_view;
            LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAnimView == null) {
                break missingId;
            }

            id = R.id.fans_list;
            RecyclerView fansList = ViewBindings.findChildViewById(rootView, id);
            if (fansList == null) {
                break missingId;
            }

            // Both stub panels are looked up and must exist; the binding itself does not choose
            // which one is visible.
            id = R.id.fans_stub_for_streamer;
            ConstraintLayout fansStubForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (fansStubForStreamer == null) {
                break missingId;
            }

            id = R.id.fans_stub_for_viewer;
            ConstraintLayout fansStubForViewer = ViewBindings.findChildViewById(rootView, id);
            if (fansStubForViewer == null) {
                break missingId;
            }

            id = R.id.stub_image;
            ImageView stubImage = ViewBindings.findChildViewById(rootView, id);
            if (stubImage == null) {
                break missingId;
            }

            id = R.id.stub_text;
            LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
            if (stubText == null) {
                break missingId;
            }

            id = R.id.stub_text_for_streamer;
            TextView stubTextForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (stubTextForStreamer == null) {
                break missingId;
            }

            id = R.id.stub_title;
            LocalizedTextView stubTitle = ViewBindings.findChildViewById(rootView, id);
            if (stubTitle == null) {
                break missingId;
            }

            id = R.id.stub_title_for_streamer;
            LocalizedTextView stubTitleForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (stubTitleForStreamer == null) {
                break missingId;
            }

            // All twelve lookups succeeded; the cast assumes the layout root is a ConstraintLayout
            // and throws ClassCastException otherwise.
            return new FansRatingFragmentLayoutBinding((ConstraintLayout) rootView, avatar,
                    avatarContainer, avatarFrame, backgroundAnimView, fansList,
                    fansStubForStreamer, fansStubForViewer, stubImage, stubText,
                    stubTextForStreamer, stubTitle, stubTitleForStreamer);
        }
        // For example, if fans_list is missing, the first four lookups pass and the message ends
        // with the full resource name that getResourceName returns for fans_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
