/*
 * Shows an info bottom sheet with a sticker image and two localized lines of text. The constructor
 * stores the sticker id and two localization keys, and initContent uses them to fill the inflated
 * views.
 */
package drug.vokrug.video.bottomsheets;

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
	private String l10nKey1, l10nKey2;

	public StreamerPaidInfoBottomSheet(Context context, long stickerId, String l10nKey1, String l10nKey2) {
		super(context);

		this.stickerId = stickerId;
		this.l10nKey1 = l10nKey1;
		this.l10nKey2 = l10nKey2;
	}

	@Override
	public View inflateContent(LayoutInflater inflater, ViewGroup container) {

		// The layout is inflated with attachToRoot true, so inflate returns the container;
		// findViewById then picks out the content view inside it.
		return inflater.inflate(drug.vokrug.R.layout.bs_streaming_paid_info, container, true).findViewById(R.id.content);
	}

	@Override
	public void initContent(View contentView) {

		ImageView sticker = contentView.findViewById(R.id.sticker);
		// The sticker is loaded from the server with its original shape.
		ImageHelperKt.showServerImage(sticker, ImageType.STICKER.getMessageRef(stickerId), ShapeProvider.ORIGINAL);
		((TextView) contentView.findViewById(drug.vokrug.R.id.text1)).setText(L10n.localize(l10nKey1));
		((TextView) contentView.findViewById(R.id.text2)).setText(L10n.localize(l10nKey2));
	}
}
