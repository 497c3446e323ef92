/*
 * Screen listing every logger known to the application's log manager, each with a checkbox that
 * turns that logger on or off.
 */
package drug.vokrug.activity.settings;

import android.os.Bundle;
import android.widget.ListView;

import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.app.DVApplication;
import drug.vokrug.logger.LogManager;

public class LogConfigureActivity extends UpdateableActivity {

    /**
     * Taken from the application when the activity is created; the adapter reads it through this
     * field.
     */
    LogManager logManager = DVApplication.getLogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LogConfigureActivity$Adapter adapter = new LogConfigureActivity$Adapter(this, this);
        // Names are added before the adapter is attached, in the order the log manager returns
        // them.
        for (String name: logManager.getLoggerNames()) {
            adapter.add(name);
        }

        setContentView(2130903066);
        ListView lv = (ListView) findViewById(R.id.list);
        lv.setAdapter(adapter);
    }
}
