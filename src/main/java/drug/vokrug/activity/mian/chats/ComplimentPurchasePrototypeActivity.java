/*
 * Base screen that offers a compliment purchase. Subclasses supply the layout, sticker, colours
 * and statistics prefix, and onCreate wires them into the shared views. Both the purchase button
 * and the back key finish the screen with a result for the caller: RESULT_OK for purchase, or
 * getOnCancelResult for back. Each logs an action under the subclass prefix before finishing. The
 * price comes from the billing paid service, and the price view is hidden when that service is
 * absent.
 */
package drug.vokrug.activity.mian.chats;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;
import drug.vokrug.utils.sticker.StickersProvider;

public abstract class ComplimentPurchasePrototypeActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * Request code that ComplimentsView passes to startActivityForResult when it opens either
	 * purchase screen.
	 */
	public static final int COMPLIMENT_PURCHASE_CODE = 565;
	/**
	 * Extra result code for a back press after the trial has run out; its value differs from
	 * RESULT_OK (-1) and RESULT_CANCELED (0).
	 */
	public static final int RESULT_CANCEL_ON_FINISH_TRIAL = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Every layout used here must contain purchase_button, purchase_text and cost, because
		// those lookups are used without a null check.
		View purchase = findViewById(R.id.purchase_button);
		purchase.setOnClickListener(this);
		purchase.setBackgroundDrawable(DrawableFactory.createButton(this, getResources().getColor(getPurchaseButtonColorId())));
		View purchaseTextOnButton = findViewById(R.id.purchase_text);
		((TextView)purchaseTextOnButton).setTextColor(getResources().getColor(getPurchaseTextColorId()));
		ImageView expert = (ImageView) findViewById(R.id.image);
		// The sticker view is optional, so a layout without R.id.image simply shows no sticker.
		if (expert != null)
			StickersProvider.getInstance().loadMessageImage(getStickerImageId(), expert);
		TextView coin = (TextView) findViewById(R.id.cost);
		// When no paid service is returned, the cost view is hidden instead of being filled.
		IPaidService service = Billing.getInstance().getPaidService("h");
		if (service != null)
			coin.setText(String.valueOf(service.getCost()));
		else
			coin.setVisibility(View.GONE);
	}

	protected abstract long getStickerImageId();

	protected abstract int getPurchaseTextColorId();

	protected abstract int getPurchaseButtonColorId();

	protected abstract String getStatPrefix();

	protected abstract int getLayoutId();
	
	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// The empty intent carries no data; the caller only reads the code. With the trial prefix
		// the action logged is "compliment-unblock.locked-screen.agree".
		setResult(RESULT_OK, data);
		Statistics.trackAction("system.action", getStatPrefix() + ".agree");
		finish();
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		// The result is set before super.onBackPressed finishes the activity, because a result set
		// after finishing would not reach the caller.
		setResult(getOnCancelResult(), data);
		Statistics.trackAction("system.action", getStatPrefix() + ".cancel");
		super.onBackPressed();
	}

	/**
	 * Default back result; the trial screen overrides it to report a finished trial.
	 */
	protected int getOnCancelResult() {
		return RESULT_CANCELED;
	}
	
}
