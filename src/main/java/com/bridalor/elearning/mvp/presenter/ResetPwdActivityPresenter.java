/*
 * Declares the submit action of the password reset screen and onDestroy to detach the view.
 */
package com.bridalor.elearning.mvp.presenter;

public interface ResetPwdActivityPresenter {

    void onSubmitClicked();

    void onDestroy();
}
