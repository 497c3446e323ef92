/*
 * Scope annotation: a binding marked with it exists once per scoped component instance.
 */
package drug.vokrug.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class UserUIScope
