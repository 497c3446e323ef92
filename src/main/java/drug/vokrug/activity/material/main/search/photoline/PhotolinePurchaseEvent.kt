package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.bus.IEvent

/**
 * Событие, информирующее о покупке пакета фотолента
 */
class PhotolinePurchaseEvent : IEvent
