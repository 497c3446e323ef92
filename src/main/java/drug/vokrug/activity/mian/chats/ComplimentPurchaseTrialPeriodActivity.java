/*
 * Trial-period variant of the purchase screen, showing sticker 84 with a white button and green
 * text. On back it returns RESULT_CANCEL_ON_FINISH_TRIAL instead of a plain cancel whenever the
 * compliments component reports it is locked.
 */
package drug.vokrug.activity.mian.chats;

import drug.vokrug.R;
import drug.vokrug.system.ClientCore;

public class ComplimentPurchaseTrialPeriodActivity extends ComplimentPurchasePrototypeActivity {

	public static final String COMPLIMENT_UNBLOCK = "compliment-unblock.locked-screen";
	private static final long STICKER_ID = 84;

	@Override
	protected int getLayoutId() {
		return R.layout.compliment_purchase;
	}

	@Override
	protected String getStatPrefix() {
		return COMPLIMENT_UNBLOCK;
	}

	@Override
	protected int getPurchaseButtonColorId() {
		return R.color.text_white;
	}

	@Override
	protected int getPurchaseTextColorId() {
		return R.color.green_edit_text;
	}

	@Override
	protected long getStickerImageId() {
		return STICKER_ID;
	}

	@Override
	protected int getOnCancelResult() {
		// The lock state is read at the moment back is pressed, not when the screen opened.
		boolean locked = ClientCore.getInstance().getComponent(ComplimentsComponent.class).isLocked();
		return locked ? RESULT_CANCEL_ON_FINISH_TRIAL : super.getOnCancelResult();
	}
	
}
