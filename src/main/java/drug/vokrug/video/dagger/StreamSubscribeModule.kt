/*
 * Maps the two stream-subscribe use-case interfaces, the state and its triggers, to their
 * implementation classes.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.video.domain.subscribe.IStreamSubscribeStateTriggersUseCase
import drug.vokrug.video.domain.subscribe.IStreamSubscribeStateUseCase
import drug.vokrug.video.domain.subscribe.StreamSubscribeStateTriggersUseCaseImpl
import drug.vokrug.video.domain.subscribe.StreamSubscribeStateUseCaseImpl

@Module
abstract class StreamSubscribeModule {

    /**
     * Unscoped here, so caching depends only on any scope annotation on the implementation class,
     * and without one each injection gets a new instance.
     */
    @Binds
    abstract fun bindTriggersUseCases(useCase: StreamSubscribeStateTriggersUseCaseImpl): IStreamSubscribeStateTriggersUseCase

    @Binds
    abstract fun bindUseCases(useCase: StreamSubscribeStateUseCaseImpl): IStreamSubscribeStateUseCase
}
