/*
 * Lets the user add a message to a present and pay to send it through the "c" paid service. Paying
 * goes through BillingUtils.executePaidAction. A return of -1 is treated as done at once. Any
 * other value is kept and matched against the request code in onActivityResult. Either path ends
 * with RESULT_OK and finish. The static start path skips this screen and pays for the present
 * straight away with empty text.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.billing.PaidService;
import drug.vokrug.utils.OnSendText;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.dialog.OnDismissListener;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.views.PresentView;
import drug.vokrug.views.messagePanel.impl.MessagePanel;

public class PresentSending extends UpdateableActivity implements OnSendText {
	
	public static final int SEND_PRESENT_ACTIVITY = 56284;
	public static final String PRESENT_ID_EXTRA = "presentId";
	public static final String USER_ID_EXTRA = "userId";
	
	public static final String STAT_PREFIX = "present";

	/**
	 * Records the stat source first, then pays for the present with an empty message. Returns true
	 * only when executePaidAction returns -1, the same value send treats as done at once.
	 */
	public static boolean start(final FragmentActivity ctx, final long userId, final long presentId, final String statSource) {
		Statistics.trackActionWithSource(STAT_PREFIX, statSource);
		return -1 == BillingUtils.executePaidAction(ctx, null, Components.getBilling().getPaidService("c"), Statistics.PaymentActions.present,
				new PresentPurchaseExecutor(userId, presentId, "", statSource), presentId);
	}
	
	private Long presentId;
	private Long receiverId;
	private int billingRequestCode;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras fall back to 0 for both the present and the receiver.
		this.presentId = getIntent().getLongExtra(PRESENT_ID_EXTRA, 0);
		this.receiverId = getIntent().getLongExtra(USER_ID_EXTRA, 0);
		final PaidService presentService = Components.getBilling().getPaidService("c");
		// With no present service, the error is logged and a dialog finishes the activity on
		// dismiss. The early return skips setContentView, so messagePanel stays null; onPause
		// checks for that.
		if (presentService == null) {
			CrashCollector.logException(new IllegalStateException("disabled paid service: present service"));
			new InfoDialog().setText("oops_present_not_available").setCaption("error").setDismissAction(new Runnable() {
				@Override
				public void run() {
					PresentSending.this.finish();
				}
			}).show(this);
            return;
		}
		setContentView(R.layout.present_sending);
		messagePanel = (MessagePanel) findViewById(R.id.message_panel);
		presentView = (PresentView) findViewById(R.id.presentImage);

        presentService.getCost();

		messagePanel.setListenerOnSend(this);
		presentView.setPresentId(presentId);
		presentView.setPresentSize(PresentView.PresentSize.big);
	}
	
	MessagePanel messagePanel;
	PresentView presentView;
		
	@Override
	public void onPause() {
		super.onPause();
		if (messagePanel != null) {
			messagePanel.dismissCurrentOverlay();
		}
	}

	@Override
	public boolean send(final String text) {
		// The returned code is stored so onActivityResult can recognise the billing screen's
		// answer.
		billingRequestCode = BillingUtils.executePaidAction(this, null, Components.getBilling().getPaidService("c"), Statistics.PaymentActions.present,
				new PresentPurchaseExecutor(receiverId, presentId, text, STAT_PREFIX), presentId);
		if (billingRequestCode == -1) {
			setResult(RESULT_OK);
			finish();
		}
		// Returns true whether the purchase finished now or is still pending.
		return true;
	}
	
     @Override
     protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
     	super.onActivityResult(requestCode, resultCode, data);
     	// Only an OK result carrying the stored billing code closes the screen; other results
     	// leave it open.
     	if (resultCode == RESULT_OK && requestCode == billingRequestCode) {
     		setResult(RESULT_OK);
     		finish();
     	}
     }
}
