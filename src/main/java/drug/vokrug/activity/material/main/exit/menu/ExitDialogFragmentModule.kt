/*
 * Has Dagger generate an injector for ExitDialogFragment, so its @Inject fields get filled.
 */
package drug.vokrug.activity.material.main.exit.menu

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExitDialogFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeFragment(): ExitDialogFragment
}
