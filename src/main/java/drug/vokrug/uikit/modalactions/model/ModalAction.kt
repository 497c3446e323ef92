/*
 * Marker type for any action a modal can report to its observers.
 */
package drug.vokrug.uikit.modalactions.model

interface ModalAction
