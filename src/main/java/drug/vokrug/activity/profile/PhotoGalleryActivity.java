/*
 * Shows the photo messages of one chat in a pager, opening at a chosen photo. start passes the
 * chat id and starting photo id as extras; onCreate loads the chat's photo messages into photos,
 * which both the pager adapter and the subtitle read, then sets the title from the chat and the
 * subtitle from the shown photo's time. Each page is a PhotoFragment that loads its image by photo
 * id and toggles the action bar on tap. The chat id and page index are saved with instance state
 * and restored from it.
 */
package drug.vokrug.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryActivity extends UpdateableActivity {

	ViewPager pager;

	/**
	 * Photo messages of the chat, in chat order, that have a photo id; array indexes match pager
	 * positions.
	 */
	PhotoMessage[] photos;
	private long chatId;

	public static void start(Activity parent, long initialPhotoId, long chatId) {
		Intent intent = new Intent(parent, PhotoGalleryActivity.class);
		intent.putExtra("chatId", chatId);
		intent.putExtra("start id", initialPhotoId);
		parent.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903077);
		Views.a(this);

		Intent intent = getIntent();
		chatId = intent.getLongExtra("chatId", 0);
		Chat chat = MessageStorageComponent.get().getChat(chatId);

		// Must run before the adapter is set and before the starting page is looked up, since both
		// read photos.
		loadPhotos(chat);
		final long initialPhotoId = intent.getLongExtra("start id", 0);
		pager.setPageMargin(getResources().getDimensionPixelSize(2131230798));
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// loadPhotos drops messages whose photo id is null, so each page has an id to
				// pass.
				return PhotoFragment.newInstance(photos[position].getPhotoId());
			}
			@Override
			public int getCount() {
				return photos.length;
			}
		});
		// Scans for the page holding the requested photo; if no photo matches, no page change is
		// requested.
		int index = 0;
		for (PhotoMessage photo : photos) {
			if (photo.getPhotoId().equals(initialPhotoId)) {
				pager.a(index, false);
				break;
			}
			index++;
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(buildTitle(chat));
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		// Set once here for the opening page, then again by the listener on every page change.
		updateSubtitle();
		pager.setOnPageChangeListener(new OptionalPageChangeListener() {
			@Override
			public void a(int position) {
				super.a(position);
				updateSubtitle();
			}
		});
	}

	final void updateSubtitle() {
		// Requires photos to be non-empty; the current item indexes straight into it.
		PhotoMessage photo = photos[pager.getCurrentItem()];
		getSupportActionBar().setSubtitle(StringUtils.formatTime(photo.getTime(), true));
	}

	private void loadPhotos(Chat chat) {
		List<PhotoMessage> messages = new ArrayList<PhotoMessage>();
		for (Message message : chat.getMessages()) {
			// Keeps only photo messages that have a photo id: a text message, a photo with id 7
			// and a photo with a null id yield just the one with id 7.
			if (message instanceof PhotoMessage && ((PhotoMessage) message).getPhotoId() != null) {
				messages.add((PhotoMessage) message);
			}
		}
		photos = messages.toArray(new PhotoMessage[messages.size()]);
	}

	private CharSequence buildTitle(Chat chat) {
		CharSequence title;
		// A dialog is titled with the recipient's nick, with smiles, followed by the formatted
		// user info, unprocessed; a dialog with no recipient gets an empty title; any other chat
		// uses its own title with smiles.
		if (chat.isDialog()) {
			Long recipient = chat.getRecipientId();
			if (recipient == null) {
				title = "";
			} else {
				UserInfo userInfo = UserStorageComponent.get().getUser(recipient);
				title = MessageBuilder.build(this,
						new String[]{userInfo.getNick(), StringUtils.formatUserInfo(userInfo)},
						new MessageBuilder.BuildType[]{MessageBuilder.BuildType.SMILES, MessageBuilder.BuildType.NOTHING});
			}
		} else {
			title = MessageBuilder.build(this, chat.getTitle(), MessageBuilder.BuildType.SMILES);
		}
		return title;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Home works as back and closes the gallery.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The chat id is saved so that the restore step can rebuild photos.
		outState.putLong("chatId", chatId);
		outState.putInt("page index", pager.getCurrentItem());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		chatId = savedInstanceState.getLong("chatId");
		// Rebuilds photos from the saved chat id, then moves the pager back to the saved page.
		loadPhotos(MessageStorageComponent.get().getChat(chatId));
		int index = savedInstanceState.getInt("page index");
		pager.setCurrentItem(index);
	}

	/**
	 * One pager page. It loads its photo by id, shows the loader until the bitmap arrives, and
	 * shows or hides the host's action bar on taps and on zoom or pan.
	 */
	public static class PhotoFragment extends Fragment {

		LoaderView loader;
		ImageView photoView;

		PhotoViewAttacher attacher;
		private long photoId;
		private OptionalCallback callback;
		ActionBar actionBar;

		public static Fragment newInstance(long photoId) {
			Fragment fragment = new PhotoFragment();

			Bundle args = new Bundle();
			// The photo id travels in the arguments, so a recreated fragment can reload the same
			// image.
			args.putLong("photo id", photoId);
			fragment.setArguments(args);

			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(2130903148, container, false);
			Views.a(this, view);
			attacher = new PhotoViewAttacher(photoView);

			photoId = getArguments().getLong("photo id");
			// onLoading shows the loader and returns no placeholder bitmap; onLoaded sets the
			// bitmap and hides the loader.
			callback = new OptionalCallback() {
				@Override
				public void onLoaded(Bitmap resultBitmap, ResourceRef resource, boolean fromCache) {
					photoView.setImageBitmap(resultBitmap);
					attacher.i();
					loader.hide();
				}

				@Override
				public Bitmap onLoading(ResourceRef resource) {
					loader.show();
					return null;
				}
			};
			// The image is requested only when there is a current user; otherwise the view stays
			// empty.
			if (UserInfoStorage.getCurrentUser2() != null) {
				MessageStorageComponent.get().getPhotoMessageImageLoader().load(new ResourceRef(PhotoMessage.RESOURCE_TYPE, photoId), callback);
			}

			// The cast requires the host activity to be a PhotoGalleryActivity.
			actionBar = ((PhotoGalleryActivity) getActivity()).getSupportActionBar();
			attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
				@Override
				public void onViewTap(View view, float x, float y) {
					// A tap shows the action bar if it is hidden and hides it if it is shown.
					if (actionBar.isShowing()) {
						actionBar.hide();
					} else {
						actionBar.show();
					}
				}
			});
			attacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
				@Override
				public void onMatrixChanged(RectF rectF) {
					// Any zoom or pan of the photo hides the action bar.
					actionBar.hide();
				}
			});
			return view;
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			attacher.a();
		}
	}
}
