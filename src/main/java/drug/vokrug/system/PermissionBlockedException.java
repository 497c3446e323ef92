/*
 * Unchecked SecurityException subtype with no message; callers tell it apart from others by type.
 */
package drug.vokrug.system;

public class PermissionBlockedException extends SecurityException {
    public PermissionBlockedException() {
        super();
    }
}
