package drug.vokrug.video.dagger

import dagger.Module

/**
 * Included by StreamingGoalsUserModule. It declares no bindings of its own: the goal repository,
 * use cases and navigator are bound in StreamingGoalsUserModule.
 */
@Module
abstract class StreamingGoalsUseCasesBindUserModule
