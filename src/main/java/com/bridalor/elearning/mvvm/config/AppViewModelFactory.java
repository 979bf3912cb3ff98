/*
 * Creates the four record ViewModels for ViewModelProvider, passing each the single ApiService
 * given to the factory.
 */
package com.bridalor.elearning.mvvm.config;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.bridalor.elearning.mvvm.model.ApiService;
import com.bridalor.elearning.mvvm.viewmodel.DownlineLearningRecordViewModel;
import com.bridalor.elearning.mvvm.viewmodel.MyLearningRecordViewModel;
import com.bridalor.elearning.mvvm.viewmodel.MyLibraryViewModel;
import com.bridalor.elearning.mvvm.viewmodel.RatingRecordViewModel;

public class AppViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Shared by every ViewModel this factory makes.
     */
    private ApiService apiService;

    public AppViewModelFactory(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Tests the requested class against each ViewModel in a fixed order and returns a new instance
     * of the first match. isAssignableFrom also matches supertypes, so asking for ViewModel.class
     * itself returns a MyLearningRecordViewModel. The casts to T are unchecked, which is why the
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MyLearningRecordViewModel.class)){
            return (T) new MyLearningRecordViewModel(apiService);
        } else if (modelClass.isAssignableFrom(RatingRecordViewModel.class)){
            return (T) new RatingRecordViewModel(apiService);
        } else if (modelClass.isAssignableFrom(MyLibraryViewModel.class)){
            return (T) new MyLibraryViewModel(apiService);
        } else if (modelClass.isAssignableFrom(DownlineLearningRecordViewModel.class)){
            return (T) new DownlineLearningRecordViewModel(apiService);
        }
        // A class that matches none of the four branches, including any other ViewModel, ends here
        // with IllegalStateException.
        throw new IllegalStateException("ViewModel Not Found...!!!");
    }
}
