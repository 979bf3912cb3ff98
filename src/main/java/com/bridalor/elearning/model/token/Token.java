/*
 * Holds the fields of an authentication response as Gson fills them from JSON, mixing snake_case
 * keys such as access_token with camelCase ones such as fullName through @SerializedName. It has
 * no behavior beyond getters and setters, and nothing here checks or refreshes the token.
 */
package com.bridalor.elearning.model.token;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("access_token")
    private String AccessToken;

    @SerializedName("expires_in")
    private Long ExpiresIn;

    @SerializedName("fullName")
    private String FullName;

    @SerializedName("refresh_token")
    private String RefreshToken;

    @SerializedName("scope")
    private String Scope;

    @SerializedName("token_type")
    private String TokenType;

    @SerializedName("userType")
    private String UserType;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public Long getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getScope() {
        return Scope;
    }

    public void setScope(String scope) {
        Scope = scope;
    }

    public String getTokenType() {
        return TokenType;
    }

    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
