/*
 * Maps three broadcast interfaces to their concrete classes for the user-level Dagger graph. Only
 * the templates repository binding carries a scope here.
 */
package drug.vokrug.broadcast.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.broadcast.IBroadcastTemplatesRepository
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.data.BroadcastRepository
import drug.vokrug.broadcast.data.BroadcastTemplatesRepository
import drug.vokrug.broadcast.domain.BroadcastUseCases
import drug.vokrug.broadcast.domain.IBroadcastRepository

@Module
abstract class BroadcastUserModule {

    /**
     * One templates repository instance is kept for the life of the UserScope component, so every
     * consumer sees the same state.
     */
    @UserScope
    @Binds
    abstract fun bindBroadcastTemplatesRepository(repo: BroadcastTemplatesRepository): IBroadcastTemplatesRepository

    /**
     * Without a scope here, whether instances are shared depends on how BroadcastUseCases itself
     * is annotated.
     */
    @Binds
    abstract fun provideBroadcastSubscriptionUseCases(useCases: BroadcastUseCases): IBroadcastUseCases

    @Binds
    abstract fun provideBroadcastRepository(repository: BroadcastRepository): IBroadcastRepository

}
