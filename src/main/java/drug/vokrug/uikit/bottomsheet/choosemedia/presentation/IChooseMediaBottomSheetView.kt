package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import androidx.annotation.DrawableRes
import drug.vokrug.clean.base.presentation.CleanView

/**
 * Host of the media picker bottom sheet. The show* methods switch the visible screen, and each
 * select list carries the current selection so the new screen can highlight it. setSelectedItems
 * and setResult both accept null.
 */
interface IChooseMediaBottomSheetView : CleanView {
    /**
     * Перейти на экран с выбором Uri из списка доступных
     *
     * @param select список выбранных Uri (подсветка в списке, если текущий экран список содержит эту Uri)
     */
    fun showScreenRoot(select: List<Uri>)

    /**
     * Перейти на экран с просмотром ручного выбора Uri
     *
     * @param title заголовок экрана просмотра
     * @param items список Uri изображений
     * @param currentItem Uri открываемого элемента
     * @param select выбранный элемент (подсветка в списке, если текущий экран список содержит эту Uri)
     */
    fun showScreenViewer(title: String, items: List<Uri>, currentItem: Uri, select: List<Uri>)

    /**
     * Перейти на экран с выбором альбома
     */
    fun showScreenAlbums()

    /**
     * Перейти на экран с выбором изображения из списка доступных
     *
     * @param id уникальный идентификатор альбома
     * @param name название альбома
     * @param select выбранный элемент (подсветка в списке, если текущий экран список содержит эту Uri)
     */
    fun showScreenAlbum(id: Int, name: String, select: List<Uri>)

    /**
     * Closes the bottom sheet.
     */
    fun finish()

    /**
     * Установить значение заголовка в высплывающий фрагмент
     *
     * @param value строковое значение заголовка
     */
    fun setTitle(value: String)

    /**
     * Установить значение подзаголовка в высплывающий фрагмент
     *
     * @param value строковое значение подзаголовка
     */
    fun setSubtitle(value: String)

    /**
     * Установить значение счетчика выбранных фотографий
     *
     * @param value целочисленное значение
     */
    fun setSelectCounter(value: Int)

    /**
     * Заменить текущий список выбранных элементов в высплывающем фрагменте
     *
     * @param data список Uri файлов
     */
    fun setSelectedItems(data: List<Uri>?)

    /**
     * Задать результат выбора
     *
     * @param result список Uri файлов
     */
    fun setResult(result: List<Uri>?)

    /**
     * Отобразить кнопку "Подтвердить"
     */
    fun showConfirmButton()

    /**
     * Скрыть кнопку "Подтвердить"
     */
    fun hideConfirmButton()

    /**
     * Отобразить кнопку переключения на список альбомов или на стрелку "назад"
     */
    fun showNavigateButton()

    /**
     * Скрыть кнопку переключения на список альбомов или на стрелку "назад"
     */
    fun hideNavigateButton()

    /**
     * Установить изображение для кнопки переключения на список альбомов или на стрелку "назад"
     *
     * @param resId идентификатор ресурса drawable
     */
    fun setNavigateButtonIcon(@DrawableRes resId: Int)

    /**
     * Актуализировать скролл в текущем фрагменте
     */
    fun actualizeScroll()

    /**
     * Переключиться на фрагмент указанного экрана
     *
     * @param screen конкретизированное значение фрагмента
     */
    fun subscribeToScreen(screen: Screen)

    companion object {
        // Duration of fragment switch animations, in milliseconds as Android animations take it.
        const val FRAGMENT_ANIMATION_DURATION = 200L
    }

    /**
     * Типы фрагментов; используются для идентификации в стэке
     *
     * @param tag тег фрагмента
     * root - экран выбора файла
     * viewer - экран просмотра 1 файла
     * albums - экран выбора папки
     * album - экран просмотра файлов одной папки
     */
    enum class Screen(val tag: String) {
        /**
         * Tags identify fragments in the stack, so each must stay distinct.
         */
        ROOT("root"), VIEWER("viewer"), ALBUMS("albums"), ALBUM("album")
    }
}
