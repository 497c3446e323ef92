/*
 * Contract for objects that release their resources when told to.
 */
package drug.vokrug.dagger

interface IDestroyable {
    fun destroy()
}
