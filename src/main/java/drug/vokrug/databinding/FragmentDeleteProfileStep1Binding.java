/*
 * Gives typed access to the first delete-profile step: an image and a radio group holding two
 * answer choices, all under a ScrollView root. inflate loads fragment_delete_profile_step1 and
 * passes the root to bind. bind resolves the four views by id in a fixed order and stores them in
 * an immutable instance. The first absent view stops binding with a NullPointerException naming
 * its id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class FragmentDeleteProfileStep1Binding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LocalizedRadioButton answerDeleteProfile;

    @NonNull
    public final LocalizedRadioButton answerDisableNotifications;

    @NonNull
    public final RadioGroup answerList;

    @NonNull
    public final ImageView img;

    private FragmentDeleteProfileStep1Binding(@NonNull ScrollView rootView,
            @NonNull LocalizedRadioButton answerDeleteProfile,
            @NonNull LocalizedRadioButton answerDisableNotifications,
            @NonNull RadioGroup answerList, @NonNull ImageView img) {
        this.rootView = rootView;
        this.answerDeleteProfile = answerDeleteProfile;
        this.answerDisableNotifications = answerDisableNotifications;
        this.answerList = answerList;
        this.img = img;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params, and addView attaches the view
        // afterwards. That step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delete_profile_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteProfileStep1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.answer_delete_profile;
            // Both answer buttons are looked up under the root, not under answer_list, so they are
            // found wherever they sit in the tree.
            LocalizedRadioButton answerDeleteProfile = ViewBindings.findChildViewById(rootView, id);
            if (answerDeleteProfile == null) {
                break missingId;
            }

            id = R.id.answer_disable_notifications;
            LocalizedRadioButton answerDisableNotifications = ViewBindings.findChildViewById(rootView, id);
            if (answerDisableNotifications == null) {
                break missingId;
            }

            id = R.id.answer_list;
            // The group is looked up after its buttons, so a layout that lacks both the group and
            // a button reports the button's id.
            RadioGroup answerList = ViewBindings.findChildViewById(rootView, id);
            if (answerList == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // This line is reached only when all four lookups succeed. The cast requires the
            // layout root to be a ScrollView, and any other root class fails with
            // ClassCastException.
            return new FragmentDeleteProfileStep1Binding((ScrollView) rootView,
                    answerDeleteProfile, answerDisableNotifications, answerList, img);
        }
        // For example, if only img is missing, id is R.id.img when the block is left, and the
        // message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
