/*
 * Wraps each server call in a Retrofit Call built by NetworkRepository, enqueues it, and turns the
 * reply into a call on the OnNetworkResponse passed in. Most calls attach a bearer token read from
 * SharedPreference, and most also send the current app language from LocaleHelper; login sends a
 * Basic header instead, and password reset sends neither. Every handler except the FCM one routes
 * status 200 to onSuccessResponse with a tag, 401 and 403 to onAuthError, and Retrofit failures to
 * onFailed. The class reads the token but never stores it, so the token obtained at login has to
 * be saved elsewhere before the authenticated calls can succeed.
 */
package com.bridalor.elearning.mvp.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bridalor.elearning.language.LocaleHelper;
import com.bridalor.elearning.model.token.Token;
import com.bridalor.elearning.network.repo.NetworkRepository;
import com.bridalor.elearning.network.service.ApiService;
import com.bridalor.elearning.storage.SharedPreference;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of api calls
 *
 */
public class ApiServiceImpl implements ApiService {

    /**
     * Builds the Retrofit Call for each endpoint; this class only enqueues those calls and reads
     * the status codes of their replies.
     */
    private final NetworkRepository networkRepository;
    /**
     * Read by getToken on every authenticated request and never written here.
     */
    private final SharedPreference sharedPreference;
    /**
     * Used only by getLanguage, to look up the current language through LocaleHelper.
     */
    private final Context context;

    /**
     * Keeps no per-request state in fields; each request's listener and tag live in its own
     * anonymous callback, so several requests can be in flight at once without interfering.
     */
    @Inject
    public ApiServiceImpl(NetworkRepository networkRepository, SharedPreference sharedPreference, Context context) {
        this.networkRepository = networkRepository;
        this.sharedPreference = sharedPreference;
        this.context = context;
    }

