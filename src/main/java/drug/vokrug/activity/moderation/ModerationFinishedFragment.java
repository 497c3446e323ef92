/*
 * End screen of a moderation session. onCreate reads the reason code from the arguments, with 0
 * when it is absent, and onViewCreated binds the sticker image and text view and fills them from
 * that code.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

/**
 * Shows a sticker and the localized message chosen by the reason code from the arguments.
 */
public class ModerationFinishedFragment extends Fragment {

    public static final String ARG_REASON = "argReason";

    private int reasonCode;
    ImageView img;
    TextView reason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        reasonCode = arguments.getInt(ARG_REASON, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moderation_finished, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        img = (ImageView) view.findViewById(R.id.img_sticker);
        reason = (TextView) view.findViewById(R.id.finish_reason);

        int stickerId;
        String localizeKey;
        // -2 maps to sticker 291 with the empty-response text, and 12 maps to 288 with the
        // bad-moderator text. Any other code, including the default 0, gets 294 with the
        // unavailable text.
        if (reasonCode == -2) {
            stickerId = 291;
            localizeKey = "moderation_finish_reason_empty_response";
        } else if (reasonCode == 12) {
            stickerId = 288;
            localizeKey = "moderation_finish_reason_bad_moder";
        } else {
            stickerId = 294;
            localizeKey = "moderation_finish_reason_unavailable";
        }
        ImageHelperKt.showServerImage(img, ImageType.STICKER.getMessageRef(stickerId), ShapeProvider.ORIGINAL);
        reason.setText(L10n.localize(localizeKey));
    }
}
