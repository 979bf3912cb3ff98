/*
 * Gson-mapped description of one text track for a content item: its language, a display label, a
 * URL and whether it is the default. It is Serializable so it can be carried inside
 * ContentDetails.
 */
package com.bridalor.elearning.model.content_details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextTrackDataList implements Serializable {
    /**
     * Boxed, so it is null when the key is absent; compare it with Boolean.TRUE rather than
     * unboxing it.
     */
    @SerializedName("isDefault")
    private Boolean IsDefault;
    @SerializedName("lang")
    private String Lang;
    @SerializedName("langLabel")
    private String LangLabel;
    /**
     * Stored exactly as received; nothing here checks or loads the URL.
     */
    @SerializedName("textTrackUrl")
    private String TextTrackUrl;

    public Boolean getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        IsDefault = isDefault;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getLangLabel() {
        return LangLabel;
    }

    public void setLangLabel(String langLabel) {
        LangLabel = langLabel;
    }

    public String getTextTrackUrl() {
        return TextTrackUrl;
    }

    public void setTextTrackUrl(String textTrackUrl) {
        TextTrackUrl = textTrackUrl;
    }
}
