/*
 * Holds the user profile fields that Gson fills from a JSON object, each @SerializedName mapping a
 * lowerCamel key such as fullName to its capitalised field. A key missing from the JSON leaves its
 * field null, and the getters and setters only read and write the fields without checks.
 */
package com.bridalor.elearning.model.user_info;

import com.google.gson.annotations.SerializedName;

public class Model {

    @SerializedName("distributorClass")
    private String DistributorClass;
    @SerializedName("fullName")
    private String FullName;
    @SerializedName("isCredentialsNonExpired")
    private Boolean IsCredentialsNonExpired;
    @SerializedName("passwordReset")
    private String PasswordReset;
    @SerializedName("userType")
    private String UserType;
    @SerializedName("username")
    private String Username;

    public String getDistributorClass() {
        return DistributorClass;
    }

    public void setDistributorClass(String DistributorClass) {
        this.DistributorClass = DistributorClass;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public Boolean getIsCredentialsNonExpired() {
        return IsCredentialsNonExpired;
    }

    public void setIsCredentialsNonExpired(Boolean IsCredentialsNonExpired) {
        this.IsCredentialsNonExpired = IsCredentialsNonExpired;
    }

    public String getPasswordReset() {
        return PasswordReset;
    }

    public void setPasswordReset(String PasswordReset) {
        this.PasswordReset = PasswordReset;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }
}
