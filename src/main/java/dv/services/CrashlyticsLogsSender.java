/*
 * Turns a JSON error report from native code into a Crashlytics non-fatal report. Report parses a
 * name, a reason, log lines, stack frames and custom keys. It replays the logs, builds an
 * Exception carrying the frames, attaches the keys and records it. UpdateUserId tags reports with
 * a numeric user ID. The constructor initialises Firebase with the current activity; both methods
 * then fetch the Crashlytics singleton themselves and fail softly with a log warning.
 */
package dv.services;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.Platform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashlyticsLogsSender {
    private static final String TAG = "DV.Crashlytics";

    public CrashlyticsLogsSender()
    {
        FirebaseApp.initializeApp(Platform.activity());
    }

    public void Report(String message)
    {
        FirebaseCrashlytics crashlytics;
        try {
            // If no instance can be obtained, the report is dropped after a warning and nothing is
            // recorded.
            crashlytics = FirebaseCrashlytics.getInstance();
        } catch (Exception e) {
            Log.w(TAG, String.format("Failed to get FirebaseCrashlytics instance. Error: %s", e));
            return;
        }

        try {
            JSONObject json = new JSONObject(message);
            // All five fields are required, since the get methods throw on a missing key, and the
            // outer catch then records the parse error itself.
            String errorName = json.getString("name");
            String errorReason = json.getString("reason");
            JSONArray logsJson = json.getJSONArray("logs");
            JSONArray stacktraceJson = json.getJSONArray("stacktrace");
            JSONObject customArgs = json.getJSONObject("customArgs");

            for (int i = 0; i < logsJson.length(); ++i) {
                String log = logsJson.getString(i);
                // Logs are sent first so they are attached to the exception recorded below.
                crashlytics.log(log);
            }

            // For name "Fatal" and reason "nil" the message is "Fatal :: nil".
            Exception exception = new Exception(errorName + " :: " + errorReason);
            List<StackTraceElement> stacktrace = new ArrayList<>();
            for (int i = 0; i < stacktraceJson.length(); ++i) {
                JSONObject stackframe = stacktraceJson.getJSONObject(i);
                stacktrace.add(
                    new StackTraceElement(stackframe.getString("symbol"), stackframe.getString("location"), "", 0)
                );
            }
            exception.setStackTrace(stacktrace.toArray(new StackTraceElement[0]));

            CustomKeysAndValues.Builder builder = new CustomKeysAndValues.Builder();
            JSONArray argKeys = customArgs.names();
            // Each customArgs value must itself be a JSON object, which is stored as its string
            // form. An empty customArgs gives null names, and then no custom keys are added.
            for (int i = 0; argKeys != null && i < argKeys.length(); ++i) {
                String key = argKeys.getString(i);
                builder.putString(key, customArgs.getJSONObject(key).toString());
            }

            try {
                crashlytics.setCustomKeys(builder.build());
                crashlytics.recordException(exception);
            } catch (Exception reportError) {
                Log.w(TAG, "Unable to send report", reportError);
            }
        } catch (Exception e) {
            Log.w(TAG, "Unable to prepare report", e);
            try {
                // When the report cannot be parsed, the parsing exception is recorded in its
                // place, so a malformed report still leaves a trace.
                crashlytics.recordException(e);
            } catch (Exception reportE) {
                Log.w(TAG, "Unable to send report about prepare of report", reportE);
            }
        }
    }

    public void UpdateUserId(long userId)
    {
        try {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // The ID is sent as its decimal string, for example 42 becomes "42".
            crashlytics.setUserId(String.valueOf(userId));
        } catch (Exception e) {
            Log.i(TAG, String.format("Failed to update user Id. Error: %s", e));
        }
    }
}
