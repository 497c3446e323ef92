package drug.vokrug

/**
 * This value as a T, or null when it is not one (for example a view's context that is no
 * LifecycleOwner).
 */
inline fun <reified T> Any?.cast(): T? = this as? T
