/*
 * Dagger factory that hands out one shared factory instance and builds a new
 * FriendsListSortTaskDecorator on each get call.
 */
package drug.vokrug.activity.mian.friends;

public final class FriendsListSortTaskDecorator_Factory implements dagger.internal.Factory<FriendsListSortTaskDecorator> {

    /**
     * The holder class defers creating the singleton until create first reads INSTANCE.
     */
    public static final class InstanceHolder {
        public static final FriendsListSortTaskDecorator_Factory INSTANCE = new FriendsListSortTaskDecorator_Factory();
    }

    public static FriendsListSortTaskDecorator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FriendsListSortTaskDecorator newInstance() {
        return new FriendsListSortTaskDecorator();
    }

    @Override
    public FriendsListSortTaskDecorator get() {
        return newInstance();
    }
}
