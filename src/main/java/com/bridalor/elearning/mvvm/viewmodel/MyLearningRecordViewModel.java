/*
 * Thin ViewModel that passes the request key straight to the ApiService's getLearningRecord and
 * hands back its LiveData list; nothing is cached here, so each call returns whatever the service
 * produces.
 */
package com.bridalor.elearning.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;
import com.bridalor.elearning.mvvm.model.ApiService;

import java.util.List;

public class MyLearningRecordViewModel extends ViewModel {

    private final ApiService apiService;

    public MyLearningRecordViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<List<MyLearningRecord>> getMyLearningRecord(Object requestKey){
        return apiService.getLearningRecord(requestKey);
    }
}
