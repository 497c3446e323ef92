/*
 * Hosts the present category picker and is opened for a result. start logs the gift screen source
 * and passes the recipient uid, source info and statistics source as extras. onCreate forwards
 * these to a PresentCategoriesDialog fragment and shows the present price in the action bar. If
 * the present paid service is unavailable, it logs the error and shows a dialog with a finish
 * button instead. A successful result from either of two inner request codes is passed back to the
 * caller and closes this screen.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.PresentCategoriesDialog;
import drug.vokrug.utils.payments.IPaidService;

public class PresentCategoriesActivity extends UpdateableActivity {
	public static final String	UNIFY_SOURCE		= "unifySource";
	public static final String	UID					= "uid";
	public static final int		REQUEST_CODE		= 4827;
	public static final String	SOURCE_INFO			= "sourceInfo";

	/**
	 * Starts the screen without a recipient uid.
	 */
	public static void start(FragmentActivity activity, String sourceInfo, @UnifyStatistics.AndroidAppGiftSourcesSource String unifySource) {
		start(activity, null, sourceInfo, unifySource);

	}
	public static void start(FragmentActivity activity, Long uid, String sourceInfo, @UnifyStatistics.AndroidAppGiftSourcesSource String unifySource) {	
		UnifyStatistics.clientScreenGifts(unifySource);
		Intent intent = new Intent(activity, PresentCategoriesActivity.class);
		intent.putExtra(UID, uid);
		intent.putExtra(SOURCE_INFO, sourceInfo);
		intent.putExtra(UNIFY_SOURCE, unifySource);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The null check must come first, because every later step, the subtitle included, reads
		// the service cost.
		IPaidService service = Components.getBilling().getPaidService("c");
		if (service == null) {
			CrashCollector.logException(new IllegalStateException("disabled paid service: present service"));
			ConfirmDialog.showTextWithFinishButton(this, L10n.localize("error"), L10n.localize("oops_present_not_available"));
			// Returns before the action bar is set up, leaving only the dialog on screen.
			return;
		}
		// Added only on a fresh start; after recreation the fragment manager restores the fragment
		// already there, so it is not added twice.
		if (savedInstanceState == null) {
			PresentCategoriesDialog fragment = new PresentCategoriesDialog();
			Bundle bundle = new Bundle();
			Intent intent = getIntent();
			// The uid is copied only when the intent carries that key; a missing value falls back
			// to -1.
			if (intent.hasExtra(UID))
				bundle.putLong(UID, intent.getLongExtra(UID, -1));
			bundle.putString(SOURCE_INFO, intent.getStringExtra(SOURCE_INFO));
			bundle.putString(UNIFY_SOURCE, intent.getStringExtra(UNIFY_SOURCE));
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(L10n.localize("presents"));
		actionBar.setSubtitle(L10n.localize("costs_seven_coins", String.format("%d", service.getCost())));
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setIcon(R.drawable.ic_om_gift);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result goes to the default handling.
		if (resultCode == Activity.RESULT_OK && (requestCode == 1934 || requestCode == 56284)) {
			setResult(Activity.RESULT_OK);
			finish();
		} else
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
