/*
 * Each abstract method takes an implementation and returns its interface, the shape Dagger uses
 * for bindings, mapping ComplimentsRepositoryImpl to IComplimentsRepository and
 * ComplimentsUseCasesImpl to IComplimentsUseCases.
 */
package drug.vokrug.messaging.compliments.dagger

import drug.vokrug.messaging.IComplimentsUseCases
import drug.vokrug.messaging.compliments.data.ComplimentsRepositoryImpl
import drug.vokrug.messaging.compliments.domain.ComplimentsUseCasesImpl
import drug.vokrug.messaging.compliments.domain.IComplimentsRepository

abstract class ComplimentsUserModule {

    abstract fun getRepository(repository: ComplimentsRepositoryImpl): IComplimentsRepository

    abstract fun getUseCases(useCases: ComplimentsUseCasesImpl): IComplimentsUseCases
}
