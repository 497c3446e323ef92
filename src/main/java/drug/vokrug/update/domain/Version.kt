/*
 * Parses and compares three-part dotted version numbers. The string constructor needs at least
 * three integer parts. compareTo weights those parts so that Kotlin's comparison operators work on
 * versions, and equals reuses it.
 */
package drug.vokrug.update.domain

class Version {

    var major: Int = 0
    var minor: Int = 0
    var build: Int = 0

    constructor(version: String) {
        val array = version.split(".")
        // Fewer than three parts throws here; parts beyond the third are ignored, and a
        // non-numeric part throws NumberFormatException from toInt.
        if (array.size < 3) {
            throw Exception("Incorrect version string. Must be {major}.{minor}.{build}")
        }
        major = array[0].toInt()
        minor = array[1].toInt()
        build = array[2].toInt()
    }

    constructor(major: Int, minor: Int, build: Int) {
        this.major = major
        this.minor = minor
        this.build = build
    }

    operator fun compareTo(other: Version): Int {
        var result = 0
        // Weights major by 10000 and minor by 100; for example, 5.6.2 against 5.5.9 gives 0 + 100
        // - 7 = 93, which is positive.
        result += (major - other.major) * 10000
        result += (minor - other.minor) * 100
        result += (build - other.build)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Version) return false
        return compareTo(other) == 0
    }

    override fun toString(): String {
        return "$major.$minor.$build"
    }

    companion object {
        /**
         * All-zero version used as the default and reset target.
         */
        val empty: Version = Version("0.0.0")
    }
}
