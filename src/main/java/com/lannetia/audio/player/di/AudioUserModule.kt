package com.lannetia.audio.player.di

import com.lannetia.audio.player.data.AudioRepositoryImpl
import com.lannetia.audio.player.domain.AudioUseCasesImpl
import com.lannetia.audio.player.domain.IAudioRepository
import dagger.Module
import dagger.Provides
import drug.vokrug.audio.IAudioUseCases

/**
 * Binds the audio repository and use cases of the user scope to the interfaces the rest of the
 * code asks for (read through AudioUserModule_RepositoryFactory and AudioUserModule_UseCasesFactory).
 */
@Module
class AudioUserModule {

    /**
     * Each method hands on the instance Dagger has built, typed as the interface; no new object is
     * made.
     */
    @Provides
    fun repository(repo: AudioRepositoryImpl): IAudioRepository = repo

    @Provides
    fun useCases(useCases: AudioUseCasesImpl): IAudioUseCases = useCases
}
