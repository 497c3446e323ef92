/*
 * Shows one user's photo full screen with pinch zoom, a toggleable action bar and per-user
 * actions. onCreate looks up the user, shows the cached big photo and asks AvatarStorage to load
 * it, and the loaded image arrives through onTaskComplete. A current user with Facebook-generated
 * credentials and no photo gets the Facebook picture instead. The options menu exists only for
 * other users' photos; its items send presents, votes, moderation or complaint commands for userId
 * and log a statistics action. Taps toggle the bar, while zooming and the back key hide it.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import android.view.Menu;
import android.view.MenuItem;

import drug.vokrug.IRichTextInteractor.BuildType;
import drug.vokrug.R;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.CallbackRefType;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.system.command.ComplaintPhotoCommand;
import drug.vokrug.utils.CurrentUserUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;
import uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener;

public class BigPhotoActivity extends UpdateableActivity implements Callback {

	private ImageView photoView;
	private PhotoViewAttacher photoViewAttacher;
	
	private UserInfo userInfo;
	
	/**
	 * Id of the user whose photo is shown, read from the "userId" extra that open() puts; every
	 * menu action and the own-photo checks use it.
	 */
	private Long userId;
	
	public static void open(Activity activity, Long userId) {
		Intent intent = new Intent(activity, BigPhotoActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Falls back to 1L when the extra is missing.
		userId = getIntent().getLongExtra("userId", 1L);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.big_photo_activity);
		getSupportActionBar().hide();
		
		photoView = (ImageView)findViewById(R.id.big_photo);
		photoViewAttacher = new PhotoViewAttacher(photoView);
		// A tap toggles the action bar, but showActionBar may still refuse to show it on the
		// user's own photo.
		photoViewAttacher.setOnViewTapListener(new OnViewTapListener() {
			public void onViewTap(View arg0, float arg1, float arg2) {
				if (getSupportActionBar().isShowing()) {
					hideActionBar();
				} else {
					showActionBar();
				}
			}
		});
		// Any zoom or pan reported by the attacher hides the bar, so it does not cover the photo
		// while it moves.
		photoViewAttacher.setOnMatrixChangeListener(new OnMatrixChangedListener() {
			public void onMatrixChanged(RectF arg0) {
				hideActionBar();
			}
		});
		
		AvatarStorage avatarStorage = AvatarStorage.getInstance();
		// Without avatar storage nothing is loaded, userInfo stays null and no title is set.
		if (avatarStorage != null) {
			userInfo = UserInfoStorage.getUser2(userId);
			if (userInfo instanceof CurrentUserInfo) {
				AuthCredentials credentials = ((CurrentUserInfo) userInfo).getAuthInfo();
				if (credentials instanceof FBGeneratedPasswordCredentials) {
					// A current user with Facebook-generated credentials and photo id 0 gets the
					// Facebook picture attached instead; the early return skips the cache lookup,
					// load and title below.
					if (userInfo.getPhotoId() == 0) {
						FBGeneratedPasswordCredentials fbGeneratedCredentails = (FBGeneratedPasswordCredentials)credentials;
						FaceBookLoginButton.attachPhotoView(this, photoView, photoViewAttacher,
								fbGeneratedCredentails);
						return;
					}
				}
			}
			// Shows what the cache holds for the big size at once, then requests a load whose
			// result replaces it in onTaskComplete; update() makes the attacher re-read the
			// drawable.
			Bitmap avatar = avatarStorage.getAvatarFromCache(userInfo.getPhotoId(), AvatarDescription.bigPhotoType);
			photoView.setImageBitmap(avatar);
			photoViewAttacher.update();
			avatarStorage.loadImage(AvatarDescription.bigPhotoType.getRef(userInfo.getPhotoId()), this, CallbackRefType.WEAK_REFERENCE);
			
			getSupportActionBar().setTitle(MessageBuilder.build(this, userInfo.getNick(), BuildType.SMILES));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = false;
		// Inflated only when the photo is not the current user's; a null userInfo also counts as
		// another user.
		if (!(userInfo instanceof CurrentUserInfo)) {
			result = true;
			this.getMenuInflater().inflate(R.menu.big_photo_activity, menu);
		}
		return result;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Moderators get block and delete but not complaint, everyone else only complaint; on the
		// user's own photo all three are hidden.
		boolean isCurrentUserPhoto = CurrentUserUtils.isModerator();

		MenuItem deleteMenu = menu.findItem(R.id.deletePhoto); // удалить
		MenuItem blockMenu = menu.findItem(R.id.blockPhoto); // заблокировать
		MenuItem complaintMenu = menu.findItem(R.id.complaint); // пожаловаться

		if (!isCurrentUserPhoto) {
			blockMenu.setVisible(false);
			deleteMenu.setVisible(false);
		} else {
			complaintMenu.setVisible(false);
		}

		if (UserInfoStorage.isCurrentUserLong(userId)) {
			blockMenu.setVisible(false);
			deleteMenu.setVisible(false);
			complaintMenu.setVisible(false);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = true;

		// The statistics label is "big photo." plus the action, e.g. "big photo.vote.up"; the
		// default branch returns early, so unknown items are not tracked.
		StringBuilder actionName = new StringBuilder("big photo.");
		switch (item.getItemId()) {
		case R.id.menu_present:
			UserActions.sendPresent(this, userId, "big photo", "big photo");
			actionName.append("present");
			break;
		case R.id.upvote:
			UserActions.sendVote(userId, true, this, "big photo");
			actionName.append("vote.up");
			break;
		case R.id.downvote:
			UserActions.sendVote(userId, false, this, "big photo");
			actionName.append("vote.down");
			break;
		case R.id.deletePhoto:
			UserActions.deletePhoto(userId, true, this);
			actionName.append("deletePhoto");
			break;
		case R.id.blockPhoto:
			UserActions.blockPhoto(userId, true, this);
			actionName.append("blockPhoto");
			break;
		case R.id.complaint:
			actionName.append("complaint");
			new ComplaintPhotoCommand(this.userId).send();
			break;
		case android.R.id.home:
		case R.id.back:
			actionName.append("back");
			this.finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		Statistics.trackAction("user.action", actionName.toString());

		return handled;
	}
	
	@Override
	public void onBackPressed() {
		// Back first hides a visible bar; only a press with the bar hidden leaves the activity.
		if (getSupportActionBar().isShowing()) {
			hideActionBar();
		} else {
			super.onBackPressed();
		}
	}
	
	final void showActionBar() {
		UserInfo myInfo = UserInfoStorage.getCurrentUser2();
		// Never shows the bar on the current user's own photo; a null current user is treated as
		// someone else.
		if (myInfo == null || !userId.equals(myInfo.getId())) {
			getSupportActionBar().show();
		}
	}
	
	final void hideActionBar() {
		getSupportActionBar().hide();
	}

	@Override
	public void onTaskComplete(Bitmap image, ResourceRef ref, boolean isFresh) {
		photoView.setImageBitmap(image);
		photoViewAttacher.update();
	}

	@Override
	public void beforeTaskStarted(ResourceRef ref) {
	}

	@Override
	public void onTaskFail(ResourceRef ref) {
	}

}
