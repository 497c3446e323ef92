/*
 * Screen shown after a stream ends, in one of two modes chosen by the launching intent. The start
 * overload with a user id and list presenter id opens the viewer mode, which shows the host with
 * chat actions and, when a presenter id is given, a button that jumps to a random live stream. The
 * overload with counts opens the own-stream mode, which shows the current user with the stream's
 * viewer and emotion totals. onCreate resolves the user, then loads the avatar, badge and nick
 * text and toggles the views for the mode. Clicks on close, avatar and random-stream buttons are
 * handled in onClick.
 */
package drug.vokrug.activity.material.video;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.video.views.StreamActionsView;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.badges.BadgeView;
import drug.vokrug.app.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.drawable.ColorUtils;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import org.jetbrains.annotations.Nullable;

public class PostStreamingActivity extends UpdateableActivity implements View.OnClickListener {

    /**
     * Marker returned by getLongExtra when no user id was passed; it means the current user's own
     * stream ended.
     */
    private static final long UNDEFINED_USER = -1;
    private static final String VIEWERS_COUNT = "viewers_count";
    private static final String EMOTIONS_COUNT = "emotions_count";

    private ImageView image;
    private TextView nickTextView;
    private BadgeView badgeView;
    private boolean isCurrentUser;
    @Nullable
    private UserInfo user;
    private int viewersCount;
    private int emotionsCount;
    private StreamActionsView streamActionsView;
    private static final String USER_ID = "userId";
    private static final String PRESENTER_ID = "presenterId";

