package drug.vokrug.profile.presentation.streamgoals

import yl.h

interface IProfileStreamGoalsViewModel {
    fun getViewStateFlow(): h<*>
}
