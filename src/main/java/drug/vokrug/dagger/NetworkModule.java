/*
 * Dagger module that binds each interface the app asks for to one concrete class. Every method
 * takes the concrete class, which the graph must be able to build on its own, and returns it typed
 * as the interface. Dagger looks bindings up by return type, so the mixed method names (provide…,
 * get…, or none) change nothing. The methods carry no scope annotation, so each request runs them
 * again and returns whatever instance the graph gives for the concrete type. The twenty return
 * types are all different; binding any of them a second time in the same component would be a
 * duplicate-binding error.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.domain.AuthUseCasesImpl;
import com.lannetia.network.ConnectionInfoUseCases;
import com.lannetia.network.IConnectionInfoUseCases;

import dagger.Module;
import dagger.Provides;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.IServerDataParser;
import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.dfm.DynamicFeatureInstallerImpl;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.domain.ILocationRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.ServerDataParser;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

@Module
class NetworkModule {
    @Provides
    IServerDataParser provideIProtocolDataParser(ServerDataParser protocolDataParser) {
        return protocolDataParser;
    }

    @Provides
    ISymbolFilterDataSource provideISymbolFilterDataSource(SymbolFilterServerDataSource dataSource) {
        return dataSource;
    }

    @Provides
    ILocationUseCases provideLocationUseCases(LocationUseCases useCases) {
        return useCases;
    }

    @Provides
    IAuthUseCases provideAuthUseCases(AuthUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    ILoginService provideLoginService(LoginService service) {
        return service;
    }

    @Provides
    IConnectionInfoUseCases provideConnectionInfoUseCases(ConnectionInfoUseCases useCases) {
        return useCases;
    }

    @Provides
    IMessagingNavigator provideMessagingNavigator(MessagingNavigatorImpl navigator) {
        return navigator;
    }

    @Provides
    IZoneQuizDataSource provideIZoneQuizDataSource(ZoneQuizServerDataSource zoneQuizServerDataSource) {
        return zoneQuizServerDataSource;
    }

    @Provides
    ISupportRepository provideSupportRepository(SupportRepositoryImpl repository) {
        return repository;
    }

    @Provides
    ISupportServerDataSource provideSupportServerDataSource(SupportServerDataSourceImpl source) {
        return source;
    }

    @Provides
    IAdsServerDataSource adsServerDataSource(AdsServerDataSource dataSource) {
        return dataSource;
    }

    @Provides
    IRegionUseCases provideRegionUseCases(RegionsComponent useCases) {
        return useCases;
    }

    @Provides
    ISupportUseCases provideSupportUseCases(SupportUseCasesImpl useCases) {
        return useCases;
    }

    @Provides
    IAdsRepository adsRepository(AdsRepository repository){
        return repository;
    }

    @Provides
    ISupportNavigator provideSupportNavigator(SupportNavigator navigator) {
        return navigator;
    }

    @Provides
    IGeoFilterRepository provideGeoFilterRepo(GeoFilterRepositoryImpl rep) {return rep;}

    @Provides
    IConnectionUseCases getIConnectionUseCases(ConnectionUseCases useCases) {return useCases;}

    @Provides
    ILocationNavigator getLocationNavigator(LocationNavigatorImpl navigator) {return navigator;}

    @Provides
    ILocationRepository getLocationRepository(LocationRepositoryImpl repo){ return repo;}

    @Provides
    IDynamicFeatureInstaller provideDynamicFeatureInstaller(DynamicFeatureInstallerImpl dynamicFeatureInstaller) {
        return dynamicFeatureInstaller;
    }
}
