/*
 * Bottom sheet that shows one server-hosted sticker above two localized lines of text. The
 * constructor only stores the sticker id and the two localization keys. inflateContent builds the
 * layout, and initContent fills the sticker and both texts into a view that contains those ids.
 */
package drug.vokrug.video.presentation.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.bottomsheet.BottomSheet;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.video.R;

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
    public View inflateContent(LayoutInflater inflater, ViewGroup root) {
        // With attachToRoot true, inflate returns root, so findViewById then picks the
        // R.id.content child out of the freshly inflated layout.
        return inflater.inflate(R.layout.bs_streaming_paid_info, root, true).findViewById(R.id.content);
    }

    @Override
    public void initContent(View view) {
        // The sticker id is turned into a message-style image reference and drawn with the
        // original shape provider.
        ImageHelperKt.showServerImage((ImageView) view.findViewById(R.id.sticker), ImageType.STICKER.getMessageRef(stickerId), ShapeProvider.ORIGINAL);
        ((TextView)view.findViewById(R.id.text1)).setText(L10n.localize(l10nKey1));
        ((TextView)view.findViewById(R.id.text2)).setText(L10n.localize(l10nKey2));
    }
}
