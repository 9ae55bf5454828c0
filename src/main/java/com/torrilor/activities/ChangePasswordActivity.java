/*
 * Lets the user change their password. The done button checks that the new and confirmation fields
 * match, then sends the current, new and confirmation values through ApiRequests under the tag
 * "change_password" and shows the progress bar. The reply arrives in onRequestSuccess or
 * onRequestError. Both callbacks match on that tag, hide the bar, and then either close the screen
 * or show an error toast.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.utils.CommonUtils;

import app.core.AppInitializer;
import app.callback.RequestListener;
import app.network.ApiRequests;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, RequestListener{

    @BindView(R.id.current_pwd_et)
    EditText currentPwdET;
    @BindView(R.id.new_pwd_et)
    EditText newPwdET;
    @BindView(R.id.verify_pwd_et)
    EditText verifyPwdET;
    @BindView(R.id.done_btn)
    TextView doneBtn;
    @BindView(R.id.cancel_button)
    AppCompatImageView cancelBtn;
    @BindView(R.id.pBar)
    ProgressBar pBar;
    /**
     * Created in onCreate with this activity as its listener, so replies come back to the two
     * request callbacks below.
     */
    private ApiRequests passwordController;

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cancel_button:
                CommonUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.done_btn:
                // The comparison is exact and case-sensitive. Length is not checked on this path,
                // only by the focus listeners.
                if (newPwdET.getText().toString().equals(verifyPwdET.getText().toString())) {
                    passwordController.changePassword( "https://apis.esports-app.example/v1/rest-auth/password/change/",
                            currentPwdET.getText().toString(),
                            newPwdET.getText().toString(),
                            verifyPwdET.getText().toString(),
                            "change_password");
                    CommonUtils.hideKeyboard(this);
                    // The bar stays visible until one of the request callbacks hides it.
                    pBar.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(this,getString(R.string.password_not_match),Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                Log.d("CLICK ID", "error");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setupListeners();
        setupPresenter();
        AppInitializer.initialize();
    }

    private void setupPresenter(){
        passwordController=new ApiRequests(this);
    }

    private void setupListeners(){
        if(cancelBtn!=null){
            cancelBtn.setOnClickListener(this);
        }
        if(doneBtn!=null){
            doneBtn.setOnClickListener(this);
        }
        if(newPwdET!=null){
            newPwdET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Runs only when focus leaves the field. For example, "abc" (3 characters)
                    // shows a warning toast, while "abcdef" (6) hides the keyboard.
                    if(!hasFocus){
                        if(newPwdET.getText().length()<6){
                            Toast.makeText(ChangePasswordActivity.this,getString(R.string.sign_up_error_3),Toast.LENGTH_SHORT).show();
                        }else{
                            CommonUtils.hideKeyboard(ChangePasswordActivity.this);
                        }
                    }
                }
            });
        }
        if(verifyPwdET!=null){
            verifyPwdET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        if(verifyPwdET.getText().length()<6){
                            Toast.makeText(ChangePasswordActivity.this,getString(R.string.sign_in_error_4),Toast.LENGTH_SHORT).show();
                        }else{
                            CommonUtils.hideKeyboard(ChangePasswordActivity.this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestTag, int requestCode) {
        switch (requestTag){
            case "change_password":
                // The bar shown in onClick is hidden before the screen is left.
                pBar.setVisibility(View.GONE);
                onBackPressed();
                finish();
                break;
            default:
                Log.d("RESPONSE TAG", "error");
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int requestCode) {
        switch (requestTag){
            case "change_password":
                pBar.setVisibility(View.GONE);
                // Any failure of this request is reported as a wrong current password, whatever
                // error came back.
                Toast.makeText(this, getString(R.string.check_current_password), Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.d("VOLLEY", "error");
        }
    }
}