    /**
     * Viewer-mode launch; a negative listPresenterId hides the random-stream button.
     */
    public static void start(Context context, long userId, long listPresenterId) {
        Intent intent = new Intent(context, PostStreamingActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(PRESENTER_ID, listPresenterId);
        context.startActivity(intent);
    }

    /**
     * Own-stream launch; no user id is put in the intent, which makes onCreate pick the current
     * user.
     */
    public static void start(Context context, int viewersCount, int emotionsCount) {
        Intent intent = new Intent(context, PostStreamingActivity.class);
        intent.putExtra(VIEWERS_COUNT, viewersCount);
        intent.putExtra(EMOTIONS_COUNT, emotionsCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.post_streaming_activity);

        image = findViewById(R.id.post_stream_user_avatar);
        image.setOnClickListener(this);
        badgeView = findViewById(R.id.badge);
        nickTextView = findViewById(R.id.nick);
        View close = findViewById(R.id.close);
        close.setOnClickListener(this);
        streamActionsView = findViewById(R.id.stream_actions_view);
        streamActionsView.setRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat with the host; does nothing if the user could not be resolved.
                if (user != null) {
                    ProfileActivity.startChat(PostStreamingActivity.this, user.getUserId(), false, "PostStreaming");
                }
            }
        });

        // The status bar is made translucent, so the close button is given an 8 dp margin plus the
        // status bar offset to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int m = Utils.dp(8, this);
            Utils.setMarginsWithStatusOffset(this, close, m, m, m, m);
        }

        Intent intent = getIntent();
        long userId = intent.getLongExtra(USER_ID, UNDEFINED_USER);
        // Viewer mode looks the host up by id; otherwise the counts are read, defaulting to 0 when
        // absent.
        if (userId != UNDEFINED_USER) {
            user = Components.getUserStorageComponent().getUser(userId);
        } else {
            isCurrentUser = true;
            user = Components.getCurrentUser();
            viewersCount = intent.getIntExtra(VIEWERS_COUNT, 0);
            emotionsCount = intent.getIntExtra(EMOTIONS_COUNT, 0);
        }
        loadImage();
        initBadgeView();
        setTexts();

        // Chat actions appear only for someone else's stream; the stream totals appear only for
        // one's own.
        streamActionsView.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);

        findViewById(R.id.streaming_info).setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
        View randomStream = findViewById(R.id.random_stream);
        if (!isCurrentUser && showRandomStreamButton()) {
            randomStream.setVisibility(View.VISIBLE);
            randomStream.setOnClickListener(this);
        } else {
            randomStream.setVisibility(View.GONE);
        }
        if (!isCurrentUser) {
            // Own-stream mode skips the actions view and fills the counters instead.
            streamActionsView.setUser(user);
        } else {
            fillStreamInfo();
        }
    }

    /**
     * True only when a non-negative list presenter id was passed at launch.
     */
    private boolean showRandomStreamButton() {
        return getIntent().getLongExtra(PRESENTER_ID, -1) >= 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on each start so the badge reflects user data that changed while the screen
        // was stopped.
        initBadgeView();
    }

    private void fillStreamInfo() {
        TextView viewerTV = findViewById(R.id.viewers_counter);
        viewerTV.setText(String.valueOf(viewersCount));
        TextView emotionsTV = findViewById(R.id.emotions_count);
        emotionsTV.setText(String.valueOf(emotionsCount));
    }

    /**
     * Event-bus handler: when an update concerns the shown host, the actions view is refreshed
     * with the same user object.
     */
    @Subscribe
    public void handleUserInfoProfile(UserInfoEvent event) {
        if (!isCurrentUser && user != null && event.intersect(user.getId())) {
            streamActionsView.setUser(user);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.post_stream_user_avatar:
                if (user != null) {
                    ProfileActivity.startProfile(this, user.getUserId(), "PostStreaming");
                }
                break;
            // Looks up the stream list presenter by id and opens a random active stream from it.
            // The screen finishes even when no presenter or stream is found.
            case R.id.random_stream:
                long listPresenterId = getIntent().getLongExtra(PRESENTER_ID, -1);
                DVApplication app = DVApplication.from(this);
                StreamListPresenter presenter = (StreamListPresenter) app.getPresenterManager().getPresenterById(listPresenterId);
                if (presenter != null) {
                    VideoStream videoStream = presenter.getRandomActiveStream();
                    if (videoStream != null) {
                        StreamViewerActivity.start(this, videoStream, listPresenterId);
                    }
                }
                finish();
                break;
        }
    }

    /**
     * Loads the big profile photo when the user has one; a photo id of 0 gets a nick-derived
     * background color and a sex-specific placeholder.
     */
    private void loadImage() {
        if (user != null) {
            if (user.getPhotoId() != 0) {
                AvatarStorage avatarStorage = AvatarStorage.getInstance();
                ResourceRef imageRef = avatarStorage.createSmallOrProfileAvaRef(user.getId(), AvatarDescription.bigPhotoType, user.getPhotoId());
                avatarStorage.getImageLoader().load(imageRef, image, 0);
            } else {
                image.setBackgroundColor(ColorUtils.getColorByNick(user.getNick()));
                try {
                    image.setImageResource(user.isMale() ? R.drawable.ic_empty_male : R.drawable.ic_empty_female);
                } catch (OutOfMemoryError e) {
                    CrashCollector.logException(e);
                }
            }
        }
    }

    /**
     * With no user the badge keeps its space but is invisible. A user whose badge id is 0 gets it
     * removed from layout.
     */
    private void initBadgeView() {
        badgeView.setVisibility(user != null ? View.VISIBLE : View.INVISIBLE);
        if (user != null) {
            badgeView.init(user, this, false);
            if (user.getBadgeId() == 0) {
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds "nick sex-age", with smileys rendered in the nick only; with no user the text is left
     * unchanged.
     */
    private void setTexts() {
        if (user != null) {
            SpannableStringBuilder nickText = new SpannableStringBuilder();
            nickText.append(MessageBuilder.build(this, user.getNick(), MessageBuilder.BuildType.SMILES));
            nickText.append(" ");
            nickText.append(MessageBuilder.build(this, user.getSexAgePair(), MessageBuilder.BuildType.NOTHING));
            nickTextView.setText(nickText);
        }
    }
}
