/*
 * Callback-style contract for the backend calls: every method returns void and reports its outcome
 * later through the OnNetworkResponse listener passed in. Most methods also take a requestCode,
 * which the onSuccessResponse signature carries back, so one listener can serve several calls, as
 * LogService does with enum ordinals.
 */
package com.bridalor.elearning.network.service;

import java.util.HashMap;

public interface ApiService {

    /**
     * Three outcome callbacks; onAuthError gets only an int code and no request code, so a
     * listener can't tell from it which call was refused, and LogService reacts by blocking all
     * its later log calls.
     */
    interface OnNetworkResponse {
        /**
         * LogService turns response into text with toString and parses that as JSON, and casts
         * requestCode back to Integer.
         */
        void onSuccessResponse(Object response, Object requestCode);
        void onAuthError(int errorCode);
        void onFailed(Throwable throwable);
    }

    void generateTokenFromServer(OnNetworkResponse listener, String username, String password, Object requestCode);

    /**
     * Takes no requestCode, as do sendFCMTokenToServer, getNotifications and markNotifications.
     */
    void getAllCourseCategory(OnNetworkResponse listener, String[] languages);

    void getCourseDetails(OnNetworkResponse listener, String categoryId, String[] languages, Object requestCode);

    void getTopicsOrContentList(OnNetworkResponse listener, String courseId, String[] languages, Object requestCode);

    void getContentDetails(OnNetworkResponse listener, String contentId, Object requestCode);

    void askQuestion(OnNetworkResponse listener, String question, long contentId, Object requestCode);

    void getUserInfo(OnNetworkResponse listener, Object requestCode);

    void getDownlineLearningRecord(OnNetworkResponse listener, Object requestCode);

    void getLearningRecord(OnNetworkResponse listener, Object requestCode);

    void getMyLibrary(OnNetworkResponse listener, Object requestCode);

    void getRatingRecord(OnNetworkResponse listener, Object requestCode);

    void search(OnNetworkResponse listener, String keyword, Object requestCode);

    void likeQuestion(OnNetworkResponse listener, long qnaId, boolean isLiked, Object requestCode);

    void rateContent(OnNetworkResponse listener, float userRating, long id, Object requestCode);

    void sendFCMTokenToServer(OnNetworkResponse listener, String distributorCode, String fcmToken);

    void getNotifications(OnNetworkResponse listener, String distributorId);

    void markNotifications(OnNetworkResponse listener, String notificationIds);

    void startCourse(OnNetworkResponse listener, String courseId, Object requestCode);

    void completeContent(OnNetworkResponse listener, String contentId, Object requestCode);

    void favouriteToggle(OnNetworkResponse listener, String courseId, String toggleValue, int position, Object requestCode);

    /**
     * LogService fills data with the keys logType, entityType and entityId.
     */
    void logVisitedViews(OnNetworkResponse onNetworkResponse, HashMap<String, Object> data, Object requestCode);

    void logLoginSuccess(OnNetworkResponse onNetworkResponse, Object requestCode);

    void updatePassword(OnNetworkResponse onNetworkResponse, String[] passwords, Object requestCode);

    void resetPassword(OnNetworkResponse onNetworkResponse, String[] values, Object requestCode);
}
