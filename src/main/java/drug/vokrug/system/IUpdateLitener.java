/*
 * An update callback that also answers, through showMessages, a yes/no question for given Updates.
 */
package drug.vokrug.system;

import drug.vokrug.objects.system.Updates;

public interface IUpdateLitener extends IUpdatable {
    boolean showMessages(Updates updates);

}
