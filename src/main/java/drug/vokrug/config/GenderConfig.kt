/*
 * Holds optional male, female and default values of one type and picks one by gender.
 */
package drug.vokrug.config

open class GenderConfig<T>(val male: T? = null,
                     val female: T? = null,
                     val default: T? = null) {

    /**
     * Falls back to default only when the gender's own value is null; e.g. female null, default 5,
     * isForMale false gives 5.
     */
    fun getConfig(isForMale: Boolean): T? {
        return if (isForMale) {
            if (male != null) {
                male
            } else {
                default
            }
        } else {
            if (female != null) {
                female
            } else {
                default
            }
        }
    }
}
