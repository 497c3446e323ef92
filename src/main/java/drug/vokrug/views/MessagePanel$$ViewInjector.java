package drug.vokrug.views;

import butterknife.Views;

/**
 * "Injects" annotated views for {@link drug.vokrug.views.MessagePanel}.
 *
 */
public class MessagePanel$$ViewInjector {

  /**
   * Populates the annotated views of a {@link drug.vokrug.views.MessagePanel} object.
   *
   * @param finder   The object that can find the views.
   * @param target   The object whose annotated views will be populated.
   * @param source   The object whose source (which varies depending on UiType) will be used by the
   *                 finder.
   */
  public static <UiType> void inject(Views.Finder finder, drug.vokrug.views.MessagePanel target,
                                     UiType source) {
    // Resource ids below refer to the message_panel layout; every field is assigned, so setupViews
    // can use them straight away.
    target.bannerButton = (android.widget.TextView) finder.a(source,
        2131493262);
    target.attachButton = (android.view.View) finder.a(source,
        2131493266);
    target.input = (android.widget.EditText) finder.a(source,
        2131493265);
    target.sendIcon = (android.widget.ImageView) finder.a(source,
        2131493269);
    target.bannerText = (android.widget.TextView) finder.a(source,
        2131493261);
    target.bannerView = (android.view.View) finder.a(source,
        2131493260);
    target.smileButton = (android.widget.ImageButton) finder.a(source,
        2131493264);
    target.costText = (android.widget.TextView) finder.a(source,
        2131493268);
    target.costBadge = (android.view.View) finder.a(source,
        2131493267);
    target.inputContainer = (android.view.View) finder.a(source,
        2131493263);
  }
}
