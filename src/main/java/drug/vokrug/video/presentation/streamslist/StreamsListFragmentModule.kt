/*
 * Dagger module that makes an injector for StreamsListFragment and brings in its navigator
 * bindings.
 */
package drug.vokrug.video.presentation.streamslist

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [
	StreamsListFragmentNavigatorModule::class
])
abstract class StreamsListFragmentModule {

	@ContributesAndroidInjector
	abstract fun getFragment(): StreamsListFragment
}
