/*
 * Shows a bottom sheet with one sticker image and two lines of text. The sticker id and both
 * localization keys are given at construction and are resolved only when the content is set up in
 * initContent.
 */
package drug.vokrug.activity.material.video.bottomsheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.bottomsheet.BottomSheet;
import drug.vokrug.utils.sticker.StickersProvider;

public class StreamerPaidInfoBottomSheet extends BottomSheet {

    private long stickerId;
    private String l10nKey1;
    private String l10nKey2;

    public StreamerPaidInfoBottomSheet(Context context, long stickerId, String l10nKey1, String l10nKey2) {
        super(context);
        this.stickerId = stickerId;
        this.l10nKey1 = l10nKey1;
        this.l10nKey2 = l10nKey2;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup root) {
        // Inflates the layout attached to the given root and returns its content view.
        return inflater.inflate(R.layout.bs_streaming_paid_info, root, true).findViewById(R.id.content);
    }

    @Override
    protected void initContent(View v) {

        ImageView stickerView = (ImageView) v.findViewById(R.id.sticker);
        // StickersProvider loads the sticker image for the stored id into the view.
        StickersProvider.getInstance().loadMessageImage(stickerId, stickerView);

        TextView text1 = (TextView) v.findViewById(R.id.text1);
        text1.setText(L10n.localize(l10nKey1));

        TextView text2 = (TextView) v.findViewById(R.id.text2);
        text2.setText(L10n.localize(l10nKey2));
    }
}
