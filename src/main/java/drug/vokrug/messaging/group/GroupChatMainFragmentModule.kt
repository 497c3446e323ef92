/*
 * Declares an abstract accessor that yields the GroupChatMainFragment instance.
 */
package drug.vokrug.messaging.group

internal abstract class GroupChatMainFragmentModule {
    abstract fun getFragment(): GroupChatMainFragment
}
