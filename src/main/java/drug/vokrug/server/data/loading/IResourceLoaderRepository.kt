/*
 * Declares how a resource is fetched by id and type as a Flowable stream of FileInfo progress
 * updates, and how a folder is cleaned.
 */
package drug.vokrug.server.data.loading

import drug.vokrug.storage.PersistentStorage
import java.io.File
import io.reactivex.Flowable

interface IResourceLoaderRepository {

    fun cleanFolder(path: File)

    fun getFile(id: Long, persistentStorage: PersistentStorage, resType: String, fileExtension: FileExtension): Flowable<FileInfo>
}
