/*
 * Gson-mapped tag attached to content, holding its numeric id and text, and Serializable for use
 * inside ContentDetails.
 */
package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagList implements Serializable {
    @SerializedName("contentTagId")
    private Long ContentTagId;
    @SerializedName("tag")
    private String Tag;

    public Long getContentTagId() {
        return ContentTagId;
    }

    public void setContentTagId(Long contentTagId) {
        ContentTagId = contentTagId;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
