/*
 * Shows a QR scanning screen whose fragment reports each read code through the listener methods
 * here; the code is turned into a company id through ApiManager, and the company view is then
 * opened.
 */
package co.welvivex.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.IntentsUtils;

import com.welvivex.qrcode.fragment.QRScanFragment;

public class QrcodeActivity extends BaseActivity implements QRScanFragment.OnScanCompleteListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
    }

    @Override
    public void onCameraError(@StringRes int errorTextRes) {

    }

    @Override
    public void onScanComplete(@NonNull String qrCode) {
        // beforeQuery shows the progress dialog and done hides it, so the dialog covers the whole
        // lookup; a success opens the company using the application context.
        ApiManager.getCompanyIdFromBranchLink(qrCode, new ApiManagerListener.onGetCallback<Integer>() {
            @Override
            public void success(Integer companyId) {
                IntentsUtils.openViewCompany(getApplicationContext(), companyId);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void error(String errorCode, String message) {
                // The alert has a fixed title and an empty message, whatever errorCode and message
                // hold.
                CustomsAlertDialog.AlertError(QrcodeActivity.this, "QR CODE FAIL", "");
            }
        });
    }
}
