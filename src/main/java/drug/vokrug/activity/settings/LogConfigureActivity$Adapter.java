/*
 * List adapter for logger names that shows each one as a checkbox. The box's checked state comes
 * from the activity's log manager. Toggling a box writes the new enabled state back to that
 * manager, using the logger name stored in the box's tag.
 */
package drug.vokrug.activity.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class LogConfigureActivity$Adapter extends ArrayAdapter<String> implements CompoundButton.OnCheckedChangeListener {

        private final LayoutInflater inflater;

        /**
         * Gives access to the activity's logManager, which both getView and onCheckedChanged read.
         */
        final LogConfigureActivity activity;

        public LogConfigureActivity$Adapter(LogConfigureActivity activity, Context context) {
            super(context, 0);
            this.activity = activity;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View v;
            if (convertView == null) {
                v = inflater.inflate(2130903245, parent, false);
            } else {
                v = convertView;
            }

            final String item = getItem(position);
            // The row layout's root must be a CheckBox, because the whole row view is cast to one.
            final CheckBox chk = (CheckBox) v;

            // The tag holds the logger name so onCheckedChanged can tell which logger the box
            // belongs to, even after the row is reused.
            chk.setTag(item);
            // The listener is detached before setting the state, so filling a reused row does not
            // fire onCheckedChanged and write the previous row's setting to the log manager.
            chk.setOnCheckedChangeListener(null);
            chk.setChecked(activity.logManager.isLoggerEnabled(item));
            chk.setOnCheckedChangeListener(this);
            chk.setText(item);
            return v;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String name = (String) buttonView.getTag();
            activity.logManager.setLoggerEnabled(name, isChecked);
        }
    }
