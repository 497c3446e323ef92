/*
 * Receives login outcomes: timeout, completion with three flags, or incorrect data for an auth
 * type.
 */
package drug.vokrug.system;

import drug.vokrug.login.ILoginService;

public interface ILoginListener {
	void onServerTimeout();

	void onLoginComplete(boolean needPartnerConfig, boolean isNewUser, boolean isOnBoardingAuth);

	void onIncorrectData(ILoginService.AuthType authType);
}
