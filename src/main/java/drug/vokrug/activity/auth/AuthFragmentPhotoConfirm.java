/*
 * Auth-flow screen that previews a photo passed in the uri argument and lets the user accept it,
 * cancel, or switch to the camera. Picasso loads the image while the auth activity's loader runs,
 * and a successful load stops the loader. A missing argument or a load error goes through
 * finishWithError. Accepting uploads the photo and, on completion, marks the profile-photo
 * onboarding step finished. Cancel and camera pop the screen, and camera and errors also send a
 * result to the target fragment.
 */
package drug.vokrug.activity.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import drug.vokrug.R;
import drug.vokrug.activity.profile.photos.AlbumPhotoUploader;
import drug.vokrug.auth.domain.OnboardingStep;

public class AuthFragmentPhotoConfirm extends AuthFragment implements View.OnClickListener {
    public static final String URI = "uri";
    public static final String SHOW_CAMERA = "showCamera";

    /**
     * Read from the arguments in onCreateView and later passed to the upload in onClick.
     */
    private Uri contentUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments, or a missing URI, pop the screen and return no view at all.
        if (args == null) {
            finishWithError();
            return null;
        }

        contentUri = args.getParcelable(URI);
        if (contentUri == null) {
            finishWithError();
            return null;
        }

        View root = inflater.inflate(R.layout.fragment_auth_photo_confirm, container, false);

        final ImageView loader = root.findViewById(gs.kama.auth.R.id.loader);
        getAuthActivity().createLoader(loader);

        ImageView image = root.findViewById(R.id.image);

        // Builds a new Picasso instance each time the view is created, instead of using the shared
        // singleton.
        Picasso picasso = new Picasso.Builder(getActivity()).build();
        picasso.load(contentUri).fit().centerInside().into(image, new Callback() {
            @Override
            public void onSuccess() {
                // The activity is looked up again because the image callback can arrive after the
                // fragment has been detached.
                AuthActivity activity = getAuthActivity();
                if (activity != null) {
                    activity.cancelLoader(loader);
                }
            }

            @Override
            public void onError() {
                finishWithError();
            }
        });

        root.findViewById(R.id.cancel).setOnClickListener(this);
        root.findViewById(R.id.ok).setOnClickListener(this);
        View camera = root.findViewById(R.id.camera);
        camera.setOnClickListener(this);
        // The camera button is hidden unless the caller passed SHOW_CAMERA as true, and it
        // defaults to false.
        if (!args.getBoolean(SHOW_CAMERA, false)) {
            camera.setVisibility(View.GONE);
        }

        return root;
    }

    /**
     * Pops this screen and sends the target fragment request code 3 with RESULT_OK and no data.
     * The camera button sends the same request code with result -2, so the target tells the two
     * apart by result code. Nothing happens once the activity is gone.
     */
    private void finishWithError() {
        AuthActivity activity = getAuthActivity();
        if (activity != null) {
            activity.onBackPressed();
            Fragment target = getTargetFragment();
            target.onActivityResult(3, Activity.RESULT_OK, null);
        }
    }

    /**
     * The auth activity reads the action bar through this state; it carries this screen's title,
     * visibility and back flag.
     */
    @Override
    public com.lannetia.auth.presentation.AuthActionBarState getActionBarState() {
        com.lannetia.auth.presentation.AuthActionBarState state = super.getActionBarState();
        return new com.lannetia.auth.presentation.AuthActionBarState(abTitle(), state.getAbButtonTitle(), state.getShowBackButton(),
                backPossible(), state.getBackIcon(), abVisible(), state.getActionBarColorAttr(), state.getActionBarElevation(),
                state.getProgress(), state.getContentColor(), state.getSupportActionEnabled());
    }

    public String abTitle() {
        return null;
    }

    public boolean abVisible() {
        return false;
    }

    public boolean backPossible() {
        return true;
    }

    public int statusBarColor(Context context) {
        return Color.BLACK;
    }

    @Override
    public void onClick(View v) {
        AuthActivity activity = getAuthActivity();
        switch(v.getId()) {
            case R.id.cancel:
                activity.onBackPressed();
                break;
            case R.id.camera:
                activity.onBackPressed();
                Fragment target = getTargetFragment();
                target.onActivityResult(3, -2, null);
                break;
            case R.id.ok:
                // The upload gets a completion action that marks SETUP_PROFILE_PHOTO finished.
                // Unlike cancel and camera, this branch does not pop the screen.
                AlbumPhotoUploader.upload(contentUri, getContext(), () -> drug.vokrug.dagger.Components.getOnboardingUseCases().setOnboardingStepFinished(drug.vokrug.onboarding.OnboardingStep.SETUP_PROFILE_PHOTO),null);
                break;
        }
    }
}
