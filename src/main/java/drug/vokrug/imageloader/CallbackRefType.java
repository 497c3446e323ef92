/*
 * Two choices of how a callback is referenced: WEAK_REFERENCE or the hard-reference constant.
 */
package drug.vokrug.imageloader;

public enum CallbackRefType {
   WEAK_REFERENCE,
   I_PROMISE_I_AM_NOT_CREATING_A_MEMORY_LEAK_HARD_REFERENCE;
}
