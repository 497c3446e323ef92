package drug.vokrug.dagger

import javax.inject.Scope

/**
 * Scope for objects shared within one screen's presentation (its view model and what the view
 * model is built from).
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@Scope
annotation class PresentationScope
