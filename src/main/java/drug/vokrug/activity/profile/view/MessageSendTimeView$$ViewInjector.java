/*
 * Binds a MessageSendTimeView's animation view and time label by looking each one up by resource
 * id in the source through the finder and casting it into the matching target field.
 */
package drug.vokrug.activity.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Views$Finder;

import drug.vokrug.views.DanceView;

// Generated code from Butter Knife. Do not modify!
public class MessageSendTimeView$$ViewInjector {
  public static void inject(Views$Finder finder, final MessageSendTimeView target, Object source) {
    View view;
    view = finder.findById(source, 2131296646);
    target.danceView = (DanceView)view;
    view = finder.findById(source, 2131296661);
    target.timeText = (TextView)view;
  }
}
