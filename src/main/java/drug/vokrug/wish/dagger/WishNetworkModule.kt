/*
 * An empty Dagger module that WishUserModule includes; it provides no bindings.
 */
package drug.vokrug.wish.dagger

import dagger.Module

@Module
class WishNetworkModule {
}
