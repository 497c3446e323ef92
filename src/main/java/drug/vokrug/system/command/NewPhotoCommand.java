/*
 * Sends one chunk of a profile photo upload and routes the server's replies to the uploader's
 * chunk listener and the profile screen's parse listener. The constructor adds three parameters in
 * a fixed order: the photo id or null, a Long array of the two coordinates with an optional count,
 * and the raw bytes. Direct answers with code 0 or 1 report an accepted chunk, and codes 6 or 8
 * report an unsupported file. Later unsolicited messages carry the final outcome for a photo id:
 * code 3 completes it in the user's photo storage, and 6 or 8 mark it failed.
 */
package drug.vokrug.system.command;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.image.IFileUploader;

import java.util.Arrays;

public class NewPhotoCommand extends CommandListener {
    private IFileUploader.IChunkCommandListener listener;
    private Long photoId;
    private MyProfileDataFragment.ICommandParsedListener iCommandParsedListener;

    /**
     * Registers the command code with no parameters and no callbacks; only the full constructor
     * sets the listeners that the answer handlers call.
     */
    public NewPhotoCommand() {
        super(174);
    }

    public NewPhotoCommand(int photoXId, int photoYId, byte[] fileInputStream, IFileUploader.IChunkCommandListener listener, Long photoId, Long photosCount, MyProfileDataFragment.ICommandParsedListener iCommandParsedListener) {
        super(174);
        this.listener = listener;
        this.photoId = photoId;
        this.iCommandParsedListener = iCommandParsedListener;
        // A negative photoId goes out as a null first parameter, so -1 is sent as null while 42 is
        // sent as 42.
        if(photoId < 0) {
            addParam((Long)null);
        } else {
            addParam(photoId);
        }
        // With photosCount present the array is [x, y, count], otherwise just [x, y].
        if (photosCount != null) {
            addParam(new Long[]{(long) photoXId, (long) photoYId, photosCount});
        } else {
            addParam(new Long[]{(long) photoXId, (long) photoYId});
        }
        addParam(fileInputStream);
    }

    @Override
    public void parseAnswer(long id, Object[] result) {
        Arrays.toString(result);

        if(Components.getCurrentUser() == null) {
            return;
        }

        int code = ((Long) result[1]).intValue();

        switch (code) {
	        case 0:
            case 1:
                // The profile listener receives the raw result before the uploader's success
                // callback runs; codes other than 0, 1, 6 and 8 fall through with no callback at
                // all.
                iCommandParsedListener.onSuccessUploadChunk(result);
                listener.onChunkSendSuccessfully();
                break;
            case 6:
            case 8:
                listener.onUnsupportedFile();
                break;
        }
    }

    @Override
    public void timeout() {
        listener.onUploadError();
    }

    @Override
    public void unexpectedCommandReceived(Object[] result) {
        Arrays.toString(result);

        long photoId = (Long)result[0];
        int code = ((Long) result[1]).intValue();

        CurrentUserInfo currentUser = Components.getCurrentUser();
        if(currentUser == null) {
            return;
        }
        // Code 3 marks the photo uploaded and, when a third element is present, replaces the
        // user's photo data with that Long array; any other code is ignored.
        switch(code) {
		case 3:
                currentUser.getPhotoStorage().onPhotoUploaded(photoId);
                if (result.length > 2) {
                    currentUser.setPhotosData((Long[]) result[2]);
                }
                break;

            case 6:
            case 8:
                DialogBuilder.showToastLong("photos_upload_failed");
                currentUser.getPhotoStorage().onPhotoUploadFailed(photoId);
                break;
        }
    }
}
