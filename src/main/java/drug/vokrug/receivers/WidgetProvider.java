/*
 * Declares a home-screen widget provider that keeps the default AppWidgetProvider behaviour.
 */
package drug.vokrug.receivers;

import android.appwidget.AppWidgetProvider;

public class WidgetProvider extends AppWidgetProvider {
}
