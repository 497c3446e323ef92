/*
 * Login listener that is also told when authorization completes.
 */
package drug.vokrug.system;

public interface IAuthorizationListener extends ILoginListener {
	
	void onAuthorized();
}
