package mvp;

/**
 * Implemented by the Application that keeps the presenters across fragment re-creation.
 */
public interface HasPresenterManager {

    /**
     * Presenters kept by id are found again only through this one manager.
     */
    PresenterManager getPresenterManager();
}
