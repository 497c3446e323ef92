/*
 * Function object returning a new empty StringBuilder per call; FACTORY is one shared instance.
 */
package app.logging

class StringBuilderFactory : () -> StringBuilder {
    override fun invoke(): StringBuilder = StringBuilder()

    companion object {
        val FACTORY = StringBuilderFactory()
    }
}
