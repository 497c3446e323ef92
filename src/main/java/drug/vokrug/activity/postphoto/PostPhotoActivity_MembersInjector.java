/*
 * MembersInjector for PostPhotoActivity whose single job is to fetch the fragment
 * DispatchingAndroidInjector from its provider and set it through UpdateableActivity's static
 * helper.
 */
package drug.vokrug.activity.postphoto;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class PostPhotoActivity_MembersInjector implements MembersInjector<PostPhotoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public PostPhotoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<PostPhotoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new PostPhotoActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(PostPhotoActivity instance) {
    // The provider is queried at injection time rather than at construction, so a fresh or shared
    // injector is obtained per call according to its binding.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
