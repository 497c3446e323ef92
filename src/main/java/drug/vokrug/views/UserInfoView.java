/*
 * Binds a UserInfo to an inflated layout that holds a name text, a sex-and-age text and a VIP
 * marker. The constructor reads XML attributes, or fixed defaults when there are none, and picks
 * one of two layouts by truncate mode. It then caches the three child views. setUser fills those
 * views using the stored name mode, colors and visibility flags, so it relies on the constructor
 * having found all three views in the chosen layout.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

/**
 * A compound view that displays user name, sex, age and whether
 * the user is a VIP user.
 */
public class UserInfoView extends FrameLayout {

    /**
     * Selects the layout used for the name text.
     */
    private enum TruncateMode {
        /**
         * Each int value matches an integer read from the layout attribute, and fromAttr maps that
         * integer back to the constant.
         */
        TRUNCATED(1),
        NOT_TRUNCATED(2);

        final int mode;

        TruncateMode(int mode) {
            this.mode = mode;
        }

        /**
         * Linear search over the constants; any value other than 1 or 2 throws, so a bad attribute
         * fails view construction.
         */
        static TruncateMode fromAttr(int i) {
            for (TruncateMode m : values()) {
                if (m.mode == i) {
                    return m;
                }
            }
            throw new IllegalArgumentException("Illegal name mode value for mode :" + i);
        }
    }

    /**
     * Chooses whether setUser shows the nickname or the real name plus surname; values 1 and 2
     * follow the same attribute scheme as TruncateMode.
     */
    private enum NameMode {
        NICKNAME(1), REAL_NAME(2);

        final int mode;

        NameMode(int mode) {
            this.mode = mode;
        }

        static NameMode fromAttr(int i) {
            for (NameMode m : values()) {
                if (m.mode == i) {
                    return m;
                }
            }
            throw new IllegalArgumentException("Illegal name mode value for mode :" + i);
        }
    }
    /**
     * These five settings are fixed at construction and read by every setUser call.
     */
    private NameMode nameMode;
    private int colorName;
    private int colorSexAndAge;
    private boolean showSexAndAge;
    private boolean showVipStatus;

    private static final NameMode PARAMS_DEFAULT_NAME_MODE = NameMode.NICKNAME;
    /**
     * Zero tells setUser to take the name color from the current user's relation to the shown user
     * instead of using a fixed color.
     */
    private static final int PARAMS_DEFAULT_COLOR_NAME = 0;
    private static final int PARAMS_DEFAULT_COLOR_SEX_AND_AGE = Color.parseColor("#cc000000");
    private static final boolean PARAMS_DEFAULT_SHOW_SEX_AND_AGE = true;
    private static final boolean PARAMS_DEFAULT_SHOW_VIP_STATUS = true;

    private View vip;
    private TextView name;
    private TextView sexAge;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Without attributes the truncated layout is used, which matches the attribute default.
        TruncateMode truncateMode = TruncateMode.TRUNCATED;
        if (attrs != null) {
            // Indices 0 to 5 map to name color, sex/age color, name mode, show sex/age, show VIP
            // and truncate mode. A missing entry falls back to the same default as the attrs ==
            // null branch, and the array is recycled once it has been read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView);
            int nameModeRes = a.getInteger(2, NameMode.NICKNAME.mode);
            nameMode = NameMode.fromAttr(nameModeRes);

            int truncateModeRes = a.getInteger(5, TruncateMode.TRUNCATED.mode);
            truncateMode = TruncateMode.fromAttr(truncateModeRes);

            colorName = a.getColor(0, PARAMS_DEFAULT_COLOR_NAME);
            colorSexAndAge = a.getColor(1, PARAMS_DEFAULT_COLOR_SEX_AND_AGE);

            showSexAndAge = a.getBoolean(3, PARAMS_DEFAULT_SHOW_SEX_AND_AGE);
            showVipStatus = a.getBoolean(4, PARAMS_DEFAULT_SHOW_VIP_STATUS);

            a.recycle();
        } else {
            nameMode = PARAMS_DEFAULT_NAME_MODE;
            colorName = PARAMS_DEFAULT_COLOR_NAME;
            colorSexAndAge = PARAMS_DEFAULT_COLOR_SEX_AND_AGE;
            showSexAndAge = PARAMS_DEFAULT_SHOW_SEX_AND_AGE;
            showVipStatus = PARAMS_DEFAULT_SHOW_VIP_STATUS;
        }

        int layoutId;
        switch (truncateMode) {
            case NOT_TRUNCATED:
                layoutId = R.layout.not_truncated_view_user_info;
                break;
            case TRUNCATED:
            default:
                layoutId = R.layout.view_user_info;
                break;
        }
        // Inflating with this as root attaches the layout directly under this FrameLayout.
        View vItemView = LayoutInflater.from(context).inflate(layoutId, this);

        name = (TextView) vItemView.findViewById(R.id.name);
        sexAge = (TextView) vItemView.findViewById(R.id.sex_age);
        vip = vItemView.findViewById(R.id.vip);
    }

    /**
     * Sets UserInfo to the underlying views of this layout
     *
     * @param user {@link UserInfo}
     */
    public void setUser(UserInfo user) {
        // In REAL_NAME mode, name "Ann" with surname "Lee" gives "Ann Lee"; an empty surname
        // leaves "Ann" with no trailing space.
        String fullName;
        switch (nameMode) {
            case REAL_NAME:
                fullName = user.getName();
                if (user.getSurname().length() > 0) {
                    fullName += " " + user.getSurname();
                }
                break;
            case NICKNAME:
            default:
                fullName = user.getNick();
        }

        // The name passes through MessageBuilder with the SMILES build type before it is shown.
        name.setText(MessageBuilder.build(getContext(), fullName, IRichTextInteractor.BuildType.SMILES));
        UsersRepository userStorage = Components.getUserStorageComponent();

        // Color order: a nonzero configured color, or no storage component, applies colorName as
        // is; otherwise a known user id gets the relation color from the current user; otherwise a
        // fixed fallback color is used.
        if (colorName != 0 || userStorage == null) {
            name.setTextColor(colorName);
        } else if (user.getUserId() != null) {
            name.setTextColor(userStorage.getCurrentUser().getColorOfRelation(user.getUserId(), name.getContext()));
        } else {
            name.setTextColor(0xFF5E5E5E);
        }

        // Hidden rows use GONE so they take no layout space; the VIP marker shows only when the
        // flag is set and the user is VIP.
        if (showSexAndAge) {
            sexAge.setVisibility(View.VISIBLE);
            sexAge.setText(StringUtils.getSexAgePair(user));
            sexAge.setTextColor(colorSexAndAge);
        } else {
            sexAge.setVisibility(View.GONE);
        }

        if (showVipStatus) {
            vip.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        } else {
            vip.setVisibility(View.GONE);
        }
    }
}
