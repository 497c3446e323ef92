/*
 * Sends command 74 with one pair: the given id and the photo id of the user stored under that same
 * id.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.UserInfoStorage;

public class ComplaintPhotoCommand extends Command {

    public ComplaintPhotoCommand(Long photoID){
        super(74);
        addParam(new Long[] {photoID, UserInfoStorage.getUser2(photoID).getPhotoId()});
    }
}
