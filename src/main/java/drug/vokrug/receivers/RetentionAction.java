/*
 * Lists five retention action kinds: boot, launch, registration, login, exit.
 */
package drug.vokrug.receivers;

public enum RetentionAction {
	BOOT,
	LAUNCH,
	REGISTRATION,
	LOGIN,
	EXIT
}
