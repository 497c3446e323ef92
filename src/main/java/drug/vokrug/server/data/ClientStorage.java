/*
 * Implements the client's key-value store on SharedPreferences. Each keyspace is its own private
 * preferences file holding string values, and getKeys wraps the key set of that file.
 */
package drug.vokrug.server.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

public class ClientStorage implements IClientStorage {

    private final Context context;

    public ClientStorage(Context context) {
        // Keeps the application context rather than the one passed in, so the storage does not
        // hold on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences getPrefs(String keyspace) {
        return context.getSharedPreferences(keyspace, Context.MODE_PRIVATE);
    }

    @Override
    public String get(String keyspace, String key) {
        // Returns null when the key was never set.
        return getPrefs(keyspace).getString(key, null);
    }

    @Override
    public ICollection getKeys(String keyspace) {
        return new CollectionWrapper(getPrefs(keyspace).getAll().keySet());
    }

    @Override
    public void set(String keyspace, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get straight after sees the new value.
        getPrefs(keyspace).edit().putString(key, value).apply();
    }
}
