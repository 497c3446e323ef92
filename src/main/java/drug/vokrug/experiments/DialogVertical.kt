/*
 * Declares an empty class with no members or constructor parameters.
 */
package drug.vokrug.experiments

class DialogVertical
