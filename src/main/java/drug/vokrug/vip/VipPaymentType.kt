/*
 * Lists VIP payment channels; @Keep stops code shrinking from renaming the constants.
 */
package drug.vokrug.vip

import androidx.annotation.Keep

@Keep
enum class VipPaymentType {
    GOOGLE_PLAY, YANDEX_KASSA, HUAWEI, COINS
}
