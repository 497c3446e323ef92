/*
 * Maps cached gift rows to the domain StreamAvailableGift and back, storing enum values as numeric
 * codes and decoding those codes into enums on read.
 */
package drug.vokrug.video.data.local

import drug.vokrug.currency.DvCurrency
import drug.vokrug.user.UserVipLevel
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType

fun StreamAvailableGiftEntity.toStreamAvailableGift(): StreamAvailableGift {
    return StreamAvailableGift(
        id = giftId,
        price = price,
        currency = if (currency == DvCurrency.COIN_PURCHASED.code) {
            DvCurrency.COIN_PURCHASED
        } else if (currency == DvCurrency.DIAMOND.code) {
            DvCurrency.DIAMOND
        } else {
            DvCurrency.COIN_PURCHASED
        },
        hasAnimation = hasAnimation,
        animationId = animationId,
        badgeType = StreamGiftBadgeType.fromCode(badgeTypeId),
        salePrice = salePrice,
        saleFinishDate = saleFinishDate,
        vipLevel = UserVipLevel.parseFromCode(vipLevelId)
    )
}

fun StreamAvailableGift.toStreamAvailableGiftEntity(entityId: Long): StreamAvailableGiftEntity {
    return StreamAvailableGiftEntity(
        giftId = id,
        price = price,
        currency = currency.code,
        hasAnimation = hasAnimation,
        animationId = animationId,
        badgeTypeId = badgeType.code,
        salePrice = salePrice,
        saleFinishDate = saleFinishDate,
        id = entityId,
        vipLevelId = vipLevel.levelCode
    )
}
