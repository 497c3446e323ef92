/*
 * Starts a login from credentials, device info, a key and a saved time, and reports whether login
 * is in progress or done.
 */
package drug.vokrug.system;

import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.auth.AuthCredentials;

public interface ILoginService {
	
	void login(AuthCredentials authCredentials, DeviceInfo deviceInfo, String key, Long timeSaved);

    boolean isLoginInProgress();
	
	boolean isLoggedIn();
}
