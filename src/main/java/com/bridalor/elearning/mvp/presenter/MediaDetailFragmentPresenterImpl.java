/*
 * Sends the media detail screen's requests through ApiService and turns the replies into calls on
 * MediaFragmentView. Each request method checks that the view is still attached, shows the loading
 * indicator and passes this presenter as the callback. onSuccessResponse, onFailed and onAuthError
 * then report back to the view. Replies are routed by tag: onSuccessResponse casts it to int,
 * compares it with the MediaDetailNetworkOperations ordinals and parses the body with Gson into
 * ContentDetails or CommonResponse. Once onDestroy clears the view, no new requests are sent and
 * late replies are dropped.
 */
package com.bridalor.elearning.mvp.presenter;

import com.google.gson.Gson;
import com.bridalor.elearning.model.common_response.CommonResponse;
import com.bridalor.elearning.model.content_details.ContentDetails;
import com.bridalor.elearning.mvp.view.MediaFragmentView;
import com.bridalor.elearning.network.service.ApiService;

/**
 * Class which takes care of all the network operations of MediaDetailFragment
 */

public class MediaDetailFragmentPresenterImpl implements MediaFragmentPresenter, ApiService.OnNetworkResponse{

    /**
     * Receives loading state and results. onDestroy sets it to null, and every method checks it
     * before use.
     */
    private MediaFragmentView mediaFragmentView;
    /**
     * Performs the HTTP calls and reports back through the OnNetworkResponse methods of this
     * class.
     */
    private ApiService apiService;

    private final String dummyContentDetails = "{" +
            "    \"contentId\": 469," +
            "    \"title\": \"从推荐到组织\"," +
            "    \"titleEn\": \"从推荐到组织\"," +
            "    \"titleZh\": \"从推荐到组织\"," +
            "    \"titleMs\": null," +
            "    \"titleMy\": null," +
            "    \"titleIn\": null," +
            "    \"contentType\": \"VIDEO\"," +
            "    \"courseId\": 2," +
            "    \"contentUrl\": \"https://media.example/elearning/--------------106c559f-9d89-4e81-93c2-45aa92bebcaf.mp4\"," +
            "    \"contentText\": \"\"," +
            "    \"langCode\": \"zh\"," +
            "    \"completed\": true," +
            "    \"userRating\": 4," +
            "    \"avgRating\": 4.5," +
            "    \"totalRatingCount\": 6," +
            "    \"newLabelDate\": null," +
            "    \"releaseDate\": null," +
            "    \"displayNewLabel\": false," +
            "    \"tagList\": [" +
            "        {" +
            "            \"contentTagId\": 18," +
            "            \"tag\": \"组织\"" +
            "        }," +
            "        {" +
            "            \"contentTagId\": 19," +
            "            \"tag\": \"推荐\"" +
            "        }" +
            "    ]," +
            "    \"textTrackDataList\": [" +
            "        {" +
            "            \"lang\": \"zh\"," +
            "            \"langLabel\": \"中文\"," +
            "            \"textTrackUrl\": \"https://media.example/elearning/-------fd04995e-72d4-491d-ae2c-9c30e30485d7.vtt\"," +
            "            \"isDefault\": false" +
            "        }" +
            "    ]," +
            "    \"qnaList\": [" +
            "        {" +
            "            \"contentDistributorQnAId\": 31," +
            "            \"contentId\": 469," +
            "            \"question\": \"Sample Question 1\"," +
            "            \"answer\": null," +
            "            \"askedByFullName\": \"EXAMPLE COMPANY LTD\"," +
            "            \"askedOn\": \"2018-08-24T17:08:56.000+0800\"," +
            "            \"answeredOn\": \"2018-08-24T17:09:19.000+0800\"," +
            "            \"likeCount\": 0" +
            "        }," +
            "        {" +
            "            \"contentDistributorQnAId\": 31," +
            "            \"contentId\": 469," +
            "            \"question\": \"Sample Question 2\"," +
            "            \"answer\": null," +
            "            \"askedByFullName\": \"EXAMPLE COMPANY LTD\"," +
            "            \"askedOn\": \"2018-08-24T17:08:56.000+0800\"," +
            "            \"answeredOn\": \"2018-08-24T17:09:19.000+0800\"," +
            "            \"likeCount\": 0" +
            "        }" +
            "    ]," +
            "    \"attachmentList\": [" +
            "        {" +
            "            \"contentStorageId\": 604," +
            "            \"title\": \"e-Learning logo_ en.png\"," +
            "            \"label\": null," +
            "            \"contentUrl\": \"https://media.example/elearning/e-Learning-logo--en-4af5b4f6-22df-4026-b377-2d8462a95a23.png\"" +
            "        }," +
            "        {" +
            "            \"contentStorageId\": 605," +
            "            \"title\": \"e-Learning logo_ mm.png\"," +
            "            \"label\": null," +
            "            \"contentUrl\": \"https://media.example/elearning/e-Learning-logo--mm-112b3b43-4a0a-4182-838c-5ff38d61c376.png\"" +
            "        }" +
            "    ]," +
            "    \"relatedImageList\": [" +
            "        {" +
            "            \"contentStorageId\": 606," +
            "            \"title\": \"cloud.png\"," +
            "            \"label\": \"Before\"," +
            "            \"contentUrl\": \"https://media.example/elearning/system---U-top-2fc71a00-95e5-4cf7-8c95-0504a55684aa.png\"" +
            "        }," +
            "        {" +
            "            \"contentStorageId\": 607," +
            "            \"title\": \"avatar.png\"," +
            "            \"label\": \"After\"," +
            "            \"contentUrl\": \"https://media.example/elearning/diet-1cc83a76-c688-4cb8-a645-4c3a82080361.jpg\"" +
            "        }," +
            "        {" +
            "            \"contentStorageId\": 608," +
            "            \"title\": \"Semmel-Logo11.png\"," +
            "            \"label\": \"Before\"," +
            "            \"contentUrl\": \"https://media.example/elearning/20160120heart01-755be1dc-5d1b-44d9-af04-07ffd3755ef3.jpg\"" +
            "        }," +
            "        {" +
            "            \"contentStorageId\": 609," +
            "            \"title\": \"wp.jpg\"," +
            "            \"label\": \"After\"," +
            "            \"contentUrl\": \"https://media.example/elearning/H30-210011c4-094b-40b7-975d-43f7e944d7da.jpg\"" +
            "        }" +
            "    ]" +
            "}";

