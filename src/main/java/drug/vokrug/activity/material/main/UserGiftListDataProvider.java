/*
 * Pages a user's received presents into a list provider. query builds a Command 45 request for the
 * next page, runs it on the io scheduler and maps the reply through parse into a Chunk of Present
 * objects plus a flag saying whether more remain. The base ListDataProvider receives a new
 * DuplicateFilter and the supplied state.
 */
package drug.vokrug.activity.material.main;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.image.Present;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import mvp.list.Chunk;
import mvp.list.DuplicateFilter;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

public class UserGiftListDataProvider extends ListDataProvider<Present> {

    /**
     * Page size, read from Config once when the class loads and sent as the first request
     * parameter.
     */
    private final static Long LIMIT = (long) Config.CHUNK_LIMIT_PRESENTS.getInt();

    final private Long userId;

    public UserGiftListDataProvider(Long userId, ListState<Present> state) {
        super(new DuplicateFilter(), state);
        this.userId = userId;
    }

    @Override
    protected Observable<Chunk<Present>> query(List<Present> data, int index) {

        // Items already loaded shift the requested start; index 0 with 20 loaded items asks from
        // 20.
        final int offset = data.size();

        return RxUtils
                .observableFrom(
                        new Command(45)
                                .addParam(new Long[]{LIMIT, (long)(index + offset)})
                                .addParam(userId)
                )
                .map(not -> parse(offset, not))
                .subscribeOn(Schedulers.io());

    }

    /**
     * Element 1 of the reply is a total count and element 2 holds one collection per present,
     * whose first entry is a Long pair passed to either constructor.
     */
    private Chunk<Present> parse(int offset, Object[] not) {
        Long count = (Long) not[1];
        ICollection[] cc = (ICollection[]) not[2];
        List<Present> users = new LinkedList<>();

        for (ICollection collection : cc) {
            Iterator iterator = collection.iterator();

            Long[] gift = (Long[]) iterator.next();


            // Entries after the pair, when present, are read in order as user, message and likes
            // to build an ExtendedPresentInfo; otherwise a plain PresentInfo is built.
            if (iterator.hasNext()) {
                UserInfo user = UserInfoFactory.getInstance().getUser(iterator.next());

                String message = (String) iterator.next();
                Long likes = (Long) iterator.next();

                users.add(new ExtendedPresentInfo(gift[0], user.getId(), message, likes, gift[1]));
            } else {
                users.add(new PresentInfo(gift[0], gift[1]));
            }
        }

        // Offset 20, 10 received and count 35 give true, since 30 is below 35.
        boolean hasMore = offset + users.size() < count;

        return new Chunk<>(hasMore, users);
    }
}
