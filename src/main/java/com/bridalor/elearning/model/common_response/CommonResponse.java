/*
 * Gson-mapped reply envelope with a message, a success flag and a loosely typed payload.
 */
package com.bridalor.elearning.model.common_response;

import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("message")
    private String Message;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
     * rather than a specific model class.
     */
    @SerializedName("model")
    private Object Model;
    @SerializedName("success")
    private Boolean Success;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getModel() {
        return Model;
    }

    public void setModel(Object model) {
        Model = model;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }
}
