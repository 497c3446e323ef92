/*
 * Hosts the present categories screen. start records a statistics event and opens it for a result
 * with uid and source extras. onCreate either shows the categories dialog fragment with those
 * extras as arguments or, when the paid service lookup returns null, an error dialog that finishes
 * the activity. A successful result from a present screen started here is passed back as RESULT_OK
 * and closes the activity.
 */
package drug.vokrug.utils.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;
import android.view.MenuItem;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.payments.IPaidService;

public class PresentCategoriesActivity extends UpdateableActivity {
    public static final int REQUEST_CODE = 4827;
    public static final String UID = "uid";
    public static final String SOURCE_INFO = "sourceInfo";
    public static final String UNIFY_SOURCE = "unifySource";

    public static void start(FragmentActivity activity, Long uid, String sourceInfo, @UnifyStatistics.AndroidAppGiftSourcesSource String unifySource) {
        UnifyStatistics.clientScreenGifts(unifySource);
        final Intent intent = new Intent(activity, PresentCategoriesActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(SOURCE_INFO, sourceInfo);
        intent.putExtra(UNIFY_SOURCE, unifySource);
        // The caller gets this activity's result in onActivityResult under REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IPaidService service = Components.getBilling().getPaidService("c");
        if (service == null) {
            CrashCollector.logException(new IllegalStateException("disabled paid service: present service"));
            // The activity stays open only until the error dialog is dismissed, and the action bar
            // is left unset in this branch.
            new InfoDialog()
                    .setText("oops_present_not_available")
                    .setCaption("error")
                    .setOnDismissListener(this::finish)
                    .show(this);
        } else {
            // After recreation the fragment manager restores the dialog itself, so adding it again
            // would stack a second copy.
            if (savedInstanceState == null) {
                PresentCategoriesDialog dialog = new PresentCategoriesDialog();
                Bundle args = new Bundle();
                Intent intent = getIntent();
                // A missing uid extra becomes 0.
                args.putLong(UID, intent.getLongExtra(UID, 0));
                String sourceInfo = intent.getStringExtra(SOURCE_INFO);
                args.putString(SOURCE_INFO, sourceInfo);
                args.putString(UNIFY_SOURCE, intent.getStringExtra(UNIFY_SOURCE));
                dialog.setArguments(args);

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, dialog)
                        .commit();
            }

            ActionBar ab = getSupportActionBar();
            ab.setTitle(L10n.localize("presents"));
            // The subtitle fills the service's cost, formatted as an integer with %d, into the
            // localized cost string.
            ab.setSubtitle(L10n.localize("costs_seven_coins", String.format("%d", service.getCost())));
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setIcon(R.drawable.ic_om_gift);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes of the present screens started from here
        if (resultCode == RESULT_OK && (
                requestCode == 1934 ||
                        requestCode == 56284)) {
            // Forwards success to whoever started this activity, so it sees RESULT_OK with
            // REQUEST_CODE.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow just finishes this activity.
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