    /**
     * Exchanges a username and password for a Token using the Basic header from getAuthorization
     * rather than a bearer token. On 200 the listener gets the Token body with the caller's
     * requestCode first, and only then is the Firebase token sent; the outcome of that second
     * request does not reach the listener.
     */
    @Override
    public void generateTokenFromServer(final OnNetworkResponse onNetworkResponse, final String username, String password, final Object requestCode) {
        networkRepository.generateToken("ibm_access", username, password, getAuthorization()).enqueue(new Callback<Token>() {
            @Override
            public void onResponse(@NonNull Call<Token> call, @NonNull Response<Token> response) {
                // Only 200 counts as success; any other status, such as 201, 204 or 500, falls
                // through every branch, so no listener method runs for that request.
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);

                    Log.e("email", username);
                    // The same user name used to log in is paired with the current Firebase
                    // instance token.
                    sendFCMTokenToServer(onNetworkResponse, username, FirebaseInstanceId.getInstance().getToken());
                } else if (response.code() == 403) {
                    // The 401 and 403 codes are passed on as plain numbers; the body of the error
                    // response is not read.
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Token> call, @NonNull Throwable throwable) {
                // Concatenating with an empty string turns a null message into the text null, so
                // the log call always gets a non-null string.
                Log.e("throwable", "" + throwable.getMessage());
                // Retrofit calls onFailure when the request could not be completed or the reply
                // could not be converted, so no status code is available on this path.
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void sendFCMTokenToServer(OnNetworkResponse onNetworkResponse, String distributorCode, String token) {
        networkRepository.sendFCMToken(distributorCode, token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {

            }
        });
    }

    /**
     * Sends only the bearer token and distributorId, without the language value the content calls
     * use. A 200 passes the JsonArray body with the fixed tag 0 rather than a caller-supplied
     * request code.
     */
    @Override
    public void getNotifications(final OnNetworkResponse onNetworkResponse, String distributorId) {
        networkRepository.getNotifications(getToken(), distributorId).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), 0);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    /**
     * Marks one notification by id and reports success with the fixed tag 1, which differs from
     * the tag 0 used by getNotifications, so a listener shared by both can tell the replies apart.
     */
    @Override
    public void markNotifications(final OnNetworkResponse onNetworkResponse, String notificationID) {
        networkRepository.markNotifications(getToken(), notificationID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), 1);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    /**
     * Success carries the fixed tag 0, the same tag getNotifications uses, so a listener receiving
     * replies from both cannot separate them by tag alone.
     */
    @Override
    public void getAllCourseCategory(final OnNetworkResponse onNetworkResponse, String[] languages) {
        // The language codes go out as a JSON array of strings, in the order given. For example,
        // {"en", "zh"} becomes ["en","zh"]. An empty array sends [], and a null array throws
        // NullPointerException before any request is made.
        JsonArray array = new JsonArray();
        for (String language : languages) {
            array.add(language);
        }

        // The app language from getLanguage is sent separately from the languages array the caller
        // chose, so both values reach the repository.
        networkRepository.getCourses(getToken(), getLanguage(), array).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), 0);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    /**
     * Unlike getAllCourseCategory, the success tag here is the caller's requestCode, passed
     * through unchanged.
     */
    @Override
    public void getCourseDetails(final OnNetworkResponse onNetworkResponse, String categoryId, String[] languages, final Object requestCode) {
        // The language codes are copied into a JSON array in order. For example, {"en", "zh"}
        // becomes ["en","zh"]. A null array throws NullPointerException before the request.
        JsonArray array = new JsonArray();
        for (String language : languages) {
            array.add(language);
        }

        // The id goes alongside the languages array. Token and language are sent with every
        // content call below.
        networkRepository.getCourseDetails(getToken(), getLanguage(), categoryId, array).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    /**
     * toggleValue is forwarded as given, with no check or conversion here. On success, position is
     * boxed to an Integer and becomes the tag, letting the listener tell which item the reply
     * belongs to.
     */
    @Override
    public void favouriteToggle(final OnNetworkResponse onNetworkResponse, String courseId, String toggleValue, final int position, final Object requestCode) {
        networkRepository.favouriteToggle(getToken(), getLanguage(), courseId, toggleValue).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    // The tag passed back is position, not requestCode.
                    onNetworkResponse.onSuccessResponse(response.body(), position);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getContentDetails(final OnNetworkResponse onNetworkResponse, String id, final Object requestCode) {
        // The id goes to the repository as a String, while rateContent and askQuestion take the
        // content id as a long and place it in a JSON body.
        networkRepository.getContentDetails(getToken(), getLanguage(), id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getTopicsOrContentList(final OnNetworkResponse onNetworkResponse, String courseId, String[] languages, final Object requestCode) {
        // This builds the same kind of languages array as getCourseDetails and has the same null
        // and empty rules.
        JsonArray array = new JsonArray();
        for (String language : languages) {
            array.add(language);
        }

        networkRepository.getTopicsOrContentList(getToken(), getLanguage(), courseId, array).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void rateContent(final OnNetworkResponse onNetworkResponse, float rating, long id, final Object requestCode) {
        // Builds the body {"contentId": id, "ratingValue": rating}; for rating 4.5f and id 12,
        // Gson produces {"contentId":12,"ratingValue":4.5}. HashMap does not keep insertion order,
        // which makes no difference to JSON field lookup.
        HashMap<String, Object> paramObject = new HashMap<>();
        paramObject.put("contentId", id);
        paramObject.put("ratingValue", rating);

        // toJsonTree turns the map into a JsonElement, and getAsJsonObject cannot throw here
        // because a non-null map serializes to a JSON object.
        networkRepository.rateContent(getToken(), getLanguage(), new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void completeContent(final OnNetworkResponse onNetworkResponse, String id, final Object requestCode) {
        // As in getContentDetails, the id is passed as a plain String argument, and no JSON body
        // is built.
        networkRepository.completeContent(getToken(), getLanguage(), id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void askQuestion(final OnNetworkResponse onNetworkResponse, String question, long contentId, final Object requestCode) {
        // For question "How?" and contentId 5 the body becomes {"contentId":5,"question":"How?"};
        // the text is sent as is, with no trimming or length check here.
        HashMap<String, Object> paramObject = new HashMap<>();
        paramObject.put("contentId", contentId);
        paramObject.put("question", question);

        networkRepository.askQuestion(getToken(), getLanguage(), new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void likeQuestion(final OnNetworkResponse onNetworkResponse, long qnaID, boolean isLiked, final Object requestCode) {
        // isLiked becomes a JSON boolean, so qnaID 7 with true sends
        // {"contentDistributorQnAId":7,"liked":true}; the same endpoint receives both true and
        // false.
        HashMap<String, Object> paramObject = new HashMap<>();
        paramObject.put("contentDistributorQnAId", qnaID);
        paramObject.put("liked", isLiked);

        networkRepository.likeQuestion(getToken(), getLanguage(), new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void search(final OnNetworkResponse onNetworkResponse, String query, final Object requestCode) {
        // The query is passed as given, so an empty query still makes a request; unlike most
        // content calls, the reply is a JsonArray.
        networkRepository.search(getToken(), getLanguage(), query).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void startCourse(final OnNetworkResponse onNetworkResponse, String courseId, final Object requestCode) {
        // courseId is passed to the repository as a plain argument; no JSON body is built.
        networkRepository.startCourse(getToken(), getLanguage(), courseId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getUserInfo(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // Sends only the bearer token, without the language value, and hands the raw JsonObject to
        // the listener; turning it into a typed object is up to the listener.
        networkRepository.getUserInfo(getToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void updatePassword(final OnNetworkResponse onNetworkResponse, String[] passwords, final Object requestCode) {
        // passwords needs at least two entries: index 0 is sent as password and index 1 as
        // rePassword, so {"a1","a1"} gives {"password":"a1","rePassword":"a1"}. A shorter array
        // throws ArrayIndexOutOfBoundsException before any request, extra entries are ignored, and
        // the two values are not compared here.
        HashMap<String, Object> paramObject = new HashMap<>();
        paramObject.put("password", passwords[0]);
        paramObject.put("rePassword", passwords[1]);

        networkRepository.updatePassword(getToken(), getLanguage(), new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void resetPassword(final OnNetworkResponse onNetworkResponse, String[] values, final Object requestCode) {
        // values[0] is sent as distributorCode and values[1] as email; a shorter array throws
        // before sending, and extra entries are ignored.
        HashMap<String, Object> paramObject = new HashMap<>();
        paramObject.put("distributorCode", values[0]);
        paramObject.put("email", values[1]);

        // No bearer token or language is attached, so this request does not depend on a token
        // being stored.
        networkRepository.resetPassword(new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void logLoginSuccess(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // Sends only the token and language with no body; the reply is tagged with the caller's
        // requestCode.
        networkRepository.loginSuccess(getToken(), getLanguage()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void logVisitedViews(final OnNetworkResponse onNetworkResponse, HashMap<String, Object> paramObject, final Object requestCode) {
        // The caller's map is serialized right here, so its keys become the JSON field names and
        // later changes to the map do not alter the body; an empty map sends {}. A null map
        // becomes JsonNull, and getAsJsonObject then throws IllegalStateException before any
        // request.
        networkRepository.logVisit(getToken(), getLanguage(), new Gson().toJsonTree(paramObject).getAsJsonObject()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getLearningRecord(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // The reply is a JsonArray, while getDownlineLearningRecord returns a JsonObject, so
        // listeners must cast the body to match the call.
        networkRepository.getLearningRecord(getToken(), getLanguage()).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getRatingRecord(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // Same shape as getLearningRecord: token and language only, with a JsonArray reply tagged
        // by requestCode.
        networkRepository.getRatingRecord(getToken(), getLanguage()).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getMyLibrary(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // Token and language only; the JsonArray body reaches the listener unchanged.
        networkRepository.getMyLibrary(getToken(), getLanguage()).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    @Override
    public void getDownlineLearningRecord(final OnNetworkResponse onNetworkResponse, final Object requestCode) {
        // Unlike the other record calls, the body here is a JsonObject.
        networkRepository.getDownlineLearningRecord(getToken(), getLanguage()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.code() == 200) {
                    onNetworkResponse.onSuccessResponse(response.body(), requestCode);
                } else if (response.code() == 403) {
                    onNetworkResponse.onAuthError(403);
                } else if (response.code() == 401) {
                    onNetworkResponse.onAuthError(401);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                onNetworkResponse.onFailed(throwable);
            }
        });
    }

    /**
     * Looked up on every request, so a change of app language takes effect on the next call
     * without rebuilding this object.
     */
    private String getLanguage() {
        return LocaleHelper.getLanguage(context);
    }

    /**
     * Base64-encodes the fixed credential string and prefixes Basic; for a pair written as a:b the
     * header would be Basic YTpi. NO_WRAP keeps the result on one line, since a line break inside
     * an HTTP header value would break the header. getBytes uses the platform default charset,
     * which on Android is UTF-8.
     */
    private String getAuthorization() {
        String auth = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
        return "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Reads the stored token on every call, so a token saved after login is used by the next
     * request. If the store returns null, string concatenation yields the text Bearer null instead
     * of throwing.
     */
    private String getToken() {
        return "Bearer " + sharedPreference.getToken();
    }
}
