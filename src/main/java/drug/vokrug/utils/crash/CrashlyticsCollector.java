/*
 * Forwards exception reports, the user id and custom keys to the shared CrashlyticsCore instance.
 * On construction it records the device memory class, plus the language and country of the
 * configured locale, as keys. Each setter passes its key and value straight through.
 */
package drug.vokrug.utils.crash;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.core.CrashlyticsCore;

import drug.vokrug.crash.IExceptionCollector;

import java.util.Locale;

/**
 * {@link IExceptionCollector} implementation for crashlytics
 */
public class CrashlyticsCollector implements IExceptionCollector {


    /**
     * Assigned by the field initializer, which runs before the constructor body, so the setters
     * called from the constructor already have an instance.
     */
    private CrashlyticsCore crashlyticsCore = CrashlyticsCore.getInstance();

    public CrashlyticsCollector(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Memory class is the per-app heap limit in megabytes that ActivityManager reports for
        // this device.
        setInt("Memory class", am.getMemoryClass());

        Locale locale = context.getResources().getConfiguration().locale;
        if(locale != null) {
            setString("phone.lang", locale.getLanguage());
            setString("phone.country", locale.getCountry());
        }
    }

    @Override
    public void logException(@NonNull final Throwable throwable) {
        crashlyticsCore.logException(throwable);
    }

    @Override
    public void setUserId(long id) {
        // Sent as the decimal string of the id, e.g. 42 becomes "42".
        crashlyticsCore.setUserIdentifier(String.valueOf(id));
    }

    @Override
    public void setInt(@NonNull final String key, @Nullable final Integer value) {
        crashlyticsCore.setInt(key, value);
    }

    @Override
    public void setBool(@NonNull final String key, @Nullable final Boolean value) {
        crashlyticsCore.setBool(key, value);
    }

    @Override
    public void setString(@NonNull final String key, @Nullable final String value) {
        crashlyticsCore.setString(key, value);
    }

}
