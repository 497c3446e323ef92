/*
 * Screen-level state: loader and empty-stub visibility, the stub text, and an optional user shown
 * in the stub.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.user.User

data class StreamListViewState(
    val loaderVisible: Boolean,
    val emptyStubVisible: Boolean,
    val emptyStubText: String,
    val userInStub: User?,
)
