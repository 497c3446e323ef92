/*
 * Hosts the search-parameters dialog fragment full-screen and passes a region picked in a child
 * activity back to it over the event bus. The fragment is added only on first creation, with the
 * intent's "id" extra (0 if absent); after recreation the fragment manager restores it. A picked
 * region is stored in onActivityResult and posted as RegionSelected in onResumeFragments, once
 * fragments are resumed, then cleared so it is sent only once.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.utils.dialog.SearchParametersDialog;

public class SmallScreenSearchParametersActivity extends UpdateableActivity {
    private String newRegionCode;
    private int regionRequestCode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            int id = getIntent().getIntExtra("id", 0);

            Bundle args = new Bundle();
            args.putInt("id", id);

            Fragment fragment = Fragment.instantiate(this, SearchParametersDialog.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override protected void onResumeFragments() {
        super.onResumeFragments();
        if (newRegionCode != null) {
            // Отправляем выбранный регион после возобновления фрагментов
            EventBus.instance.post(new RegionSelected(newRegionCode, regionRequestCode));
            newRegionCode = null;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 234
                && resultCode == Activity.RESULT_OK
                && data != null
                && data.hasExtra("result")) {
            // Only request 234 with RESULT_OK and a "result" extra is kept; any other result
            // leaves a pending region unchanged.
            this.newRegionCode = data.getStringExtra("result");
            this.regionRequestCode = requestCode;
        }
    }
}
