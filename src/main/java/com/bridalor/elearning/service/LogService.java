/*
 * Bound service that reports login and screen-visit events through the injected ApiServiceImpl,
 * acting as its own response listener. Each request is tagged with a LogNetworkCall ordinal, which
 * onSuccessResponse compares to pick its log line. Injection runs in onCreate, before any client
 * binds. After any authorization error, both log methods stop sending for this instance's
 * lifetime.
 */
package com.bridalor.elearning.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.mvp.model.ApiServiceImpl;
import com.bridalor.elearning.network.service.ApiService;

import java.util.HashMap;

import javax.inject.Inject;

public class LogService extends Service implements ApiService.OnNetworkResponse{

    IBinder mBinder = new LogServiceBinder();

    @Inject
    ApiServiceImpl apiService;
    private boolean hasAuthorityToCall = true;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onSuccessResponse(Object response, Object requestCode) {
        // Only a response whose CommonResponse success flag is true gets logged; the casts need
        // Integer codes, which the autoboxed ordinals supply, LOGIN_SUCCESS being 0 and
        // VISITED_VIEWS 1.
        if (new Gson().fromJson(response.toString(), CommonResponse.class).getSuccess()){
            if (((Integer) requestCode) == LogNetworkCall.LOGIN_SUCCESS.ordinal()){
                Log.e("LogService", "LOGIN SUCCESS");
            } else if (((Integer) requestCode) == LogNetworkCall.VISITED_VIEWS.ordinal()){
                Log.e("LogService", "VISIT SUCCESS");
            }
        }
    }

    @Override
    public void onAuthError(int errorCode) {
        // Nothing sets this back to true.
        hasAuthorityToCall = false;
    }

    @Override
    public void onFailed(Throwable throwable) {

    }

    /**
     * Gives clients the service object itself, so a client in the same process calls
     * logLoginSuccess and logVisit on it directly.
     */
    public class LogServiceBinder extends Binder {
        public LogService getServerInstance(){
            return LogService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ELearningApp)getApplicationContext()).getAppComponent().inject(this);
    }

    public void logLoginSuccess(){
        if (hasAuthorityToCall){
            apiService.logLoginSuccess(this, LogNetworkCall.LOGIN_SUCCESS.ordinal());
        }

    }

    public void logVisit(String logType, String entityType, long entityId){
        HashMap<String, Object> data = new HashMap<>();
        data.put("logType", logType);
        data.put("entityType", entityType);
        data.put("entityId", entityId);
        if (hasAuthorityToCall)
            apiService.logVisitedViews(this, data, LogNetworkCall.VISITED_VIEWS.ordinal());
    }

    public enum LogNetworkCall {
        LOGIN_SUCCESS,
        VISITED_VIEWS
    }
}
