package drug.vokrug.image.data

/**
 * An image reference in the download queue with its state; the queue's name for [QueueElementState].
 */
typealias QueueElement = QueueElementState
