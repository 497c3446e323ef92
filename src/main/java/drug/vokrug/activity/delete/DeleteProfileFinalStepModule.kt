/*
 * Lets Dagger generate an Android injector that fills DeleteProfileFinalStep's @Inject fields.
 */
package drug.vokrug.activity.delete

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeleteProfileFinalStepModule {

    @ContributesAndroidInjector
    abstract fun contributeFragment(): DeleteProfileFinalStep

}
