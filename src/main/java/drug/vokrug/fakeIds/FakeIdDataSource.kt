/*
 * Produces ids from the current time in milliseconds, so calls in the same millisecond repeat a
 * value.
 */
package drug.vokrug.fakeIds

import drug.vokrug.annotations.ApplicationScope

@ApplicationScope
class FakeIdDataSource {

    fun getId() = System.currentTimeMillis()
}
