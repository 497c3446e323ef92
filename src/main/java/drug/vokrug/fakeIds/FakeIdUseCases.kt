/*
 * Serves IFakeIdUseCases by forwarding every getId call to FakeIdDataSource.
 */
package drug.vokrug.fakeIds

import drug.vokrug.annotations.ApplicationScope

@ApplicationScope
class FakeIdUseCases(
    private val dataSource: FakeIdDataSource
) : IFakeIdUseCases {
    override fun getId() = dataSource.getId()
}
