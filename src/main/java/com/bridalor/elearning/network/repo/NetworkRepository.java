/*
 * Retrofit declaration of the backend's REST endpoints: each method maps to one HTTP call whose
 * path, headers and body come from its annotations and arguments. Callers pass the Authorization
 * header value on each authenticated call, and most calls also take an Accept-Language value.
 * Responses arrive as raw Gson JsonArray or JsonObject trees that callers read themselves, except
 * the token call. A returned Call sends nothing until it is executed or enqueued, and one Call
 * object runs only once.
 */
package com.bridalor.elearning.network.repo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bridalor.elearning.model.token.Token;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkRepository {
    /**
     * Like getCourseDetails, this sets Accept rather than Content-Type, asking for a JSON reply;
     * the JsonArray argument becomes the POST body.
     */
    @Headers("Accept: application/json")
    @POST("rest/user/getCategoryCourseListByLang")
    Call<JsonArray> getCourses(@Header("Authorization") String authorization,@Header("Accept-Language") String language, @Body JsonArray jsonArray);

    /**
     * categoryId replaces {categoryId} in the path, so "7" posts to
     * rest/user/getCategoryCourseDetails/7; Retrofit URL-encodes the value before substituting it.
     */
    @POST("rest/user/getCategoryCourseDetails/{categoryId}")
    @Headers("Accept: application/json")
    Call<JsonObject> getCourseDetails(@Header("Authorization")String authorization,@Header("Accept-Language") String language,@Path("categoryId")String categoryId,@Body JsonArray jsonArray);

    @POST("rest/user/getCourseContentList/{courseId}")
    @Headers("Content-Type: application/json")
    Call<JsonObject> getTopicsOrContentList(@Header("Authorization")String authorization,@Header("Accept-Language") String language,@Path("courseId")String courseId,@Body JsonArray jsonArray);

    /**
     * A GET with no body, so the content is chosen only by the contentId path segment.
     */
    @GET("rest/user/getContentDetails/{contentId}")
    Call<JsonObject> getContentDetails(@Header("Authorization")String authorization, @Header("Accept-Language") String language, @Path("contentId")String contentId);

    @POST("rest/user/submitContentQnA")
    @Headers("Content-Type: application/json")
    Call<JsonObject> askQuestion(@Header("Authorization")String authorization, @Header("Accept-Language") String language, @Body JsonObject jsonObject);

    /**
     * Unlike the content calls, this takes no Accept-Language header.
     */
    @GET("rest/user/info")
    Call<JsonObject> getUserInfo(@Header("Authorization")String authorization);

    @GET("rest/report/downline_learning")
    @Headers("Content-Type: application/json")
    Call<JsonObject> getDownlineLearningRecord(@Header("Authorization")String authorization, @Header("Accept-Language") String language);

    @GET("rest/report/learning_record")
    @Headers("Content-Type: application/json")
    Call<JsonArray> getLearningRecord(@Header("Authorization")String authorization, @Header("Accept-Language") String language);

    @GET("rest/report/favorite_course")
    @Headers("Content-Type: application/json")
    Call<JsonArray> getMyLibrary(@Header("Authorization")String authorization, @Header("Accept-Language") String language);

    @GET("rest/report/content_rating")
    @Headers("Content-Type: application/json")
    Call<JsonArray> getRatingRecord(@Header("Authorization")String authorized, @Header("Accept-Language") String language);

    /**
     * The keyword becomes the q query parameter, so "java" requests
     * rest/user/content/search?q=java; Retrofit encodes the value and leaves the parameter out if
     * it is null.
     */
    @GET("rest/user/content/search")
    @Headers("Content-Type: application/json")
    Call<JsonArray> search(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Query("q")String query);

    @POST("rest/user/updateContentQnALike")
    @Headers("Content-Type: application/json")
    Call<JsonObject> likeQuestion(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Body JsonObject body);

    @POST("rest/user/submitRating")
    @Headers("Content-Type: application/json")
    Call<JsonObject> rateContent(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Body JsonObject body);

    /**
     * Form-encoded POST with no Authorization parameter; distributorCode and fcmToken travel as
     * form fields in the body.
     */
    @FormUrlEncoded
    @POST("rest/user/updateFcmToken")
    Call<JsonObject> sendFCMToken(@Field("distributorCode") String distributorCode, @Field("fcmToken") String fcmToken);

    @GET("rest/user/notification/{distributorId}")
    Call<JsonArray> getNotifications(@Header("Authorization")String authorized, @Path("distributorId")String distributorId);

    /**
     * All ids travel in one form field as a single string, so the caller decides how they are
     * joined.
     */
    @FormUrlEncoded
    @POST("rest/user/notification/markread")
    Call<JsonObject> markNotifications(@Header("Authorization")String authorized, @Field("contentDistributorQnAIdString")String notificationIds);

    @POST("rest/user/startCourse/{courseId}")
    Call<JsonObject> startCourse(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Path("courseId")String courseId);

    @POST("rest/user/completeContent/{contentId}")
    Call<JsonObject> completeContent(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Path("contentId")String contentId);

    /**
     * Both path segments come from arguments, so courseId "12" with toggle "true" posts to
     * rest/user/updateCourseFavorite/12/true.
     */
    @POST("rest/user/updateCourseFavorite/{courseId}/{toggle}")
    Call<JsonObject> favouriteToggle(@Header("Authorization")String authorized, @Header("Accept-Language") String language, @Path("courseId")String courseId, @Path("toggle")String toggle);

    @POST("rest/user/log/logVisit")
    @Headers("Content-Type: application/json")
    Call<JsonObject> logVisit(@Header("Authorization")String authorization, @Header("Accept-Language") String language, @Body JsonObject body);

    @POST("rest/user/log/loginSuccess")
    @Headers("Content-Type: application/json")
    Call<JsonObject> loginSuccess(@Header("Authorization")String authorization, @Header("Accept-Language") String language);

    @POST("rest/user/updatePassword")
    @Headers("Content-Type: application/json")
    Call<JsonObject> updatePassword(@Header("Authorization")String authorization, @Header("Accept-Language") String language, @Body JsonObject body);

    /**
     * The only JSON-body call here that takes no Authorization or Accept-Language parameter.
     */
    @POST("rest/user/resetPassword")
    @Headers("Content-Type: application/json")
    Call<JsonObject> resetPassword(@Body JsonObject body);

    /**
     * grant_type, username and password go as form fields, with the Authorization header supplied
     * by the caller; unlike every other method, the reply is converted into a Token object.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<Token> generateToken(@Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password, @Header("Authorization")String authorization);
}
