/*
 * Scope annotation for functions and classes, stored in bytecode but invisible to reflection.
 */
package drug.vokrug.l10n

import drug.vokrug.annotations.AlwaysExistsScope

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
@AlwaysExistsScope
annotation class L10nScope
