package com.bridalor.elearning.mvp.presenter;

public interface UpdatePasswordDialogPresenter {

    /**
     * Both passwords are sent in one request, old before new.
     */
    void updatePassword(String oldPwd, String newPwd);

    void onDestroy();
}
