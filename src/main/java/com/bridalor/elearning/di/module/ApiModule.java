package com.bridalor.elearning.di.module;

import android.app.Application;
import android.content.Context;

import com.bridalor.elearning.BuildConfig;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * Names a system property that, when set, replaces BuildConfig.BASE_URL, so a run or a test
     * can point the app at a server on this machine.
     */
    public static final String BASE_URL_PROPERTY = "elearning.baseUrl";

    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Responses are cached in the "http-cache" folder of the app's cache directory, up to 10 MB.
     */
    @Provides
    @Singleton
    public Cache provideHttpCache(Application application) {
        return new Cache(new File(application.getCacheDir(), "http-cache"), HTTP_CACHE_SIZE);
    }

    /**
     * No interceptors: NetworkRepository passes Authorization and Accept-Language on each call.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    /**
     * The base URL is read here, once per graph. Retrofit needs it to end with "/", so a property
     * value without one gets it added.
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    public NetworkRepository provideNetworkService(Retrofit retrofit) {
        return retrofit.create(NetworkRepository.class);
    }

    @Provides
    @Singleton
    public ApiServiceImpl provideApiService(NetworkRepository networkService, SharedPreference sharedPreference, Context context) {
        return new ApiServiceImpl(networkService, sharedPreference, context);
    }
}
