/*
 * Sends a photo-deletion request by photo id and applies the result to the current user's photo
 * data, whether it arrives as a reply or unsolicited.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components
import drug.vokrug.utils.DialogBuilder

class DeleteAlbumPhotoCommand : CommandListener {

    constructor() : super(176) {}

    constructor(photoId: Long) : this() {
        addParam(photoId)
    }

    public override fun parseAnswer(cid: Long, data: Array<Any>) {
        unexpectedCommandReceived(data)
    }

    override fun unexpectedCommandReceived(data: Array<Any>) {
        val result: Long = data[0] as Long
        val photoId: Long = data[1] as Long
        val userStorage = Components.getUserStorageComponent()
        if (userStorage == null) return
        val clientData = userStorage.getCurrentUser()
        if (clientData == null) return
        // Result 0 replaces the photo list when one is included; results 1 and 2 show a failure
        // toast and tell the photo storage the delete failed; other codes do nothing.
        when (result.toInt()) {
            0 -> if (data.size > 2) {
                clientData.setPhotosData(data[2] as Array<Long>)
            }
            1, 2 -> {
                DialogBuilder.showToastLong("photos_delete_failed")
                clientData.getPhotoStorage().deleteFailed(photoId)
            }
        }
    }
}
