/*
 * Binds the concrete competition server data source under the decorator module's name qualifier.
 * It therefore reaches the graph only as the decorator's input, never as the unqualified
 * interface.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.video.data.IVideoStreamCompetitionServerDataSource
import drug.vokrug.video.data.VideoStreamCompetitionServerDataSourceImpl
import javax.inject.Named

@Module
internal abstract class VideoStreamCompetitionDataSourceModule {
    @Named(VideoStreamCompetitionDataSourceDecoratorModule.NAMED_KEY)
    @Binds
    abstract fun provideDataSource(
        dataSource: VideoStreamCompetitionServerDataSourceImpl,
    ): IVideoStreamCompetitionServerDataSource
}
