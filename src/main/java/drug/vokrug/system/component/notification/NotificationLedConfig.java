/*
 * Six public boolean flags, all false by default, read as an IJsonConfig whose validate accepts
 * any combination.
 */
package drug.vokrug.system.component.notification;

import drug.vokrug.config.IJsonConfig;

public class NotificationLedConfig implements IJsonConfig {
    public boolean messages;
    public boolean friends;
    public boolean events;
    public boolean nearby;
    public boolean guests;
    public boolean retention;

    @Override
    public boolean validate() {
        return true;
    }
}
