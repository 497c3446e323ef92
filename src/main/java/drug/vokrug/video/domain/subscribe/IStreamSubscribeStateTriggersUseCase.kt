package drug.vokrug.video.domain.subscribe

import yl.h

interface IStreamSubscribeStateTriggersUseCase {

    /**
     * Each emitted value is one StreamSubscribeButtonExpandTrigger constant.
     */
    val triggersFlow: h<StreamSubscribeButtonExpandTrigger>
}
