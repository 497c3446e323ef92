/*
 * Supplies the Boolean flag passed at construction as a graph binding.
 */
package drug.vokrug.messaging.dagger

import dagger.Module
import dagger.Provides

@Module
class MessagingUserModule(private val frim: Boolean) {

    @Provides
    fun provideFrim() = frim
}
