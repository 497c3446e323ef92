package drug.vokrug.activity.delete;

import android.os.Bundle;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.databinding.ActivityDeleteProfileBinding;
import drug.vokrug.uikit.UiUtilsKt;
import drug.vokrug.utils.StatTracker;

/**
 * Hosts the steps of profile deletion: it shows step 1 in its fragment container, and each step
 * replaces itself with the next (DeleteProfileStep1Fragment, DeleteProfileStep2Fragment,
 * DeleteProfileFinalStep). The steps set the action bar's title and report their answers through
 * {@link #s}.
 */
public class DeleteProfileActivity extends UpdateableActivity {

    /**
     * The statistics of the deletion steps, each answer reported under this screen's anchor.
     */
    public static final StatTracker s = new StatTracker("delete_profile");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component nothing can be injected: no state is restored and the user
        // goes back to the launcher.
        if (userUiComponent == null) {
            // super.onCreate must still run here, or Android throws SuperNotCalledException.
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection comes before super.onCreate, so restored step fragments already find the
        // injected fields.
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        ActivityDeleteProfileBinding binding = ActivityDeleteProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is only the starting title; each step sets its own title on the action bar.
        UiUtilsKt.styleToolbar(this, binding.toolbarContainer.toolbar, L10n.localize("profile_delete_title"), "");
        // On recreation the fragment manager restores the current step.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new DeleteProfileStep1Fragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the whole flow, whichever step is showing.
        finish();
        return true;
    }
}
