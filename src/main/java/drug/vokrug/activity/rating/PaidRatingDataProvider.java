/*
 * Loads a paid rating list page by page and publishes the current user's own score and place. Each
 * query sends a PaidRatingListCommand with the rating type and an offset, subscribes on the IO
 * scheduler, and parses the reply into a chunk. Places are numbered on from the count already
 * loaded. Every parsed reply, whether paged or from updateRating, also pushes the own rating into
 * a replay subject, so a late subscriber still gets the latest value.
 */
package drug.vokrug.activity.rating;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.IOScheduler;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class PaidRatingDataProvider extends ListDataProvider<PaidRatingItem> {

    private final Long type;
    /**
     * Size one, so only the latest own rating is replayed.
     */
    private final ReplaySubject<PaidRatingItem> currentUserRatingPublisher = ReplaySubject.createWithSize(1);
    /**
     * Stays null when there is no current user at construction, and then nothing is ever
     * published.
     */
    private Long currentUserId = null;

    protected PaidRatingDataProvider(ListState<PaidRatingItem> initialState, Long type) {
        // Every chunk passes through DuplicateAndDeletedFilter before joining the list.
        super(new DuplicateAndDeletedFilter(), initialState);
        this.type = type;
        CurrentUserInfo currentUser = Components.getCurrentUser();
        if (currentUser != null) {
            currentUserId = currentUser.getUserId();
        }
    }

    @Override
    protected Flowable<Chunk<PaidRatingItem>> query(List<PaidRatingItem> items, int filteredItemsCount) {
        // Example: with 20 items loaded and 2 filtered out, the next page starts at place 21 and
        // is requested from offset 22, because the offset also counts the filtered rows.
        int lastPlace = items.size() + 1;
        Long offset = (long) (items.size() + filteredItemsCount);
        return RxUtils.observableFrom(new PaidRatingListCommand(type, offset))
                .map(objects -> parse(objects, lastPlace))
                .subscribeOn(IOScheduler.Companion.ioScheduler());
    }

    // objects[0]: rating rows (user, score), objects[1]: current user's score and place, objects[2]: has more
    private Chunk<PaidRatingItem> parse(Object[] objects, int lastPlace) {
        ICollection[] collections = (ICollection[]) objects[0];
        List<PaidRatingItem> result = new ArrayList<>(collections.length);

        // Each row iterates as the user data followed by the score.
        for (ICollection arr : collections) {
            Iterator iterator = arr.iterator();
            UserInfo userInfo = UserInfoFactory.getInstance().getUser(iterator.next());
            Long score = (Long) iterator.next();
            result.add(new PaidRatingItem(userInfo.getId(), lastPlace, score));
            // Deleted users still get an item at the current place but do not advance it, so the
            // next user shares that place, e.g. 21, 22 (deleted), 22.
            if (!userInfo.isDeleted()) lastPlace++;
        }

        // The own rating is published as a side effect of each page parse.
        parseScoreRating(objects);
        Boolean hasMore = (Boolean) objects[2];
        return new Chunk<PaidRatingItem>(hasMore, result);
    }

    public Observable<PaidRatingItem> getCurrentUserRating() {
        return currentUserRatingPublisher;
    }

    public void updateRating() {
        // Refetches from offset 0 only to read the own rating. The list rows in the reply are
        // ignored, and errors are only logged.
        RxUtils.observableFrom(new PaidRatingListCommand(type, 0L))
                .map(objects -> parseScoreRating(objects))
                .subscribeOn(IOScheduler.Companion.ioScheduler())
                .subscribe(o -> {}, RxUtilsKt.LOG_THROWABLE);
    }

    private Chunk<PaidRatingItem> parseScoreRating(Object[] objects) {
        Long[] scoreResult = ((Long[]) objects[1]);
        Long score = scoreResult[0];
        Long place = scoreResult[1];
        PaidRatingItem ratingItem = new PaidRatingItem(currentUserId, place, score);
        // The item is built even without a user but is published only when an id exists; both
        // callers drop the returned chunk.
        if (currentUserId != null) {
            currentUserRatingPublisher.onNext(ratingItem);
        }
        return new Chunk<>(true, Arrays.asList(ratingItem));
    }
}
