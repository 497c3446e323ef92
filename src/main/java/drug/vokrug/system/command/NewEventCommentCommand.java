/*
 * Handles pushed command 220, which carries a new comment. For a comment by someone other than the
 * current user, it raises a notification when both the notification and user components exist. It
 * also raises the comment counter of the event if that event is known locally, and notifies event
 * watchers. Comments written by the current user, or received with no current user, change
 * nothing.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsUserScopeUseCases;

public class NewEventCommentCommand extends CommandListener {
    public NewEventCommentCommand() {
        super(220);
    }

    @Override
    public void unexpectedCommandReceived(Object[] receivedParams) {
        EventComment comment = new EventComment(receivedParams[0]);
        UserInfo currentUser = Components.getCurrentUser();
        if(currentUser != null && !currentUser.getId().equals(comment.getUid())) {
            NotificationsUserScopeUseCases notificationsUseCases = Components.getNotificationsUseCases();
            UsersRepository userStorageComponent = Components.getUserStorageComponent();
            if (notificationsUseCases != null && userStorageComponent != null) {
                notificationsUseCases.newContentPostComment(userStorageComponent.getUser(comment.getUid()), comment.getEventId(), comment.getText());
            }
            // Only an event already known locally by its server id gets its counter raised;
            // watchers are notified either way.
            Event event = EventsComponent.get().getEventByServerId(comment.getEventId());
            if (event != null) {
                event.incCommentsCounter();
            }
            EventsComponent.get().notifyWatchersEventCommentReceived(comment);
        }
    }
}
