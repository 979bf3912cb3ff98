/*
 * Gson-mapped entry for one attachment of a content item: a storage id, a URL, a title and a
 * label. It implements Serializable so it can sit inside ContentDetails when that object is
 * written with Java serialization.
 */
package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttachmentList implements Serializable {
    @SerializedName("contentStorageId")
    private Long ContentStorageId;
    @SerializedName("contentUrl")
    private String ContentUrl;
    /**
     * Typed as Object, so any JSON value is accepted here; Gson turns a JSON object into a map and
     * a number into a Double.
     */
    @SerializedName("label")
    private Object Label;
    @SerializedName("title")
    private String Title;

    public Long getContentStorageId() {
        return ContentStorageId;
    }

    public void setContentStorageId(Long contentStorageId) {
        ContentStorageId = contentStorageId;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public void setContentUrl(String contentUrl) {
        ContentUrl = contentUrl;
    }

    public Object getLabel() {
        return Label;
    }

    public void setLabel(Object label) {
        Label = label;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
