/*
 * Dagger members injector for PostStreamingStatsFragment. It keeps a provider of
 * IStreamingStatsViewModel, and each injectMembers call takes one instance from it and passes it
 * to the base fragment's injector.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.IStreamingStatsViewModel;

import javax.inject.Provider;

public final class PostStreamingStatsFragment_MembersInjector implements MembersInjector<PostStreamingStatsFragment> {
  private final Provider<IStreamingStatsViewModel> viewModelProvider;

  public PostStreamingStatsFragment_MembersInjector(
      Provider<IStreamingStatsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PostStreamingStatsFragment> create(
      Provider<IStreamingStatsViewModel> viewModelProvider) {
    return new PostStreamingStatsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PostStreamingStatsFragment instance) {
    // Setting the field is left to the DaggerBaseFragment injector, and get() is called again on
    // every injection.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
