/*
 * ButterKnife binding for LoginActivity. The constructor finds each bound id in the source view
 * and casts it to its field's type. It also puts debouncing click listeners on four views, each
 * forwarding to the matching @OnClick method. Those views are kept in fields so that unbind can
 * remove their listeners. unbind nulls the activity's view fields and may run only once.
 */
package com.bridalor.elearning.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridalor.elearning.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLogin;

  private View viewForgotPassword;

  private View viewResetSubmit;

  private View viewBackToLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the layout must already be set; LoginActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type, instead of leaving a null field.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'loginLayout'", LinearLayout.class);
    target.forgetPwdLayout = Utils.findRequiredViewAsType(source, R.id.llForgetPwd, "field 'forgetPwdLayout'", LinearLayout.class);
    target.edtDistributorCode = Utils.findRequiredViewAsType(source, R.id.edtDistributorCode, "field 'edtDistributorCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.edtResetDistributorCode = Utils.findRequiredViewAsType(source, R.id.edtResetDistributorCode, "field 'edtResetDistributorCode'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClicked'");
    viewLogin = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it has been
    // handled, so a quick double tap on login does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onForgotPasswordClicked'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetSubmit, "method 'onResetSubmitClicked'");
    viewResetSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackToLogin, "method 'onBackToLoginClicked'");
    viewBackToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read and nulled first, so a second unbind throws instead of clearing views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLayout = null;
    target.forgetPwdLayout = null;
    target.edtDistributorCode = null;
    target.edtPassword = null;
    target.edtResetDistributorCode = null;
    target.edtEmail = null;
    target.tvMessage = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewResetSubmit.setOnClickListener(null);
    viewResetSubmit = null;
    viewBackToLogin.setOnClickListener(null);
    viewBackToLogin = null;
  }
}
