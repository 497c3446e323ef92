/*
 * Wraps the competition server data source in a test decorator. The plain implementation is
 * requested under the named key, and the decorated one is exposed unqualified to the rest of the
 * graph.
 */
package drug.vokrug.video.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceTestDecorator
import javax.inject.Named

@Module
class VideoStreamCompetitionDataSourceDecoratorModule {
    @Provides
    fun provideDataSource(
        @Named(NAMED_KEY) original: IVideoStreamCompetitionServerDataSource,
    ): IVideoStreamCompetitionServerDataSource =
        VideoStreamCompetitionServerDataSourceTestDecorator(original)

    companion object {
        // Both this module and the binding of the real implementation must use this constant for
        // the lookup to resolve.
        const val NAMED_KEY = "TestDecorator"
    }
}
