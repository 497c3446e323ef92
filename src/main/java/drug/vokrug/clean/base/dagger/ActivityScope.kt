/*
 * Scope marker for classes and functions, kept in class files but not visible at runtime.
 */
package drug.vokrug.clean.base.dagger

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ActivityScope
