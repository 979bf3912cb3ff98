/*
 * Assembles one object graph for the app and hands its parts to activities, fragments, dialogs,
 * the application class and a service. The builder collects the modules, and the constructor runs
 * initialize once to chain providers. The two chains are app context to SharedPreferences to
 * SharedPreference, and Application to HTTP cache, OkHttpClient, Retrofit and NetworkRepository.
 * These feed two API service objects and a ViewModel factory. Every provider is wrapped in
 * DoubleCheck, so each value is built on its first get and then shared by all later inject calls
 * on the same component. Each public inject overload forwards to a private helper that passes
 * provider values to that class's member injector.
 */
package com.bridalor.elearning.di.components;

import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.FullScreenMediaActivity_MembersInjector;
import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.LoginActivity_MembersInjector;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.activity.MainActivity_MembersInjector;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.app.ELearningApp_MembersInjector;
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
import com.bridalor.elearning.di.module.MvvmModule_ProvideViewModelFactoryFactory;
import com.bridalor.elearning.di.module.StorageModule;
import com.bridalor.elearning.di.module.StorageModule_ProvideSharedPrefFactory;
import com.bridalor.elearning.di.module.StorageModule_ProvideSharedPreferenceFactory;
import com.bridalor.elearning.dialog.ChangePasswordDialog;
import com.bridalor.elearning.dialog.ChangePasswordDialog_MembersInjector;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.dialog.LanguageFilterDialog_MembersInjector;
import com.bridalor.elearning.fragment.ArticleFragment;
import com.bridalor.elearning.fragment.ArticleFragment_MembersInjector;
import com.bridalor.elearning.fragment.CourseCategoryFragment;
import com.bridalor.elearning.fragment.CourseCategoryFragment_MembersInjector;
import com.bridalor.elearning.fragment.CourseFragment;
import com.bridalor.elearning.fragment.CourseFragment_MembersInjector;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.fragment.DetailFragment_MembersInjector;
import com.bridalor.elearning.fragment.DownlineLearningRecordFragment;
import com.bridalor.elearning.fragment.DownlineLearningRecordFragment_MembersInjector;
import com.bridalor.elearning.fragment.HomeFragment;
import com.bridalor.elearning.fragment.MediaFragment;
import com.bridalor.elearning.fragment.MediaFragment_MembersInjector;
import com.bridalor.elearning.fragment.MyLearningRecordReportFragment;
import com.bridalor.elearning.fragment.MyLearningRecordReportFragment_MembersInjector;
import com.bridalor.elearning.fragment.MyLibraryFragment;
import com.bridalor.elearning.fragment.MyLibraryFragment_MembersInjector;
import com.bridalor.elearning.fragment.NotificationsFragment;
import com.bridalor.elearning.fragment.NotificationsFragment_MembersInjector;
import com.bridalor.elearning.fragment.RatingReportFragment;
import com.bridalor.elearning.fragment.RatingReportFragment_MembersInjector;
import com.bridalor.elearning.fragment.SearchFragment;
import com.bridalor.elearning.fragment.SearchFragment_MembersInjector;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.mvvm.model.ApiService;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.service.LogService;
import com.bridalor.elearning.service.LogService_MembersInjector;
import com.bridalor.elearning.storage.SharedPreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * The providers below are each assigned once in initialize and never reassigned. DoubleCheck
   * makes the first get build the value and every later get, from any inject helper, return that
   * same instance.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<SharedPreference> provideSharedPreferenceProvider;

  private Provider<Application> provideApplicationProvider;

  /**
   * The HTTP cache depends on the Application provider, not on the Context provider, although both
   * come from the same AppModule.
   */
  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<NetworkRepository> provideNetworkServiceProvider;

  /**
   * This is the ApiServiceImpl handed to activities, fragments, dialogs and LogService through
   * their injectApiService calls.
   */
  private Provider<ApiServiceImpl> provideApiServiceProvider;

  /**
   * This is built from the same three inputs as provideApiServiceProvider but through MvvmModule,
   * so it is a separate instance. Here it is read only by the ViewModel factory provider.
   */
  private Provider<ApiService> provideApiServiceViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * This constructor is reached only from Builder.build, which has already made sure that all four
   * module fields are non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters. Each create call receives the current value of the provider
   * fields it takes, so a field read before its own assignment would be passed as null. For
   * example, SharedPreference needs provideSharedPrefProvider, which in turn needs
   * provideApplicationContextProvider, so those two come first. No object is built here; building
   * waits until the first get.
   */
  private void initialize(final Builder builder) {
    // This is the root of the storage chain and is also passed straight into both API service
    // factories below.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideSharedPrefProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSharedPrefFactory.create(
                builder.storageModule, provideApplicationContextProvider));

    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            StorageModule_ProvideSharedPreferenceFactory.create(
                builder.storageModule, provideSharedPrefProvider));

    // This is the root of the network chain, separate from the Context provider above.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpCacheFactory.create(
                builder.apiModule, provideApplicationProvider));

    // Because this wraps the cache provider, the first client built also forces the cache to be
    // created from the Application.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule, provideHttpCacheProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider));

    // The NetworkRepository is shared by both API service objects, so they go through the same
    // Retrofit and OkHttpClient instances.
    this.provideNetworkServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideNetworkServiceFactory.create(
                builder.apiModule, provideRetrofitProvider));

    // This combines the network repository, the SharedPreference wrapper and the app context. A
    // first get here builds every other value in both chains except the MVVM objects.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(
                builder.apiModule,
                provideNetworkServiceProvider,
                provideSharedPreferenceProvider,
                provideApplicationContextProvider));

    this.provideApiServiceViewModelProvider =
        DoubleCheck.provider(
            MvvmModule_ProvideApiServiceViewModelFactory.create(
                builder.mvvmModule,
                provideNetworkServiceProvider,
                provideSharedPreferenceProvider,
                provideApplicationContextProvider));

    // The ViewModel factory receives the MVVM ApiService provider, not ApiServiceImpl. Fragments
    // that take this factory therefore reach the network through that second service instance.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            MvvmModule_ProvideViewModelFactoryFactory.create(
                builder.mvvmModule, provideApiServiceViewModelProvider));
  }

  /**
   * Each overload below is a one-line hand-off to a private helper. The helper's return value is
   * dropped because injection changes the passed instance in place.
   */
  @Override
  public void inject(ELearningApp eLearningApp) {
    injectELearningApp(eLearningApp);
  }

  @Override
  public void inject(LogService logService) {
    injectLogService(logService);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(FullScreenMediaActivity fullScreenMediaActivity) {
    injectFullScreenMediaActivity(fullScreenMediaActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment(notificationsFragment);
  }

  @Override
  public void inject(CourseCategoryFragment courseCategoryFragment) {
    injectCourseCategoryFragment(courseCategoryFragment);
  }

  @Override
  public void inject(CourseFragment courseFragment) {
    injectCourseFragment(courseFragment);
  }

  @Override
  public void inject(MediaFragment mediaFragment) {
    injectMediaFragment(mediaFragment);
  }

  @Override
  public void inject(ArticleFragment articleFragment) {
    injectArticleFragment(articleFragment);
  }

  @Override
  public void inject(DetailFragment detailFragment) {
    injectDetailFragment(detailFragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(MyLearningRecordReportFragment fragment) {
    injectMyLearningRecordReportFragment(fragment);
  }

  @Override
  public void inject(RatingReportFragment fragment) {
    injectRatingReportFragment(fragment);
  }

  @Override
  public void inject(MyLibraryFragment fragment) {
    injectMyLibraryFragment(fragment);
  }

  @Override
  public void inject(DownlineLearningRecordFragment fragment) {
    injectDownlineLearningRecordFragment(fragment);
  }

  @Override
  public void inject(LanguageFilterDialog languageFilterDialog) {
    injectLanguageFilterDialog(languageFilterDialog);
  }

  @Override
  public void inject(ChangePasswordDialog changePasswordDialog) {
    injectChangePasswordDialog(changePasswordDialog);
  }

  /**
   * This reads only the SharedPreference chain. If the application is injected first, this call
   * creates the SharedPreferences and SharedPreference singletons.
   */
  private ELearningApp injectELearningApp(ELearningApp instance) {
    ELearningApp_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * This is the first read of provideApiServiceProvider, if it runs before any other inject. It
   * then builds Application, Cache, OkHttpClient, Retrofit, NetworkRepository, the context and the
   * preference objects in dependency order.
   */
  private LogService injectLogService(LogService instance) {
    LogService_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * The API service and the preference object given here are the same instances later given to
   * MainActivity and the fragments, since both providers are DoubleCheck-wrapped.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    LoginActivity_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * This full-screen activity receives only the preference wrapper, so injecting it alone never
   * builds the network chain.
   */
  private FullScreenMediaActivity injectFullScreenMediaActivity(FullScreenMediaActivity instance) {
    FullScreenMediaActivity_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    MainActivity_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
    NotificationsFragment_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    NotificationsFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private CourseCategoryFragment injectCourseCategoryFragment(CourseCategoryFragment instance) {
    CourseCategoryFragment_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    CourseCategoryFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private CourseFragment injectCourseFragment(CourseFragment instance) {
    CourseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    CourseFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private MediaFragment injectMediaFragment(MediaFragment instance) {
    MediaFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    MediaFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * This fragment receives only the API service; unlike its neighbours, no SharedPreference is
   * passed.
   */
  private ArticleFragment injectArticleFragment(ArticleFragment instance) {
    ArticleFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private DetailFragment injectDetailFragment(DetailFragment instance) {
    DetailFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    DetailFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    SearchFragment_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * This and the next three helpers inject only the ViewModelProvider.Factory. These fragments get
   * no ApiServiceImpl or SharedPreference field of their own through this component.
   */
  private MyLearningRecordReportFragment injectMyLearningRecordReportFragment(
      MyLearningRecordReportFragment instance) {
    MyLearningRecordReportFragment_MembersInjector.injectAppViewModelProviderFactory(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  private RatingReportFragment injectRatingReportFragment(RatingReportFragment instance) {
    RatingReportFragment_MembersInjector.injectAppViewModelProviderFactory(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  private MyLibraryFragment injectMyLibraryFragment(MyLibraryFragment instance) {
    MyLibraryFragment_MembersInjector.injectAppViewModelProviderFactory(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  private DownlineLearningRecordFragment injectDownlineLearningRecordFragment(
      DownlineLearningRecordFragment instance) {
    DownlineLearningRecordFragment_MembersInjector.injectAppViewModelProviderFactory(
        instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * This dialog gets only the shared SharedPreference instance and never touches the network
   * providers.
   */
  private LanguageFilterDialog injectLanguageFilterDialog(LanguageFilterDialog instance) {
    LanguageFilterDialog_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    return instance;
  }

  /**
   * The preference object is injected before the API service, the reverse of the other helpers.
   * Because both providers return singletons, the order does not change which instances arrive.
   */
  private ChangePasswordDialog injectChangePasswordDialog(ChangePasswordDialog instance) {
    ChangePasswordDialog_MembersInjector.injectSharedPreference(
        instance, provideSharedPreferenceProvider.get());
    ChangePasswordDialog_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragment homeFragment) {}

  /**
   * The builder holds one field per module and is created only through
   * DaggerAppComponent.builder(). All setters return the same builder, so calls can be chained
   * before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private StorageModule storageModule;

    private ApiModule apiModule;

    private MvvmModule mvvmModule;

    private Builder() {}

    /**
     * Only AppModule is mandatory, because it supplies the Context and Application at the root of
     * both chains. The other three modules are created with their no-argument constructors when
     * unset. For example, builder().appModule(m).build() works, while builder().build() throws
     * IllegalStateException with the AppModule name.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored back into the builder, so calling build a second time reuses the same
      // module objects. Each call still creates a new component with its own singletons.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (mvvmModule == null) {
        this.mvvmModule = new MvvmModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull, so an unset module can only come from never
     * calling the setter. Calling a setter twice keeps the last module passed.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder mvvmModule(MvvmModule mvvmModule) {
      this.mvvmModule = Preconditions.checkNotNull(mvvmModule);
      return this;
    }
  }
}
