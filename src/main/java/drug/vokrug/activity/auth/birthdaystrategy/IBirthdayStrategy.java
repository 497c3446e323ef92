/*
 * Contract for a swappable birthday input bound to an AuthFragment's root view. It takes a
 * nullable current date, reports changes and edit clicks through RxJava callbacks, and validates a
 * date.
 */
package drug.vokrug.activity.auth.birthdaystrategy;

import android.view.View;

import androidx.annotation.Nullable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drug.vokrug.activity.auth.AuthFragment;

import java.util.Calendar;

public interface IBirthdayStrategy {

    void setUpView(AuthFragment authFragment, View root);

    void setDateOfBirthPredefinitionEnabled(boolean enabled);

    void setCurrentDate(@Nullable Calendar date);

    void setOnDateChangeListener(Consumer<Calendar> listener);

    void setOnEditClicked(Action listener);

    boolean validate(Calendar date);
}
