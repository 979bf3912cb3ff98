/*
 * Fetches four kinds of learning data over Retrofit and hands each result back as LiveData. Each
 * public method builds a call from NetworkRepository with a bearer token from SharedPreference and
 * the language from LocaleHelper, enqueues it, and returns a new MutableLiveData at once. The
 * callback later parses the JSON body with Gson and posts the result. The three list methods post
 * an empty list on failure, and the object method posts null. postValue can be called from any
 * thread and delivers the value to observers on the main thread.
 */
package com.bridalor.elearning.mvvm.model;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.downline_report.DownlineDetailList;
import com.bridalor.elearning.model.my_learning_record.MyLearningRecord;
import com.bridalor.elearning.model.my_library.MyLibrary;
import com.bridalor.elearning.model.rating_record.RatingRecord;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiService {
    /**
     * Source of the Retrofit Call objects for all four endpoints.
     */
    private final NetworkRepository networkRepository;
    /**
     * Queried for the token each time a request is built.
     */
    private final SharedPreference sharedPreference;
    /**
     * Used only to look up the current language for each request.
     */
    private final Context context;

    /**
     * Dagger injects this constructor; ApiService_Factory calls it with a value from each of its
     * three providers.
     */
    @Inject
    public ApiService(NetworkRepository networkRepository, SharedPreference sharedPreference, Context context) {
        this.networkRepository = networkRepository;
        this.sharedPreference = sharedPreference;
        this.context = context;
    }

    /**
     * Returns before the request finishes, so observers see no value until the callback posts one.
     * Each call creates a new LiveData and a new request, so calling it again repeats the network
     * call.
     */
    public LiveData<List<MyLearningRecord>> getLearningRecord(Object data) {
        MutableLiveData<List<MyLearningRecord>> myLearningRecordList = new MutableLiveData<>();
        // Token and language are read now, when the call is built, not when the response arrives.
        Call<JsonArray> call = networkRepository.getLearningRecord(getToken(), getLanguage());

        // enqueue runs the request asynchronously, and Retrofit then invokes one of onResponse or
        // onFailure.
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                // A 200 posts the parsed list. Any other status posts an empty list, so the
                // LiveData always gets a value.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        Log.e("devlog", "RESPONSE-> " + response.toString());
                        Gson gson = new Gson();
                        // body().toString() turns the JsonArray back into JSON text, which Gson
                        // parses again. The anonymous TypeToken subclass keeps the List element
                        // type that erasure would drop, so items come out as MyLearningRecord
                        // objects rather than generic maps.
                        List<MyLearningRecord> learningRecordList = gson.fromJson(response.body().toString(), new TypeToken<List<MyLearningRecord>>() {
                        }.getType());

                        myLearningRecordList.postValue(learningRecordList);
                    }
                } else if (response.code() == 403) {
                    // A 403, a 401, any other error status and a network failure all post an empty
                    // list, so observers cannot tell them from a real empty result.
                    myLearningRecordList.postValue(new ArrayList<>());
                } else if (response.code() == 401) {
                    myLearningRecordList.postValue(new ArrayList<>());
                } else {
                    myLearningRecordList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                myLearningRecordList.postValue(new ArrayList<>());
            }
        });

        return myLearningRecordList;
    }

    /**
     * Same flow as getLearningRecord for rating records, except that a 200 is parsed without the
     * extra isSuccessful check or logging.
     */
    public LiveData<List<RatingRecord>> getRatingRecord(Object data) {
        MutableLiveData<List<RatingRecord>> ratingRecordList = new MutableLiveData<>();
        Call<JsonArray> call = networkRepository.getRatingRecord(getToken(), getLanguage());

        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    // Same round trip: JSON text of the array, read back with a TypeToken for
                    // List<RatingRecord>.
                    List<RatingRecord> ratingRecords = gson.fromJson(response.body().toString(), new TypeToken<List<RatingRecord>>() {
                    }.getType());

                    ratingRecordList.postValue(ratingRecords);
                } else if (response.code() == 403) {
                    ratingRecordList.postValue(new ArrayList<>());
                } else if (response.code() == 401) {
                    ratingRecordList.postValue(new ArrayList<>());
                } else {
                    ratingRecordList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                ratingRecordList.postValue(new ArrayList<>());
            }
        });

        return ratingRecordList;
    }

    /**
     * Same flow and failure handling for library items, posting an empty list on any non-200
     * status or failure.
     */
    public LiveData<List<MyLibrary>> getMyLibrary(Object data) {
        MutableLiveData<List<MyLibrary>> myLibList = new MutableLiveData<>();
        Call<JsonArray> call = networkRepository.getMyLibrary(getToken(), getLanguage());

        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    List<MyLibrary> myLibrary = gson.fromJson(response.body().toString(), new TypeToken<List<MyLibrary>>() {
                    }.getType());

                    myLibList.postValue(myLibrary);
                } else if (response.code() == 403) {
                    myLibList.postValue(new ArrayList<>());
                } else if (response.code() == 401) {
                    myLibList.postValue(new ArrayList<>());
                } else {
                    myLibList.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                myLibList.postValue(new ArrayList<>());
            }
        });

        return myLibList;
    }

    /**
     * Same flow, but this endpoint returns a JSON object, which is parsed into a single
     * DownlineDetailList.
     */
    public LiveData<DownlineDetailList> getDownlineLearningRecord(Object data) {
        MutableLiveData<DownlineDetailList> downlineLearningData = new MutableLiveData<>();
        Call<JsonObject> call = networkRepository.getDownlineLearningRecord(getToken(), getLanguage());

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    // A plain Class argument is enough here because the target is not a
                    // parameterised List.
                    DownlineDetailList downlineDetailList = gson.fromJson(response.body().toString(), DownlineDetailList.class);

                    downlineLearningData.postValue(downlineDetailList);
                } else if (response.code() == 403) {
                    // This object result posts null on 401, 403, any other error status or network
                    // failure instead of an empty value, so observers must handle null.
                    downlineLearningData.postValue(null);
                } else if (response.code() == 401) {
                    downlineLearningData.postValue(null);
                } else {
                    downlineLearningData.postValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                downlineLearningData.postValue(null);
            }
        });

        return downlineLearningData;
    }


    /**
     * Looked up on every request, so each call uses whatever language LocaleHelper reports at that
     * moment.
     */
    private String getLanguage() {
        return LocaleHelper.getLanguage(context);
    }

    /**
     * Builds the bearer value from the stored token; for example, a stored token abc becomes
     * "Bearer abc".
     */
    private String getToken() {
        return "Bearer " + sharedPreference.getToken();
    }
}
