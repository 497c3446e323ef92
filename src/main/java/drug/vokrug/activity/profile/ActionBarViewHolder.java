package drug.vokrug.activity.profile;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.dagger.Components;
import drug.vokrug.databinding.AbProfileBinding;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.user.User;
import drug.vokrug.common.domain.UserUseCasesKt;


/**
 * The custom action bar of the profile screens (ab_profile): the user's avatar, name and status,
 * and the counter of selected chat messages. The ratio (0..1) is how far the bar has taken over
 * from the profile header: at 0 the avatar and name are hidden behind the header, at 1 they show
 * in full. In split mode the header is beside the chat, so the bar starts at full ratio.
 */
public class ActionBarViewHolder {
    private final AbProfileBinding binding;
    private float ratio;

    public ActionBarViewHolder(AppCompatActivity activity, boolean splitMode) {
        binding = AbProfileBinding.inflate(activity.getLayoutInflater());
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(binding.getRoot());
        }
        // Back goes through the dispatcher, so back callbacks registered with the activity handle
        // it first.
        binding.abBack.setOnClickListener(v -> activity.getOnBackPressedDispatcher().onBackPressed());
        // The counter stays hidden until showSelectedCount asks for it.
        binding.selectionCounter.setVisibility(View.GONE);
        // Sets the alpha for the mode before the first scroll: full in split mode, hidden
        // otherwise.
        setNewRatio(splitMode ? 1f : 0f);
    }

    /** Keeps the status line readable over the header photo. */
    public void addSubtitleShadow() {
        // Radius 2px, offset 1px right and down, black at 0x80 alpha (128 of 255, about half).
        binding.abProfileSubtitle.setShadowLayer(2f, 1f, 1f, Color.argb(0x80, 0, 0, 0));
    }

    public void setClickListeners(View.OnClickListener listener) {
        binding.abProfileCustomView.setOnClickListener(listener);
        binding.abProfileAva.setOnClickListener(listener);
        binding.subtitleArea.setOnClickListener(listener);
    }

    public void removeClickListeners() {
        binding.abProfileCustomView.setOnClickListener(null);
        binding.abProfileAva.setOnClickListener(null);
        binding.subtitleArea.setOnClickListener(null);
    }

    public void setNewRatio(float ratio) {
        // Clamped, so overscroll passes no alpha outside 0..1: 1.3 gives 1, and -0.2 gives 0.
        this.ratio = Math.max(0f, Math.min(1f, ratio));
        binding.abContentGroup.setAlpha(this.ratio);
        binding.abProfileAva.setAlpha(this.ratio);
        binding.abUserInfo.setAlpha(this.ratio);
    }

    public float getRatio() {
        return ratio;
    }

    public void setSelectedCount(int count) {
        binding.selectionCounter.setText(String.valueOf(count));
    }

    /** While messages are selected the counter stands in place of the name and status. */
    public void showSelectedCount(boolean show) {
        // A count of "0" counts as no selection, so a zero never replaces the name. This relies on
        // the text that setSelectedCount wrote.
        boolean hasCount = show && !"0".contentEquals(binding.selectionCounter.getText());
        binding.selectionCounter.setVisibility(hasCount ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space of the name and status, so the bar does not
        // reflow when the counter appears.
        binding.abUserInfo.setVisibility(hasCount ? View.INVISIBLE : View.VISIBLE);
        binding.subtitleArea.setVisibility(hasCount ? View.INVISIBLE : View.VISIBLE);
    }

    /** Marks the avatar while the chat offers to raise a message to the top. */
    public void setMessageToTopEnabled(boolean enabled) {
        binding.abProfileAva.setActivated(enabled);
    }

    public void update(UserInfo userInfo) {
        // A null info leaves the bar showing what it had.
        if (userInfo == null) return;
        User user = UserUseCasesKt.toSharedUser(userInfo);
        // Either may be null while the component graph is not ready. They are passed on as they
        // are.
        IUserUseCases userUseCases = Components.getIUserUseCasesNullable();
        IRichTextInteractor richTextInteractor = Components.getRichTetInteractorNullable();
        binding.abUserInfo.setUser(user, richTextInteractor, userUseCases, "", "");
        binding.abProfileSubtitle.setText(userInfo.getOnlineStatusString());
        ImageHelperKt.showSmallUserAva(binding.abProfileAva, user, ShapeProvider.CIRCLE, false);
    }
}
