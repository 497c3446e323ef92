/*
 * Casts the application context to ITestableApplication; an application that does not implement it
 * throws ClassCastException.
 */
package drug.vokrug.activity.material.main.search;

import android.content.Context;

public class TestableApplication {
    public static ITestableApplication from(Context context) {
        return ((ITestableApplication) context.getApplicationContext());
    }
}
