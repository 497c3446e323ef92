package drug.vokrug.video.domain

import yl.h

interface IStreamOnboardingUseCases {

    /**
     * markAsShow and checkIsShown must get the same descriptionKey to match.
     */
    fun markAsShow(descriptionKey: String)

    fun checkIsShown(descriptionKey: String): Boolean

    fun getTipsFlow(): h<List<String>>
}
