/*
 * Dagger binding that supplies AnrDetector for IAnrDetector within NetworkScope.
 */
package com.lannetia.anrdetector

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class AnrDetectorModule {

    @Binds
    @NetworkScope
    abstract fun getAnrDetector(anrDetector: AnrDetector): IAnrDetector
}
