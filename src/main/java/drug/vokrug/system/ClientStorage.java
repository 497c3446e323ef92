/*
 * Implements the network client's key-value storage on Android SharedPreferences, using each
 * namespace as the name of a separate private preferences file. Values are strings, a missing key
 * reads as null, and writes are committed synchronously.
 */
package drug.vokrug.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

public class ClientStorage implements IClientStorage {

	private final Context context;

	public ClientStorage(Context context) {
		this.context = context;
	}

	@Override
	public ICollection getKeys(String namespace) {
		// getAll returns keys of every type stored in that file, not only strings.
		return new CollectionWrapper(getPrefs(namespace).getAll().keySet());
	}

	@Override
	public void set(String namespace, String key, String value) {
		getPrefs(namespace).edit().putString(key, value).commit();
	}

	@Override
	public String get(String namespace, String key) {
		return getPrefs(namespace).getString(key, null);
	}

	private SharedPreferences getPrefs(String namespace) {
		return context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
	}

}
