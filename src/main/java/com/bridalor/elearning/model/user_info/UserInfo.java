/*
 * Gson target for a reply carrying a success flag, a message and a nested Model; message is typed
 * Object, so Gson fills it with a String, Double, List or Map depending on the JSON it gets.
 */
package com.bridalor.elearning.model.user_info;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("message")
    private Object Message;
    @SerializedName("model")
    private Model Model;
    @SerializedName("success")
    private Boolean Success;

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public Model getModel() {
        return Model;
    }

    public void setModel(Model Model) {
        this.Model = Model;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean Success) {
        this.Success = Success;
    }
}
