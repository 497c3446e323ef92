/*
 * Dagger scope annotation for classes and provider functions, kept in binary output.
 */
package drug.vokrug.dagger

import javax.inject.Scope

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@Scope
annotation class UIScope
