/*
 * Supplies IFriendsListSortTaskDecorator for injection by passing a FriendsListSortTaskDecorator
 * from its provider to UserModule.provideFriendsListSortTaskDecorator. Each get asks the decorator
 * provider again and calls the module again, so any reuse of instances depends on those, not on
 * this class.
 */
package drug.vokrug.dagger;

import drug.vokrug.activity.mian.friends.FriendsListSortTaskDecorator;
import drug.vokrug.friends.IFriendsListSortTaskDecorator;

import java.util.Objects;

import javax.inject.Provider;

public final class UserModule_ProvideFriendsListSortTaskDecoratorFactory implements Provider<IFriendsListSortTaskDecorator> {
  private final UserModule module;

  private final Provider<FriendsListSortTaskDecorator> decoratorProvider;

  public UserModule_ProvideFriendsListSortTaskDecoratorFactory(UserModule module,
      Provider<FriendsListSortTaskDecorator> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public IFriendsListSortTaskDecorator get() {
    return provideFriendsListSortTaskDecorator(module, decoratorProvider.get());
  }

  public static UserModule_ProvideFriendsListSortTaskDecoratorFactory create(UserModule module,
      Provider<FriendsListSortTaskDecorator> decoratorProvider) {
    return new UserModule_ProvideFriendsListSortTaskDecoratorFactory(module, decoratorProvider);
  }

  public static IFriendsListSortTaskDecorator provideFriendsListSortTaskDecorator(
      UserModule instance, FriendsListSortTaskDecorator decorator) {
    // A null from the module method throws NullPointerException with this message, so consumers
    // never receive null.
    return Objects.requireNonNull(instance.provideFriendsListSortTaskDecorator(decorator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
