/*
 * Declares the application-wide Dagger component that builds its object graph from the API, app,
 * storage and MVVM modules. The @Singleton scope makes bindings marked @Singleton in those modules
 * exist once for each component instance, so every class injected here shares them. Each inject
 * method fills the @Inject members of the activity, dialog, fragment, service or application
 * object passed to it. The caller must invoke the matching method, usually early in that object's
 * lifecycle, before it reads those members.
 */
package com.bridalor.elearning.di.components;

import com.bridalor.elearning.activity.FullScreenMediaActivity;
import com.bridalor.elearning.activity.LoginActivity;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.di.module.ApiModule;
import com.bridalor.elearning.di.module.AppModule;
import com.bridalor.elearning.di.module.MvvmModule;
import com.bridalor.elearning.di.module.StorageModule;
import com.bridalor.elearning.dialog.ChangePasswordDialog;
import com.bridalor.elearning.dialog.LanguageFilterDialog;
import com.bridalor.elearning.fragment.ArticleFragment;
import com.bridalor.elearning.fragment.CourseCategoryFragment;
import com.bridalor.elearning.fragment.CourseFragment;
import com.bridalor.elearning.fragment.DetailFragment;
import com.bridalor.elearning.fragment.DownlineLearningRecordFragment;
import com.bridalor.elearning.fragment.HomeFragment;
import com.bridalor.elearning.fragment.MediaFragment;
import com.bridalor.elearning.fragment.MyLearningRecordReportFragment;
import com.bridalor.elearning.fragment.MyLibraryFragment;
import com.bridalor.elearning.fragment.NotificationsFragment;
import com.bridalor.elearning.fragment.RatingReportFragment;
import com.bridalor.elearning.fragment.SearchFragment;
import com.bridalor.elearning.service.LogService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApiModule.class,
                AppModule.class,
                StorageModule.class,
                MvvmModule.class
        }
)
public interface AppComponent {

    // Dagger injects members according to the declared parameter type, so a subclass passed here
    // receives only the fields visible on this type. A new injectable class needs its own method.
    void inject(FullScreenMediaActivity fullScreenMediaActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    // The application object is filled from the same graph, so it shares the scoped singletons
    // with the screens.
    void inject(ELearningApp app);

    void inject(ChangePasswordDialog changePasswordDialog);

    void inject(LanguageFilterDialog languageFilterDialog);

    void inject(ArticleFragment articleFragment);

    void inject(CourseCategoryFragment courseCategoryFragment);

    void inject(CourseFragment courseFragment);

    void inject(DetailFragment detailFragment);

    void inject(DownlineLearningRecordFragment downlineLearningRecordFragment);

    void inject(HomeFragment homeFragment);

    void inject(MediaFragment mediaFragment);

    void inject(MyLearningRecordReportFragment myLearningRecordReportFragment);

    void inject(MyLibraryFragment myLibraryFragment);

    void inject(NotificationsFragment notificationsFragment);

    void inject(RatingReportFragment ratingReportFragment);

    void inject(SearchFragment searchFragment);

    // The service is injected like the UI classes and receives the same scoped instances as them.
    void inject(LogService logService);
}
