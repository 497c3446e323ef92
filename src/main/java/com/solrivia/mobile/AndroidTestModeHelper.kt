package com.solrivia.mobile

class AndroidTestModeHelper : TestModeHelper {
    // Test mode is forced on when the TestMode class is part of the build.
    private val testModeClassPresent by lazy {
        try {
            Class.forName("com.solrivia.mobile.TestMode")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun isTestMode(testMode: Boolean?): Boolean? =
        if (testModeClassPresent) {
            true
        } else {
            testMode
        }
}
