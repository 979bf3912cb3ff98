/*
 * Builds the network layer by hand from the modules' provider factories and runs real requests
 * against the server that AppHarness starts. setUp chains the providers from the application
 * outwards and asks the last factory for an ApiServiceImpl. requestToken gathers whichever
 * listener callback fires and waits for one. The tests check a token for the right password, a 401
 * for a wrong one and a failure once the server is stopped. They also check that the MVVM service
 * delivers learning records, and that all four of its report LiveData answer when every request
 * gets an error response.
 */
package com.bridalor.elearning;

import android.content.Context;

import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.di.module.ApiModule;
import com.bridalor.elearning.di.module.ApiModule_ProvideApiServiceFactory;
import com.bridalor.elearning.di.module.ApiModule_ProvideHttpCacheFactory;
import com.bridalor.elearning.di.module.ApiModule_ProvideNetworkServiceFactory;
import com.bridalor.elearning.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.bridalor.elearning.di.module.ApiModule_ProvideRetrofitFactory;
import com.bridalor.elearning.di.module.AppModule;
import com.bridalor.elearning.di.module.AppModule_ProvideApplicationContextFactory;
import com.bridalor.elearning.di.module.AppModule_ProvideApplicationFactory;
import com.bridalor.elearning.di.module.MvvmModule;
import com.bridalor.elearning.di.module.MvvmModule_ProvideApiServiceViewModelFactory;
import com.bridalor.elearning.di.module.StorageModule;
import com.bridalor.elearning.di.module.StorageModule_ProvideSharedPrefFactory;
import com.bridalor.elearning.di.module.StorageModule_ProvideSharedPreferenceFactory;
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;
import com.bridalor.elearning.model.token.Token;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvvm.model.ApiService;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.network.service.ApiService.OnNetworkResponse;
import com.bridalor.elearning.storage.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The network core, wired from the modules' factories the way DaggerAppComponent wires it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    private AppHarness harness;
    /**
     * Kept as providers so that tests can build more services from the same chains, as the MVVM
     * tests do with repository and preferences.
     */
    private Provider<SharedPreference> preferences;
    private Provider<NetworkRepository> repository;
    private Provider<Context> context;
    private ApiServiceImpl apiService;

    @Before
    public void setUp() {
        harness = new AppHarness();
        // The harness must exist first, because its application is cast to ELearningApp and feeds
        // AppModule, which supplies the context and the application for the HTTP cache.
        ELearningApp app = (ELearningApp) AppHarness.app();
        AppModule appModule = new AppModule(app);
        StorageModule storageModule = new StorageModule();
        ApiModule apiModule = new ApiModule();
        context = AppModule_ProvideApplicationContextFactory.create(appModule);
        // Context gives the platform SharedPreferences, which the storage module wraps in the
        // app's SharedPreference.
        preferences = StorageModule_ProvideSharedPreferenceFactory.create(storageModule,
                StorageModule_ProvideSharedPrefFactory.create(storageModule, context));
        // Innermost first: the application gives the HTTP cache, the cache the OkHttp client, the
        // client Retrofit, and Retrofit the NetworkRepository.
        repository = ApiModule_ProvideNetworkServiceFactory.create(apiModule,
                ApiModule_ProvideRetrofitFactory.create(apiModule,
                        ApiModule_ProvideOkHttpClientFactory.create(apiModule,
                                ApiModule_ProvideHttpCacheFactory.create(apiModule,
                                        AppModule_ProvideApplicationFactory.create(appModule)))));
        apiService = ApiModule_ProvideApiServiceFactory.create(apiModule, repository, preferences, context).get();
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * Returns what the listener received: a Token on success, the boxed error code on an auth
     * error, or the Throwable on failure. The list holds at least one entry once the wait ends.
     */
    private List<Object> requestToken(String password) {
        List<Object> outcome = new ArrayList<>();
        apiService.generateTokenFromServer(new OnNetworkResponse() {
            @Override
            public void onSuccessResponse(Object response, Object requestCode) {
                outcome.add(response);
            }

            @Override
            public void onAuthError(int errorCode) {
                outcome.add(errorCode);
            }

            @Override
            public void onFailed(Throwable throwable) {
                outcome.add(throwable);
            }
        }, "D1001", password, null);
        AppHarness.idleUntil(() -> !outcome.isEmpty());
        return outcome;
    }

    @Test
    public void tokenForTheRightPasswordAndAuthErrorForAWrongOne() {
        Token token = (Token) requestToken("alice123").get(0);
        assertFalse(token.getAccessToken().isEmpty());

        // The 401 is boxed to Integer, so assertEquals compares it as an Object with the Integer
        // the listener added.
        assertEquals(401, requestToken("wrong").get(0));

        // With the server gone the listener hears the failure itself, which names the address.
        harness.stop();
        Throwable failure = (Throwable) requestToken("alice123").get(0);
        // The message must contain a colon and the port of the base URL, for example ":8080" for a
        // server on port 8080.
        assertTrue(failure.getMessage().contains(":" + URI.create(harness.server.baseUrl()).getPort()));
    }

    @Test
    public void mvvmServiceDeliversRecordsThroughItsLiveData() {
        // Learning records need an authorized request, so a fresh token is stored before the MVVM
        // service is built from the same preferences provider.
        preferences.get().setToken(((Token) requestToken("alice123").get(0)).getAccessToken());
        ApiService mvvmService = MvvmModule_ProvideApiServiceViewModelFactory
                .create(new MvvmModule(), repository, preferences, context).get();

        AtomicReference<List<MyLearningRecord>> records = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the wait ends once the observer has stored a
        // non-null list.
        mvvmService.getLearningRecord(null).observeForever(records::set);
        AppHarness.idleUntil(() -> records.get() != null);

        assertTrue(records.get().size() > 0);
    }

    @Test
    public void mvvmServiceAnswersEveryReportWhenTheServerAnswersWithAnError() {
        // Points the base URL at a path the server does not serve, so each report request gets an
        // error response.
        System.setProperty(ApiModule.BASE_URL_PROPERTY, harness.server.baseUrl() + "missing/");
        ApiService mvvmService = MvvmModule_ProvideApiServiceViewModelFactory
                .create(new MvvmModule(), repository, preferences, context).get();

        List<Object> answers = new ArrayList<>();
        mvvmService.getLearningRecord(null).observeForever(answers::add);
        mvvmService.getRatingRecord(null).observeForever(answers::add);
        mvvmService.getMyLibrary(null).observeForever(answers::add);
        mvvmService.getDownlineLearningRecord(null).observeForever(answers::add);
        // Waits for one answer from each of the four reports; a report that stays silent on an
        // error keeps the count below four, and the wait never ends.
        AppHarness.idleUntil(() -> answers.size() == 4);
    }
}
