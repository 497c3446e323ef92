/*
 * Binds the top-streamers repository and local data source implementations to their interfaces in
 * the user scope. Everything injected within that scope therefore shares one instance of each.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.topstreamers.ITopStreamersLocalDataSource
import drug.vokrug.video.data.topstreamers.TopStreamersLocalDataSource
import drug.vokrug.video.data.topstreamers.TopStreamersRepository
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository

@Module
abstract class TopStreamersUserModule {
    @UserScope
    @Binds
    abstract fun bindRepository(repo: TopStreamersRepository): ITopStreamersRepository

    @UserScope
    @Binds
    abstract fun bindLocalDataSource(dataSource: TopStreamersLocalDataSource): ITopStreamersLocalDataSource
}
