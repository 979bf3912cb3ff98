/*
 * Thin ViewModel that forwards a downline learning record request to the ApiService given at
 * construction and returns that service's LiveData unchanged; it keeps no state of its own.
 */
package com.bridalor.elearning.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bridalor.elearning.model.downline_report.DownlineDetailList;
import com.bridalor.elearning.mvvm.model.ApiService;

public class DownlineLearningRecordViewModel extends ViewModel {

    private final ApiService apiService;

    public DownlineLearningRecordViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<DownlineDetailList> getDownlineLearningRecord(Object requestCode){
        return apiService.getDownlineLearningRecord(requestCode);
    }
}
