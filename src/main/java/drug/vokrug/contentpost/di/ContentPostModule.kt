/*
 * Dagger module that binds the content-post interfaces to their implementations, so injecting
 * IContentPostListUseCase yields ContentPostListUseCaseImpl and IPostPhotoNavigator yields
 * PostPhotoNavigator.
 */
package drug.vokrug.contentpost.di

import com.lannetia.contentpost.domain.IContentPostListUseCase
import com.lannetia.contentpost.presentation.IPostPhotoNavigator
import dagger.Binds
import dagger.Module
import drug.vokrug.contentpost.domain.ContentPostListUseCaseImpl
import drug.vokrug.contentpost.presentation.PostPhotoNavigator

@Module
abstract class ContentPostModule {

    @Binds
    abstract fun getContentPostUseCase(impl: ContentPostListUseCaseImpl): IContentPostListUseCase

    @Binds
    abstract fun getPostPhotoNavigator(impl: PostPhotoNavigator): IPostPhotoNavigator
}
