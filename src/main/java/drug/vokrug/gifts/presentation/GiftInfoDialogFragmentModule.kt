/*
 * Lets Dagger Android inject GiftInfoDialogFragment through a generated subcomponent.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftInfoDialogFragmentModule {
    @ContributesAndroidInjector
    abstract fun getDialog(): GiftInfoDialogFragment
}
