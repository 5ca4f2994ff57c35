package co.welvivex.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import co.welvivex.utils.CustomsLoadingDialog;

import com.facebook.CallbackManager;

/**
 * Base of the app's activities: one loading dialog, and the Facebook CallbackManager that receives
 * the login result through onActivityResult.
 */
public class BaseActivity extends AppCompatActivity {
    private CustomsLoadingDialog mDialog;
    private CallbackManager callbackManager;

    public CustomsLoadingDialog getDialog() {
        if (mDialog == null) {
            mDialog = new CustomsLoadingDialog(this);
        }
        return mDialog;
    }

    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
