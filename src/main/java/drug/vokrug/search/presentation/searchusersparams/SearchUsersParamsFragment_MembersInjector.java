/*
 * Injects a SearchUsersParamsFragment that already exists. injectMembers first hands the view
 * model to the base-fragment injector helper, then sets the onboarding navigator field. The view
 * model provider is typed by the ISearchUsersParamsFragmentViewModel interface, not by the
 * concrete class.
 */
package drug.vokrug.search.presentation.searchusersparams;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.IOnboardingNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchUsersParamsFragment_MembersInjector implements MembersInjector<SearchUsersParamsFragment> {
    private final Provider<ISearchUsersParamsFragmentViewModel> viewModelProvider;
    private final Provider<IOnboardingNavigator> questionnaireNavigatorProvider;

    public SearchUsersParamsFragment_MembersInjector(Provider<ISearchUsersParamsFragmentViewModel> viewModelProvider, Provider<IOnboardingNavigator> questionnaireNavigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.questionnaireNavigatorProvider = questionnaireNavigatorProvider;
    }

    public static MembersInjector<SearchUsersParamsFragment> create(Provider<ISearchUsersParamsFragmentViewModel> viewModelProvider, Provider<IOnboardingNavigator> questionnaireNavigatorProvider) {
        return new SearchUsersParamsFragment_MembersInjector(viewModelProvider, questionnaireNavigatorProvider);
    }

    @Override
    public void injectMembers(SearchUsersParamsFragment instance) {
        // The view model is set through DaggerBaseFragment_MembersInjector.injectViewModel rather
        // than by a field write in this class.
        DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
        injectQuestionnaireNavigator(instance, questionnaireNavigatorProvider.get());
    }

    /**
     * Writes the field directly, so questionnaireNavigator must stay visible to this package.
     */
    public static void injectQuestionnaireNavigator(SearchUsersParamsFragment searchUsersParamsFragment, IOnboardingNavigator questionnaireNavigator) {
        searchUsersParamsFragment.questionnaireNavigator = questionnaireNavigator;
    }
}
