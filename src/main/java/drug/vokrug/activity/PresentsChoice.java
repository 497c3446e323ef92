/*
 * Shows the presents of one category as a single page, so the user can pick one to send to a user.
 * start puts the user id, category id and name into an intent and starts the activity for a result
 * under request code 56284. onCreate reads them back, may show the cost as a subtitle, builds the
 * table through the base class, then asks the server for the category if the provider does not
 * have all of it. PresentsProvider's three-state "full category" flag drives both that request and
 * the status line. Picking a present hands off to PresentSending, and a successful send finishes
 * this activity with RESULT_OK.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.activity.billing.BillingActivity;
import drug.vokrug.billing.PaidService;
import drug.vokrug.objects.system.PresentViewInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.PresentOfCategoryCommand;
import drug.vokrug.utils.PresentsProvider;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.impl.Billing;

import java.util.ArrayList;
import java.util.List;

public class PresentsChoice extends PresentTableActivity {
	private Long categoryId;
	private String categoryName;

	@Override
	protected CharSequence getTableTitle() {
		return getCategoryName();
	}

	Long userId;
	/**
	 * Set only when a result under request code 56284 comes back OK. onDestroy reads it to decide
	 * whether to dismiss the "PresentsChoice" dialog fragment.
	 */
	private boolean resultOk = false;

	public static void start(Long userId, Long categoryId, String categoryName, Activity from) {
		Intent intent = new Intent(from, PresentsChoice.class);
		intent.putExtra("userId", userId);
		intent.putExtra("categoryId", categoryId);
		intent.putExtra("categoryName", categoryName);
		from.startActivityForResult(intent, 56284);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing extra falls back to 0 for both ids.
		userId = getIntent().getLongExtra("userId", 0);
		categoryId = getIntent().getLongExtra("categoryId", 0);
		categoryName = getIntent().getStringExtra("categoryName");

		PaidService paidService = drug.vokrug.dagger.Components.getBilling().getPaidService("c");

		// The cost subtitle appears only when the config flag is on and a paid service exists for
		// that key.
		if (Config.PRESENTS_NEW_DIALOG_SKIP_MESSAGE.getBoolean() && paidService != null) {
			getSupportActionBar().setSubtitle(L10n.localize("costs_seven_coins", String.format("%d", paidService.getCost())));
		}
		super.onCreate(savedInstanceState);
		loadPresents();
	}

	/**
	 * The request is sent when the provider reports the category as unknown (null) or incomplete
	 * (false). When it is true, the cached ids are used as they are.
	 */
	private void loadPresents() {
		Boolean isLoaded = PresentsProvider.isFullCategory(categoryId);
		if (isLoaded == null || !isLoaded) {
			new PresentOfCategoryCommand(categoryId).send();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Looks up the activity that is current after this one is destroyed and dismisses its
		// "PresentsChoice" dialog fragment, but only after a successful result under code 56284.
		BaseFragmentActivity f = (BaseFragmentActivity) ClientCore.getInstance().getCurrentActivity();
		if (resultOk && f != null) {
			DialogFragment dialogFragment = (DialogFragment) f.getSupportFragmentManager().findFragmentByTag("PresentsChoice");
			if (dialogFragment != null) {
				dialogFragment.dismiss();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK && requestCode == 56284) {
			resultOk = true;
			setResult(Activity.RESULT_OK);
			finish();
		}
		// A successful billing result also finishes with OK, but leaves resultOk unset, so the
		// dialog fragment is not dismissed.
		if (resultCode == Activity.RESULT_OK && requestCode == BillingActivity.REQUEST_CODE) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	protected String getCategoryName() {
		return categoryName;
	}

	@Override
	protected List<PresentViewInfo> getPresents(int currentPage) {
		List<PresentViewInfo> result = new ArrayList<PresentViewInfo>();
		List<Long> presentIds = PresentsProvider.getPresents(categoryId);
		if (presentIds != null) {
			for (Long presentId : presentIds) {
				result.add(new PresentViewInfo(presentId, createClickListener(presentId)));
			}
		}
		return result;
	}

	@Override
	protected String getStatusMessage(int currentPage) {
		// Null flag gives "downloading", false gives the no-response message, and true returns
		// null so no status row is shown.
		String result = null;

		Boolean isLoaded = PresentsProvider.isFullCategory(categoryId);
		if (isLoaded == null) {
			result = L10n.localize("downloading");
		} else if (!isLoaded) {
			result = L10n.localize("server_doesnt_respond_try_again_later");
		}
		return result;
	}

	/**
	 * The id passed in is the present id from getPresents. It is sent to PresentSending.start with
	 * the "PresentsChoice" tag, and this activity finishes with OK only when start returns true.
	 */
	private View.OnClickListener createClickListener(final Long clickCategoryId) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PresentSending.start(PresentsChoice.this, userId, clickCategoryId, "PresentsChoice")) {
					setResult(Activity.RESULT_OK);
					finish();
				}
			}
		};
	}

	@Override
	protected boolean hasNextPage(int currentPage) {
		return false;
	}

	@Override
	protected boolean hasPreviousPage(int currentPage) {
		return false;
	}
}
