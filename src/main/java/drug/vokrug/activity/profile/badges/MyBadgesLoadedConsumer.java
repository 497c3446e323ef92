/*
 * Subscriber end of the badges load: it holds the activity it was built for and forwards each
 * Boolean to a static callback, passing that activity along.
 */
package drug.vokrug.activity.profile.badges;

import io.reactivex.functions.Consumer;

/**
 * Takes the result of the badges load (whether the store opens on the preview) and hands it to
 * BadgesStoreActivity.onMyBadgesLoaded.
 */
final class MyBadgesLoadedConsumer implements Consumer<Boolean> {
    private final BadgesStoreActivity activity;

    MyBadgesLoadedConsumer(BadgesStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean showPreview) {
        BadgesStoreActivity.onMyBadgesLoaded(activity, showPreview);
    }
}
