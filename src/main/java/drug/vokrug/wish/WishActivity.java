/*
 * Shows the wish screen. onCreate injects dependencies from the user UI component, sets the layout
 * and puts a single main fragment into its container. When no component exists, it sends the user
 * back to the launcher instead, and start opens the screen from any context.
 */
package drug.vokrug.wish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.wish.presentation.view.WishMainFragment;

public class WishActivity extends UpdateableActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent component = Components.getUserUiComponent();
        // With no user component there is nothing to inject from. super.onCreate must still run
        // before leaving, and passing null drops any saved state.
        if (component == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection comes before super.onCreate so that injected members are already set when the
        // superclass's onCreate runs.
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(drug.vokrug.R.layout.activity_wish);
        initTestFragment();
    }

    private void initTestFragment() {
        // After recreation the fragment manager may already hold the fragment under this tag;
        // reusing it avoids stacking a second copy.
        WishMainFragment fragment = (WishMainFragment) getSupportFragmentManager().findFragmentByTag(WishMainFragment.Companion.getTAG());
        if (fragment == null) {
            fragment = WishMainFragment.Companion.newInstance();
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(drug.vokrug.R.id.fragment_container, fragment, WishMainFragment.Companion.getTAG())
                .commitAllowingStateLoss();
    }

    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
        Intent intent = new Intent(context, WishActivity.class);
        context.startActivity(intent);
    }

}
