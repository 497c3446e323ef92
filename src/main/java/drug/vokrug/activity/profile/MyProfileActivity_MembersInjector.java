/*
 * Fills the dependency fields of a MyProfileActivity from five Dagger providers. The providers are
 * only stored by the constructor or create; nothing is resolved until injectMembers runs.
 * injectMembers calls each provider once, casts the value to the field's type and writes it,
 * starting with the DispatchingAndroidInjector field through UpdateableActivity_MembersInjector
 * and then the four profile fields. The static inject methods are plain field setters that can
 * also be called on their own.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.blacklist.IBlackListNavigator;
import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.objects.business.CurrentUserInfo;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MyProfileActivity_MembersInjector implements MembersInjector {
    /**
     * Supplies the DispatchingAndroidInjector, which is written through the UpdateableActivity
     * injector's helper instead of a setter in this class.
     */
    private final Provider injectorProvider;
    private final Provider currentUserProvider;
    private final Provider oneLinkNavigatorProvider;
    private final Provider blackListNavigatorProvider;
    private final Provider commonNavigatorProvider;

    public MyProfileActivity_MembersInjector(Provider injectorProvider, Provider currentUserProvider, Provider oneLinkNavigatorProvider, Provider blackListNavigatorProvider, Provider commonNavigatorProvider) {
        this.injectorProvider = injectorProvider;
        this.currentUserProvider = currentUserProvider;
        this.oneLinkNavigatorProvider = oneLinkNavigatorProvider;
        this.blackListNavigatorProvider = blackListNavigatorProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
    }

    /**
     * Static factory equivalent to the constructor; the providers are kept, not called.
     */
    public static MembersInjector create(Provider injectorProvider, Provider currentUserProvider, Provider oneLinkNavigatorProvider, Provider blackListNavigatorProvider, Provider commonNavigatorProvider) {
        return new MyProfileActivity_MembersInjector(injectorProvider, currentUserProvider, oneLinkNavigatorProvider, blackListNavigatorProvider, commonNavigatorProvider);
    }

    /**
     * Each static setter assigns straight to a field of the activity, so those fields must stay
     * reachable from this package.
     */
    public static void injectBlackListNavigator(MyProfileActivity myProfileActivity, IBlackListNavigator iBlackListNavigator) {
        myProfileActivity.blackListNavigator = iBlackListNavigator;
    }

    public static void injectCommonNavigator(MyProfileActivity myProfileActivity, ICommonNavigator iCommonNavigator) {
        myProfileActivity.commonNavigator = iCommonNavigator;
    }

    public static void injectCurrentUser(MyProfileActivity myProfileActivity, CurrentUserInfo currentUserInfo) {
        myProfileActivity.currentUser = currentUserInfo;
    }

    public static void injectOneLinkNavigator(MyProfileActivity myProfileActivity, IOneLinkNavigator iOneLinkNavigator) {
        myProfileActivity.oneLinkNavigator = iOneLinkNavigator;
    }

    /**
     * Raw MembersInjector entry point; an argument that is not a MyProfileActivity fails the cast
     * with ClassCastException before any field is written.
     */
    public void injectMembers(Object o) {
        injectMembers((MyProfileActivity) o);
    }

    /**
     * Order: injector, current user, one-link navigator, black list navigator, common navigator.
     * If a provider throws, the fields written before it keep their new values.
     */
    public void injectMembers(MyProfileActivity myProfileActivity) {
        // The injector field belongs to the UpdateableActivity level, so its setter lives in that
        // class's injector.
        UpdateableActivity_MembersInjector.injectInjector(myProfileActivity, (DispatchingAndroidInjector) this.injectorProvider.get());
        injectCurrentUser(myProfileActivity, (CurrentUserInfo) this.currentUserProvider.get());
        injectOneLinkNavigator(myProfileActivity, (IOneLinkNavigator) this.oneLinkNavigatorProvider.get());
        injectBlackListNavigator(myProfileActivity, (IBlackListNavigator) this.blackListNavigatorProvider.get());
        injectCommonNavigator(myProfileActivity, (ICommonNavigator) this.commonNavigatorProvider.get());
    }
}
