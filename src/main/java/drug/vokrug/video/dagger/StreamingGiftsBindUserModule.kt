package drug.vokrug.video.dagger

import dagger.Module

/**
 * Included by StreamingGiftsUserModule. It declares no bindings of its own: the gift use cases
 * are bound in StreamingGiftsUserModule.
 */
@Module
abstract class StreamingGiftsBindUserModule
