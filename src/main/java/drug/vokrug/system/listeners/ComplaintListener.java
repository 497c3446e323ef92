/*
 * Turns each received command's arguments into a complaint through the shared factory and adds it
 * to the shared complaint storage.
 */
package drug.vokrug.system.listeners;

import drug.vokrug.objects.system.ComplaintFactory;
import drug.vokrug.system.ComplaintStorage;

public class ComplaintListener extends AbstractCommandListener {
    private final ComplaintFactory factory;
    private final ComplaintStorage storage;

    /**
     * Both singletons are looked up once, when the listener is built.
     */
    public ComplaintListener() {
        this.factory = ComplaintFactory.getInstance();
        this.storage = ComplaintStorage.getInstance();
    }

    @Override
    public void commandReceived(Object[] args) {
        storage.addComplaint(factory.getComplaint(args));
    }
}
