package drug.vokrug.activity.settings;

import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;

/**
 * Shows one settings screen: the layout to show (which holds the preference fragment) comes in
 * the intent extra "layout" and the localized title in "title". Subclasses such as
 * ComplaintActivity look up their views after super.onCreate.
 */
public class PreferenceFragmentActivity extends UpdateableActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_LAYOUT = "layout";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user session there is nothing to inject the preference fragments with.
        if (userUiComponent == null) {
            // super.onCreate must still run before finishing. Passing null keeps the fragment
            // manager from restoring saved fragments that would need injection.
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injected before super.onCreate, which recreates saved fragments.
        userUiComponent.inject(this);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The layout extra is required: 0, its default, is no layout resource.
        setContentView(intent.getIntExtra(EXTRA_LAYOUT, 0));
        String title = intent.getStringExtra(EXTRA_TITLE);
        // Without a title extra the activity keeps its manifest title.
        if (title != null) {
            setTitle(title);
        }
    }
}
