/*
 * Thin ViewModel that forwards a rating record request, with its key unchanged, to the
 * constructor-supplied ApiService and returns the LiveData list it gives back; nothing is cached
 * or transformed here.
 */
package com.bridalor.elearning.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.bridalor.elearning.model.rating_record.RatingRecord;
import com.bridalor.elearning.mvvm.model.ApiService;

import java.util.List;

public class RatingRecordViewModel extends ViewModel {

    private final ApiService apiService;

    public RatingRecordViewModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public LiveData<List<RatingRecord>> getRatingRecord(Object requestKey){
        return apiService.getRatingRecord(requestKey);
    }
}
