package drug.vokrug.activity.auth.birthdaystrategy;

import android.view.View;

import androidx.annotation.Nullable;

import callbacks.ContactAction;
import callbacks.ContactClickListener;

import drug.vokrug.activity.auth.AuthFragment;

import java.util.Calendar;

public interface IBirthdayStrategy {

    void setUpView(AuthFragment authFragment, View root);

    void setDateOfBirthPredefinitionEnabled(boolean enabled);

    void setCurrentDate(@Nullable Calendar date);

    void setOnDateChangeListener(ContactClickListener listener);

    void setOnEditClicked(ContactAction listener);

    boolean validate(Calendar date);
}
