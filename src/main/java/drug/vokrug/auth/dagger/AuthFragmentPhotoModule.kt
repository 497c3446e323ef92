package drug.vokrug.auth.dagger

import dagger.Module

/**
 * Module of the photo step's subcomponent (AuthUiModule.contributeAuthFragmentPhoto). The step
 * gets the AuthFragment bindings from AuthFragmentCoreModule and its image chooser from
 * ChooseImagesNavigatorPhotoFragmentModule; AuthFragmentPhoto_MembersInjector injects nothing
 * else, so this module adds no binding of its own.
 */
@Module
abstract class AuthFragmentPhotoModule
