package drug.vokrug.activity.changepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.uikit.UiUtilsKt;

/**
 * The screen of a password change: a toolbar and the ChangePasswordFragment, which sends the
 * change to the server.
 */
public class ChangePasswordActivity extends UpdateableActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context has to be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component nothing can be injected: no state is restored and the user
        // goes back to the launcher.
        if (userUiComponent == null) {
            // super.onCreate must run even on this path, or Android throws
            // SuperNotCalledException.
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection comes before super.onCreate, so fragments restored there already find the
        // injected fields.
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        UiUtilsKt.styleToolbar(this, (Toolbar) findViewById(R.id.toolbar), L10n.localize("change_password"), "");
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, ChangePasswordFragment.getFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a parent activity.
        finish();
        return true;
    }
}
