/*
 * Unchecked SecurityException subtype with no message; catchers distinguish it only by its type.
 */
package drug.vokrug.system;

public class PermissionDeniedException extends SecurityException {
    public PermissionDeniedException() {
        super();
    }
}
