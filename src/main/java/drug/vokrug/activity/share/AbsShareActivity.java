/*
 * Base for share-target activities. On creation it builds the app's launch intent and lets the
 * subclass fill it from the incoming intent through putExtras. The callback then either finishes
 * when the action is unsupported, or adds the subclass's operation code and starts the launch
 * activity. Subclasses decide when the callback runs.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.utils.Utils;

public abstract class AbsShareActivity extends Activity {

    enum ActionType {
        SEND, MULTIPLE_SEND, VIEW
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Intent info = Utils.getLaunchIntent(this);
        // CLEAR_TOP with NEW_TASK brings the launch activity forward and removes any activities
        // above it in its task.
        info.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        putExtras(intent, info, () -> {
            // As written here, getActionType yields only SEND or MULTIPLE_SEND. A VIEW intent
            // therefore also ends up finishing.
            if (this.getActionType(intent) == null) {
                finish();
                return;
            }
            info.putExtra("OPERATION", getOperationExtra());
            startActivity(info);
        });
    }

    protected ActionType getActionType(Intent intent) {
        String action = intent.getAction();
        // Actions are compared ignoring case. A null action matches neither, so the method returns
        // null.
        boolean send = Intent.ACTION_SEND.equalsIgnoreCase(action);
        boolean multipleSend = Intent.ACTION_SEND_MULTIPLE.equalsIgnoreCase(action);
        if (send) {
            return ActionType.SEND;
        }
        if (multipleSend) {
            return ActionType.MULTIPLE_SEND;
        }
        return null;
    }

    protected abstract void putExtras(Intent activityIntent, Intent launchIntent, Runnable runnable);

    protected abstract int getOperationExtra();

}
