/*
 * Common base type for in-app notification payloads, which are routed by class.
 */
package drug.vokrug.notifications.inapp.domain

abstract class InAppModel
