/*
 * Supplies the category fragment's arguments to Dagger, or an empty Bundle when the fragment has
 * none.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class GiftsCategoriesPresenterModule {

    @Provides
    fun getFragmentBundle(fragment: GiftsCategoriesFragment): Bundle = fragment.arguments ?: Bundle()

}
