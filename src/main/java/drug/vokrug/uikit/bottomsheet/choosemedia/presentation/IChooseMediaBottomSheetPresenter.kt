package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.Manifest
import android.net.Uri
import drug.vokrug.permissions.PermissionUtils
import drug.vokrug.permissions.PermissionsRequest
import java.util.Locale
import java.util.Stack
import io.reactivex.processors.BehaviorProcessor

interface IChooseMediaBottomSheetPresenter {
    val selectProcessor: BehaviorProcessor<*>
    /**
     * Screens in this stack are identified by Screen values.
     */
    val screenStack: Stack<IChooseMediaBottomSheetView.Screen>

    /**
     * Обработчик нажатия на кнопку камеры
     */
    fun onCameraTap()

    /**
     * Обработчик клика на кнопке списка альбомов
     */
    fun onAlbumsTap()

    /**
     * Обработчик клика на элементе списка
     *
     * @param id уникальный идентификатор альбома
     * @param name название альбома
     */
    fun onAlbumTap(id: Int, name: String)

    /**
     * Обработчик клика на элементе списка медиа-файлов
     *
     * @param uri Uri медиа фалйа
     */
    fun onMediaTap(uri: Uri)

    /**
     * Обработчик долгого нажатия на элементе списка медиа-файлов
     *
     * @param items список Uri всех файлов альбома
     * @param currentItem Uri текущего элемента
     * @param title заголовок для экрана просмотра файлов альбома
     */
    fun onMediaLongTap(items: List<Uri>, currentItem: Uri, title: String)

    /**
     * Обработчик клика на кнопке "Подтвердить"
     */
    fun onConfirmBtnTap()

    companion object {
        // Image reading, external storage writing and camera are asked for together in one
        // request.
        val permissions: List<String> = listOf(
            PermissionUtils.readImagesPermission,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // The title is uppercased with the device's default locale, so its casing follows the
        // current locale.
        val permissionsRequest: PermissionsRequest = PermissionsRequest(
            permissions,
            "!Доступ к фото закрыт".uppercase(Locale.getDefault()),
            "!Дай доступ"
        )

        // The permission result must be matched against this code.
        const val PERMISSIONS_REQUEST_CODE = 100
    }
}
