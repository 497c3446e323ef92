/*
 * In-app model with no data; only its class distinguishes it.
 */
package drug.vokrug.notifications.inapp.domain

class InAppGames : InAppModel()
