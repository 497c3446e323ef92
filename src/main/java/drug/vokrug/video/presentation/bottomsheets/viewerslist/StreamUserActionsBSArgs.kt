package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.os.Parcel
import android.os.Parcelable
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSArgs
import drug.vokrug.video.domain.StreamUserRole

/**
 * Набор данных для работы модератора
 * @param userId - Id пользователя, над которым выполняются действия
 * @param targetUserRole - роль пользователя-жертвы действий
 * @param currentUserRole - Роль текущего пользователя
 * @param commentsAllowed - Разрешено ли писать пользователю в чате
 * @param maxModeratorsAssigned - Достигнуто ли максимальное количество модераторов
 * @param isOnline - Находится ли пользователь онлайн
 * @param userModerationEnabled - Включена ли модерация пользователей
 */
data class StreamUserActionsBSArgs(
    val userId: Long,
    val targetUserRole: StreamUserRole = StreamUserRole.VIEWER,
    val currentUserRole: StreamUserRole = StreamUserRole.VIEWER,
    val commentsAllowed: Boolean = true,
    val maxModeratorsAssigned: Boolean = false,
    val isOnline: Boolean = false,
    val userModerationEnabled: Boolean = false,
    val isMine: Boolean = false
) : BSArgs, Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel exactly. Each field is read back
     * positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        // Roles are stored by enum name. Renaming a constant makes valueOf throw for parcels
        // written under the old name.
        dest.writeString(targetUserRole.name)
        dest.writeString(currentUserRole.name)
        // Booleans are stored as 1/0 ints and read back as != 0.
        dest.writeInt(if (commentsAllowed) 1 else 0)
        dest.writeInt(if (maxModeratorsAssigned) 1 else 0)
        dest.writeInt(if (isOnline) 1 else 0)
        dest.writeInt(if (userModerationEnabled) 1 else 0)
        dest.writeInt(if (isMine) 1 else 0)
    }

    class Creator : Parcelable.Creator<StreamUserActionsBSArgs> {

        override fun createFromParcel(parcel: Parcel): StreamUserActionsBSArgs {
            return StreamUserActionsBSArgs(
                parcel.readLong(),
                StreamUserRole.valueOf(parcel.readString()!!),
                StreamUserRole.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StreamUserActionsBSArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamUserActionsBSArgs> = Creator()
    }
}