    /**
     * Both collaborators are kept as given, and the view stays attached until onDestroy.
     */
    public MediaDetailFragmentPresenterImpl(MediaFragmentView mediaFragmentView, ApiService apiService) {
        this.mediaFragmentView = mediaFragmentView;
        this.apiService = apiService;
    }

    @Override
    public void onDestroy() {
        // Clearing the view turns every later request and callback into a no-op, so a reply that
        // arrives after the fragment is gone touches no view.
        mediaFragmentView = null;
    }

    @Override
    public void fetchContentDetails(String id, Object tag) {
        // The whole method is skipped after onDestroy, so a detached view gets no loading
        // indicator and no request is made.
        if(mediaFragmentView != null) {
            mediaFragmentView.showLoading();
            apiService.getContentDetails(this, id, tag);
        }
    }

    @Override
    public void fetchContentList(String courseId, String[] languages, Object tag) {
        if(mediaFragmentView != null){
            mediaFragmentView.showLoading();
            apiService.getTopicsOrContentList(this, courseId, languages, tag);
        }
    }

    @Override
    public void rateContent(float rating, long contentId, Object tag) {
        if(mediaFragmentView != null){
            mediaFragmentView.showLoading();
            apiService.rateContent(this, rating, contentId, tag);
        }
    }

    @Override
    public void completeCourse(String id, Object tag) {
        if(mediaFragmentView != null){
            mediaFragmentView.showLoading();
            apiService.completeContent(this, id, tag);
        }
    }

    @Override
    public void likeQuestion(long id, boolean isLike, Object tag) {
        if(mediaFragmentView != null){
            mediaFragmentView.showLoading();
            apiService.likeQuestion(this, id, isLike, tag);
        }
    }

    @Override
    public void askQuestion(String question, long contentId, Object tag) {
        if(mediaFragmentView != null){
            mediaFragmentView.showLoading();
            apiService.askQuestion(this, question, contentId, tag);
        }
    }

    @Override
    public void onSuccessResponse(Object response, Object tag) {
        if(mediaFragmentView != null){
            // Loading is hidden before dispatch, whatever the tag.
            mediaFragmentView.hideLoading();
            // Unboxing needs the tag to be an Integer: any other type throws ClassCastException
            // and null throws NullPointerException. For example, a tag of 0 equals
            // FETCH_CONTENT_DETAILS.ordinal() and takes the first branch.
            int operation = (int) tag;
            // A tag that matches none of these branches only hides loading.
            if(operation == MediaDetailNetworkOperations.FETCH_CONTENT_DETAILS.ordinal()) {
                // response.toString() must yield JSON text. Gson throws JsonSyntaxException on
                // malformed input, and that exception leaves this callback with loading already
                // hidden.
                ContentDetails details = new Gson()
                        .fromJson(response.toString(), ContentDetails.class);
                mediaFragmentView.onContentDetailsFetched(details);

            } else if(operation == MediaDetailNetworkOperations.RATE_CONTENT.ordinal()){
                // The four branches from here share parsing into CommonResponse and differ only in
                // which view callback receives the result.
                CommonResponse commonResponse = new Gson().fromJson(response.toString(), CommonResponse.class);
                mediaFragmentView.onRateContent(commonResponse);

            } else if(operation == MediaDetailNetworkOperations.COMPLETE_COURSE.ordinal()){
                CommonResponse commonResponse = new Gson().fromJson(response.toString(), CommonResponse.class);
                mediaFragmentView.onCompleteContent(commonResponse);

            } else if(operation == MediaDetailNetworkOperations.ASK_QUESTIONS.ordinal()){
                CommonResponse commonResponse = new Gson().fromJson(response.toString(), CommonResponse.class);
                mediaFragmentView.onAskQuestion(commonResponse);

            } else if(operation == MediaDetailNetworkOperations.LIKE_QUESTIONS.ordinal()){
                CommonResponse commonResponse = new Gson().fromJson(response.toString(), CommonResponse.class);
                mediaFragmentView.onLikeQuestion(commonResponse);
            }
        }
    }

    @Override
    public void onFailed(Throwable t) {
        if(mediaFragmentView != null){
            mediaFragmentView.hideLoading();
            mediaFragmentView.onNetworkFailed(t.getMessage());
        }
    }

    @Override
    public void onAuthError(int responseCode) {
        if (mediaFragmentView != null) mediaFragmentView.onAuthFailed();
    }

    /**
     * Operation codes carried in request tags as ordinals, running from FETCH_CONTENT_DETAILS at 0
     * to LIKE_QUESTIONS at 5. Reordering or inserting constants changes these numbers and would
     * send replies to the wrong view callback.
     */
    public enum MediaDetailNetworkOperations {
        FETCH_CONTENT_DETAILS,
        FETCH_CONTENT_LIST,
        RATE_CONTENT,
        COMPLETE_COURSE,
        ASK_QUESTIONS,
        LIKE_QUESTIONS
    }
}
