/*
 * Gson-mapped entry for one related image: a storage id, a URL, a label and a title. It is
 * Serializable, so it travels inside ContentDetails under Java serialization.
 */
package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelatedImageList implements Serializable {
    @SerializedName("contentStorageId")
    private Long ContentStorageId;
    @SerializedName("contentUrl")
    private String ContentUrl;
    /**
     * Typed as String here, whereas the label in AttachmentList is Object; a JSON object or array
     * under this key makes Gson throw while parsing.
     */
    @SerializedName("label")
    private String Label;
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

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
