/*
 * Puts a SingleActivityPresenter given at construction into the graph, along with its shared UI
 * provider as ICommonUIProvider, and includes the navigator binding.
 */
package drug.vokrug.saa.dagger

import dagger.Module
import dagger.Provides

import drug.vokrug.ICommonUIProvider
import drug.vokrug.saa.presentation.SingleActivityPresenter

@Module(includes = [NavigationInterfacesModule::class])
class NavigationModule(private val presenter: SingleActivityPresenter) {

    @Provides
    fun provideSingleActivityPresenter(): SingleActivityPresenter = presenter

    @Provides
    fun provideICommonUIProvider(): ICommonUIProvider = presenter.getSharedUIProvider()!! as ICommonUIProvider
}
