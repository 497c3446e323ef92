/*
 * Base for profile pages that need to know which user they show. onCreate reads a userId from the
 * fragment arguments, and setUserId records that id and looks the user up in the shared user
 * storage component. isFriend checks the same id against the friends use cases.
 */
package drug.vokrug.activity.profile;

import android.os.Bundle;
import android.view.LayoutInflater;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;

public abstract class ProfileFragment extends PageFragment {

  protected UserInfo user;
  protected long userId;

  public ProfileFragment () {
  }

  @Deprecated
  public ProfileActivity getProfileActivity() {
    return ((ProfileActivity) getActivity());
  }

  @Override
  public LayoutInflater getViewFactory () {
    return LayoutInflater.from(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Bundle.getLong returns 0 when the key is absent, so arguments without a userId still set
      // userId to 0 and look that id up.
      setUserId(bundle.getLong("userId"));
    }
  }

  /**
   * The parameter is a boxed Long, so a null id throws a NullPointerException on unboxing. When
   * the repository is unavailable, userId is updated but user keeps its previous value.
   */
  public void setUserId(Long id) {
    userId = id;
    UsersRepository userRepo = Components.getUserStorageComponent();
    if (userRepo != null) {
      user = userRepo.getUser(id);
    }
  }

  public boolean isFriend () {
    IFriendsUseCases useCases =  Components.getFriendsUseCases();
    // Returns false instead of failing when the friends use cases are not available.
    return useCases != null && useCases.isFriend(userId);
  }
}
