package com.bridalor.elearning.mvp.presenter;

public interface UpdatePasswordDialogPresenter {

    /**
     * Both passwords are sent in one request, the new one before its repeat.
     */
    void updatePassword(String newPassword, String confirmPassword);

    void onDestroy();
}
