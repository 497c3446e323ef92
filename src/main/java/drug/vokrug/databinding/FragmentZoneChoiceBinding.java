/*
 * Wraps the zone-choice layout, whose root is a ScrollView, and keeps direct references to eleven
 * of its descendant views so callers avoid repeated lookups. Either inflate overload loads the
 * layout and hands the root to bind, which finds each required view by ID and builds the instance
 * through the private constructor. bind can also be called alone on a view that is already
 * inflated. Every reference is final and set once.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.CardConstraintLayout;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;

public final class FragmentZoneChoiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout areaButtons;

  @NonNull
  public final SquareFrameLayout areaQuestion;

  @NonNull
  public final CardConstraintLayout areaQuiz;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final VerticalIconTextButton finish;

  @NonNull
  public final TextView labelQuestion;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private FragmentZoneChoiceBinding(@NonNull ScrollView rootView, @NonNull LinearLayout areaButtons,
      @NonNull SquareFrameLayout areaQuestion, @NonNull CardConstraintLayout areaQuiz,
      @NonNull TextView btnNegative, @NonNull TextView btnNeutral, @NonNull TextView btnPositive,
      @NonNull VerticalIconTextButton finish, @NonNull TextView labelQuestion,
      @NonNull ImageView pic, @NonNull View separator1, @NonNull View separator2) {
    this.rootView = rootView;
    this.areaButtons = areaButtons;
    this.areaQuestion = areaQuestion;
    this.areaQuiz = areaQuiz;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.finish = finish;
    this.labelQuestion = labelQuestion;
    this.pic = pic;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the root itself when asked. Passing
    // parent still lets the inflater build layout params suited to it. When attachToParent is
    // true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_zone_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneChoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after any break it names the first view that was
    // not found. For example, if area_buttons is found but area_question is not, id is
    // R.id.area_question.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below. Reaching its end means every view was found.
    missingId: {
      id = R.id.area_buttons;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has that ID.
      LinearLayout areaButtons = ViewBindings.findChildViewById(rootView, id);
      if (areaButtons == null) {
        break missingId;
      }

      id = R.id.area_question;
      SquareFrameLayout areaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (areaQuestion == null) {
        break missingId;
      }

      id = R.id.area_quiz;
      CardConstraintLayout areaQuiz = ViewBindings.findChildViewById(rootView, id);
      if (areaQuiz == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      TextView btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.finish;
      VerticalIconTextButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.label_question;
      TextView labelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelQuestion == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a root of another type fails with ClassCastException even
      // when all children are present.
      return new FragmentZoneChoiceBinding((ScrollView) rootView, areaButtons, areaQuestion,
          areaQuiz, btnNegative, btnNeutral, btnPositive, finish, labelQuestion, pic, separator1,
          separator2);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
