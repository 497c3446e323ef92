/*
 * Dagger scope annotation for functions and classes, retained in binaries.
 */
package drug.vokrug.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class AuthUIScope
