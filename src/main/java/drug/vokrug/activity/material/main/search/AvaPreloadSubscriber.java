package drug.vokrug.activity.material.main.search;

import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarStorage;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * The search presenter's subscriber on its list (the presenter's avaPreloadSubscription): each
 * list it gets starts loading the big (profile) avatars of its first
 * {@link SearchPresenter#PRELOAD_BIG_AVA_COUNT} users, so a profile opened from search shows its
 * photo at once. Ad items are skipped.
 */
class AvaPreloadSubscriber extends DisposableSubscriber<List<ListWithAdsItem<ExtendedUserData>>> {

    private final SearchPresenter presenter;

    AvaPreloadSubscriber(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<ListWithAdsItem<ExtendedUserData>> list) {
        int preloaded = 0;
        for (ListWithAdsItem<ExtendedUserData> item : list) {
            // Only users count toward the limit, so ads before them don't use it up. For example,
            // with a limit of 3 and an ad in row 2, rows 1, 3 and 4 are preloaded.
            if (preloaded >= SearchPresenter.PRELOAD_BIG_AVA_COUNT) {
                break;
            }
            if (!item.isAd()) {
                ExtendedUserData user = item.data;
                AvatarStorage.getInstance().preloadProfileAva(user.userId, user.photoId);
                preloaded++;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors are only logged. After onError this subscriber gets no more lists.
        CrashCollector.logException(t);
    }

    @Override
    public void onComplete() {
    }
}
