package co.welvivex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import co.welvivex.component.ProgressBarDialog;

/**
 * A modal progress dialog (the dialog_progress layout through ProgressBarDialog) shown while a
 * request runs.
 */
public class CustomsLoadingDialog extends Dialog {
    private Activity mActivity;

    public CustomsLoadingDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBarDialog progressBarDialog = new ProgressBarDialog(activity);
        progressBarDialog.setShowProgressDialog(true);
        setContentView(progressBarDialog);
        setCancelable(false);
        // The overlay in dialog_progress covers the screen and dims it itself.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * Showing twice or hiding a hidden dialog does nothing. A finishing activity gets no dialog.
     */
    public void setShowDialog(boolean show) {
        if (show) {
            if (!isShowing() && !mActivity.isFinishing()) {
                show();
            }
        } else if (isShowing()) {
            dismiss();
        }
    }
}
