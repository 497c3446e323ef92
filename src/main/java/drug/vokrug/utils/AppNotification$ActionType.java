/*
 * The two events AppNotification reports to its listeners.
 */
package drug.vokrug.utils;

enum AppNotification$ActionType {
	SHOWN, CANCELED;
}
