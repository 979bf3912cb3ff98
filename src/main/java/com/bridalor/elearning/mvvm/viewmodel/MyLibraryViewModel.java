/*
 * Thin ViewModel over the ApiService given at construction: getMyLibraryRecord forwards the
 * request key to getMyLibrary and returns that LiveData list as is, with no state kept here.
 */
package com.bridalor.elearning.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bridalor.elearning.model.my_library.MyLibrary;
import com.bridalor.elearning.mvvm.model.ApiService;

import java.util.List;

public class MyLibraryViewModel extends ViewModel {

    private final ApiService apiService;

    public MyLibraryViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<List<MyLibrary>> getMyLibraryRecord(Object requestKey){
        return apiService.getMyLibrary(requestKey);
    }
}
