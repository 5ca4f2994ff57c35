/*
 * Progress overlay inflated from dialog_progress. setShowProgressDialog shows or hides the inner
 * rlProgressDialog layer.
 */
package co.welvivex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import co.welvivex.R;

public class ProgressBarDialog extends RelativeLayout {

   private RelativeLayout rlProgressDialog;
    public ProgressBarDialog(Context context) {
        super(context);
        initInflate(context);
    }

    public ProgressBarDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate(context);
    }

    private void initInflate(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.dialog_progress, this);
        rlProgressDialog = findViewById(R.id.rlProgressDialog);

        // The empty listener makes the overlay clickable, so while it is visible it takes taps
        // before they reach views underneath.
        rlProgressDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //dont do anything!
            }
        });
    }

    public void setShowProgressDialog(boolean state) {
        if (state) {
            rlProgressDialog.setVisibility(VISIBLE);
        } else {
            rlProgressDialog.setVisibility(GONE);
        }
    }

}
