/*
 * Generates the ChatSettingsFragment injector, whose subcomponent also gets the layout id and
 * bundle bindings.
 */
package drug.vokrug.messaging.group

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [ChatSettingsModule::class])
internal abstract class ChatSettingsFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): ChatSettingsFragment
}
