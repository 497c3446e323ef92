/*
 * Contract for getting a Long id, implemented by FakeIdUseCases.
 */
package drug.vokrug.fakeIds

interface IFakeIdUseCases {
    fun getId() : Long
}
