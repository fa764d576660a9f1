/*
 * Shows a change-password form inside HomeActivity. It checks the current, new and confirm fields
 * locally, then sends the current and new password with a stored API token and user name through
 * LoginViewModel. It reacts to the status updates that the view model publishes. onAttach captures
 * the host as both context and ReplaceFragment, and onCreateView inflates the layout and reads the
 * title argument. onViewCreated then wires views, toolbar, result observer and button click, in
 * that order. setUpToolbar passes true to enableViews and lockUnlockDrawer, and onDetach passes
 * false to both; a successful change posts EventPassChanged and pops this fragment.
 */
package com.calrilin.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.model.ChangePasswordRequest;
import com.calrilin.login.model.EventPassChanged;
import com.calrilin.login.viewmodel.LoginViewModel;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.AppButton;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordFragment extends BaseFragment {
    private Matcher matcher;
    private LoginViewModel mLoginViewModel;
    /**
     * Holds the host only when it is a HomeActivity (set in onAttach); otherwise it stays null,
     * and toolbar setup and detach handling are skipped.
     */
    private Context mContext;
    private Pattern pattern;
    /**
     * Same object as mContext, seen through the interface that pops the back stack after a
     * successful change.
     */
    private ReplaceFragment replaceFragment;
    private TextInputEditText etUserPswd, etUserNewPswd, etUserCnfrmPswd;
    private AppButton btnLogin;
    /**
     * Root view kept from onCreateView, because initViews looks up every child through this field
     * rather than through a parameter.
     */
    View view;
    private TextView tvAlert;
    /**
     * Stays null when the fragment has no arguments, and becomes "" when arguments exist but lack
     * the "title" key.
     */
    private String title;
    private TextInputLayout il_pass,il_new_pass,il_cnfm_pass;
    private LinearLayout llPassBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_change_password, container, false);
        final Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title", "");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes only as long as this fragment instance does.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // initViews must run first: the click listener below uses btnLogin, and the validation and
        // API call use the text fields it assigns.
        initViews();
        setUpToolbar();
        // Needs mLoginViewModel from the line above, since the observer attaches to
        // initChangePass().
        setApiObserver();
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier validation message so that a passing submit leaves the alert
                // empty.
                setAlertMessage("");
                if (isValidData()) {
                    // Sends the raw, untrimmed text, although validation trims before its
                    // emptiness and length checks.
                    callChangePasswordAPI(etUserPswd.getText().toString(), etUserNewPswd.getText().toString());
                }
            }
        });


    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            // findItem returns null for an id absent from the menu; the resulting exception is
            // logged, and items after the failing one keep their visibility.
            try {
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only runs when onAttach stored a HomeActivity, undoing the true values passed to these
        // two methods in setUpToolbar.
        if (mContext != null) {
            ((HomeActivity) mContext).enableViews(false);
            ((HomeActivity) mContext).lockUnlockDrawer(false);
        }
    }


    private void setApiObserver() {
        // Each message below pairs a DAPApplication key lookup with a bundled string resource,
        // passed together to AppUtils.getStringResource.
        final Observer<Resource<GenericResponse>> observer = new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<GenericResponse> resource) {
                if (resource != null) {
                    // 0 success, 1 wrong password, 2 old password mismatch, 3 server error, 4 no network, 6 loading
                    switch (resource.status) {
                        case 0: {
                            // Broadcasts the change to any EventBus subscriber before this
                            // fragment leaves the back stack.
                            EventBus.getDefault().post(new EventPassChanged(true));
                            ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("password_has_been_successfully_updated"), getString(R.string.pass_change_success)));
                            ProgressUtils.hideProgressDialog(getContext());
                            // Delegates to the host activity, which removes this fragment; the
                            // dialog is hidden first so it does not outlive the screen.
                            replaceFragment.popBackstack();
                            break;
                        }
                        case 3: {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            ProgressUtils.hideProgressDialog(getContext());
                            break;
                        }
                        case 4: {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        }
                        case 6: {
                            // A loading status shows the dialog; statuses 0, 1, 2 and 3 hide it
                            // again.
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        }
                        case 1: {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_correct_password"), getString(R.string.please_enter_correct_password)));
                            ProgressUtils.hideProgressDialog(getContext());
                            break;
                        }
                        case 2: {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("old_password_could_not_match."), getString(R.string.old_password_not_match)));
                            ProgressUtils.hideProgressDialog(getContext());
                            break;
                        }
                    }

                }
            }
        };
        // Bound to the view lifecycle rather than the fragment, so updates stop when the view is
        // destroyed and a recreated view registers a fresh observer.
        mLoginViewModel.initChangePass().observe(getViewLifecycleOwner(), observer);
    }


    private void callChangePasswordAPI(String userPswd, String userPswdNew) {
        // An offline device gets a toast and no request, so no status reaches the observer in that
        // case.
        if (NetworkManager.isNetworkAvailable(getContext())) {
            // Both values fall back to "" when nothing is stored, and the request is still built
            // and sent with them.
            String apiToken = AppSharedPref.getString(mContext,"apiToken","");
            String userName = AppSharedPref.getUserName(mContext,"user_name","");
            ChangePasswordRequest changePasswordRequest =new ChangePasswordRequest(apiToken, userName, userPswd, userPswdNew) ;
            // The result is not returned here; it arrives asynchronously through the observer set
            // up in setApiObserver.
            mLoginViewModel.changePasswordApi(changePasswordRequest);
        }else{
            ToastUtils.shortToast(mContext,AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));

        }
    }
    private void setUpToolbar() {
        try {
            // The instanceof check keeps the casts below from running for any other host or before
            // attachment.
            if (null != mContext && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setTitle(title);
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFabView(false, null, 0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            }
        } catch (Exception e) {
            // Any failure in the host calls is logged, leaving the remaining toolbar calls
            // unapplied.
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A non-HomeActivity host leaves both fields null; if HomeActivity did not implement
            // ReplaceFragment, the cast would throw and be logged, with mContext already set.
            if (context instanceof HomeActivity) {
                mContext = context;
                replaceFragment = (ReplaceFragment) context;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    private void initViews() {
        // Each lookup depends on the view field set in onCreateView, so this must not run before
        // inflation.
        tvAlert = (TextView) view.findViewById(R.id.alert_msg);
        etUserPswd = (TextInputEditText) view.findViewById(R.id.et_user_pass);
        etUserNewPswd = (TextInputEditText) view.findViewById(R.id.et_user_new_pass);
        etUserCnfrmPswd = (TextInputEditText) view.findViewById(R.id.et_user_cnfrm_pass);
        btnLogin = (AppButton) view.findViewById(R.id.btn_login);

        il_pass = view.findViewById(R.id.il_pass);
        // Content descriptions and the end-icon description give screen readers labels for each
        // field and its visibility toggle icon.
        il_pass.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("current_password"),getString(R.string.current_password)));
        il_pass.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("current_password"),getString(R.string.current_password)));
        il_pass.setEndIconContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("eyewatcher"),getString(R.string.accessibility_eye_watcher)));

        il_new_pass = view.findViewById(R.id.il_new_pass);
        il_new_pass.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("new_password"),getString(R.string.new_password)));
        il_new_pass.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("new_password"),getString(R.string.new_password)));
        il_new_pass.setEndIconContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("eyewatcher"),getString(R.string.accessibility_eye_watcher)));

        il_cnfm_pass = view.findViewById(R.id.il_cnfm_pass);
        il_cnfm_pass.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("confirm_password"),getString(R.string.confirm_password)));
        il_cnfm_pass.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("confirm_password"),getString(R.string.confirm_password)));
        il_cnfm_pass.setEndIconContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("eyewatcher"),getString(R.string.accessibility_eye_watcher)));

        llPassBtn = view.findViewById(R.id.llPassBtn);
        // The button and its container share the same update label for both display and
        // accessibility.
        llPassBtn.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("update"),getString(R.string.app_update)));
        btnLogin.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("update"),getString(R.string.app_update)));
        btnLogin.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("update"),getString(R.string.app_update)));

    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field, shows
     * the alert text and a toast; with new and confirm both empty, only the new-password message
     * appears.
     */
    private boolean isValidData() {

        // Trimming means a field of only spaces counts as empty.
        if (etUserPswd.getText().toString().trim().isEmpty()) {
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_current_password"), getString(R.string.enter_current_password)));
            etUserPswd.requestFocus();
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_current_password"),getString(R.string.enter_current_password)));
        } else if (etUserNewPswd.getText().toString().trim().isEmpty()) {
            etUserNewPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_a_password"), getString(R.string.enter_new_password)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_a_password"), getString(R.string.enter_new_password)));
        } else if (etUserCnfrmPswd.getText().toString().trim().isEmpty()) {
            etUserCnfrmPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_re-enter_your_password"), getString(R.string.enter_confirm_password)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_re-enter_your_password"),getString(R.string.enter_confirm_password)));
        } else if (etUserNewPswd.getText().toString().trim().length() < 6) {
            etUserNewPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_six_character"), getString(R.string.password_length)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_six_character"), getString(R.string.password_length)));

        } else if (!etUserNewPswd.getText().toString().trim().matches("^(?=.*[A-Za-z])(?=.*[$@$#!%*?&])(?=.*[0-9])[A-Za-z\\d$@$#!%*?&\\d0-9]{6,}")) {
            // needs at least one letter, one digit and one special character
            etUserNewPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_one_alphabet,_one_number_and_one_special_character"), getString(R.string.password_contain_special_symbol)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_one_alphabet,_one_number_and_one_special_character"), getString(R.string.password_contain_special_symbol)));
        } else if (etUserCnfrmPswd.getText().toString().trim().length() < 6) {
            etUserCnfrmPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_six_character"), getString(R.string.password_length)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("password_should_contain_at_least_six_character"), getString(R.string.password_length)));
        } else if (!(etUserNewPswd.getText().toString().equals(etUserCnfrmPswd.getText().toString()))) {
            etUserCnfrmPswd.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("passwords_do_not_match"), getString(R.string.password_confirm_password_not_match)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("passwords_do_not_match"), getString(R.string.password_confirm_password_not_match)));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Passing "" clears the alert; the try block logs any failure, such as tvAlert not yet being
     * assigned.
     */
    private void setAlertMessage(String message) {
        try {
            tvAlert.setText(message);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

}
