package drug.vokrug.activity.mian.wall;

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
import drug.vokrug.uikit.widget.keyboard.wall.KeyboardOverlayWallRulesFragment;

/**
 * The rules of the wall on a screen of their own: a toolbar and the rules fragment that the
 * message panel shows as an overlay, here without a panel and in the general wording.
 */
public class WallRulesActivity extends UpdateableActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WallRulesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component nothing can be injected: no state is restored and the user
        // goes back to the launcher.
        if (userUiComponent == null) {
            // super.onCreate must still be called, or Android throws SuperNotCalledException.
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection comes before super.onCreate, so the injected fields are ready when restored
        // fragments attach.
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_rules);
        UiUtilsKt.styleToolbar(this, (Toolbar) findViewById(R.id.toolbar), L10n.localize("moderation3_rules_title"), "");
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new KeyboardOverlayWallRulesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes the screen and returns to whatever opened it.
        finish();
        return true;
    }
}
