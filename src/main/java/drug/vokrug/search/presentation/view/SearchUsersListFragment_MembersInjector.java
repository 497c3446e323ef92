/*
 * Injects SearchUsersListFragment with eleven members using eleven providers. injectMembers
 * resolves each provider and passes the value to static setter helpers. The first goes to the base
 * clean-fragment injector (the view-model factory for content-list presenter storage). The rest go
 * to the content-list fragment injector: date-time, image, user and symbol-filter use cases,
 * navigation, partner content, render script, and post, notice and ad delegates. One provider
 * serves both ad-delegate setters.
 */
package drug.vokrug.search.presentation.view;

import dagger.MembersInjector;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListFragment_MembersInjector;
import drug.vokrug.contentlist.presentation.ContentListPresenter;
import drug.vokrug.contentlist.presentation.IContentListView;
import drug.vokrug.contentlist.presentation.delegateadapter.AdDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.NoticeDelegate;
import drug.vokrug.contentlist.presentation.delegateadapter.PostDelegate;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.renderscript.IRenderScriptProvider;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class SearchUsersListFragment_MembersInjector implements MembersInjector<SearchUsersListFragment> {
    /**
     * The storage is typed on IContentListView and ContentListPresenter, not on search-specific
     * types, so this fragment shares the content-list presenter setup.
     */
    private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>> daggerViewModelFactoryProvider;
    private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;
    private final Provider<IImageUseCases> imageUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;
    private final Provider<ICommonNavigator> commonNavigatorProvider;
    private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;
    private final Provider<IRenderScriptProvider> renderScriptProvider;
    private final Provider<PostDelegate> postDelegateProvider;
    private final Provider<NoticeDelegate> noticeDelegateProvider;
    /**
     * Backs both the inner and the second ad-delegate setter. The name joins the two slots because
     * one binding supplies them both.
     */
    private final Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider;

    public SearchUsersListFragment_MembersInjector(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
                    daggerViewModelFactoryProvider,
            Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
            Provider<IImageUseCases> imageUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IRenderScriptProvider> renderScriptProvider,
            Provider<PostDelegate> postDelegateProvider,
            Provider<NoticeDelegate> noticeDelegateProvider,
            Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
        this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
        this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
        this.imageUseCasesProvider = imageUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.partnerContentPresenterProvider = partnerContentPresenterProvider;
        this.renderScriptProvider = renderScriptProvider;
        this.postDelegateProvider = postDelegateProvider;
        this.noticeDelegateProvider = noticeDelegateProvider;
        this.adDelegateInnerAndAdDelegateYandexProvider = adDelegateInnerAndAdDelegateYandexProvider;
    }

    /**
     * Arguments map one-to-one onto the constructor parameters. Each has a distinct generic type,
     * so a reordered call fails to compile instead of binding the wrong value.
     */
    public static MembersInjector<SearchUsersListFragment> create(
            Provider<DaggerViewModelFactory<CleanPresenterStorage<IContentListView, ContentListPresenter<IContentListView>>>>
                    daggerViewModelFactoryProvider,
            Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
            Provider<IImageUseCases> imageUseCasesProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IRenderScriptProvider> renderScriptProvider,
            Provider<PostDelegate> postDelegateProvider,
            Provider<NoticeDelegate> noticeDelegateProvider,
            Provider<AdDelegate> adDelegateInnerAndAdDelegateYandexProvider) {
        return new SearchUsersListFragment_MembersInjector(daggerViewModelFactoryProvider, dateTimeUseCasesProvider,
                imageUseCasesProvider, userUseCasesProvider, symbolFilterUseCasesProvider, commonNavigatorProvider,
                partnerContentPresenterProvider, renderScriptProvider, postDelegateProvider, noticeDelegateProvider,
                adDelegateInnerAndAdDelegateYandexProvider);
    }

    @Override
    public void injectMembers(SearchUsersListFragment instance) {

        // Each line resolves its provider at injection time. If a provider throws, the fragment is
        // left partly injected, with the earlier members set and the later ones not.
        DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
        // From here on, every value goes through the content-list injector's helpers, since these
        // members are set by that injector's setters.
        ContentListFragment_MembersInjector.injectDateTimeUseCases(instance, dateTimeUseCasesProvider.get());
        ContentListFragment_MembersInjector.injectImageUseCases(instance, imageUseCasesProvider.get());
        ContentListFragment_MembersInjector.injectUserUseCases(instance, userUseCasesProvider.get());
        ContentListFragment_MembersInjector.injectSymbolFilterUseCases(instance, symbolFilterUseCasesProvider.get());
        ContentListFragment_MembersInjector.injectCommonNavigator(instance, commonNavigatorProvider.get());
        ContentListFragment_MembersInjector.injectPartnerContentPresenter(instance, partnerContentPresenterProvider.get());
        ContentListFragment_MembersInjector.injectRenderScriptProvider(instance, renderScriptProvider.get());
        ContentListFragment_MembersInjector.injectPostDelegate(instance, postDelegateProvider.get());
        ContentListFragment_MembersInjector.injectNoticeDelegate(instance, noticeDelegateProvider.get());
        // get is called separately for this setter and the next one.
        ContentListFragment_MembersInjector.injectAdDelegateInner(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
        // A second get on the same provider: an unscoped provider gives this setter a different
        // AdDelegate from the previous line, while a scoped one gives the same instance to both.
        ContentListFragment_MembersInjector.injectAdDelegateYandex(instance, adDelegateInnerAndAdDelegateYandexProvider.get());
    }
}
