/*
 * List footer built only from code, since its one constructor takes just a context. It inflates
 * footer_progress into itself and shows or hides the progress section on request.
 */
package co.welvivex.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import co.welvivex.R;

public class FooterListView extends LinearLayout {

    private LinearLayout llProgressDialog;

    public FooterListView(Context context) {
        super(context);
        initital(context);
    }

    private void initital(Context mContext) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.footer_progress, this);

        llProgressDialog = findViewById(R.id.llProgressDialog);

    }

    public void setShowProgressDialog(boolean state) {
        if (state) {
            llProgressDialog.setVisibility(VISIBLE);
        } else {
            // GONE removes the section from layout, so the footer collapses instead of keeping
            // blank space.
            llProgressDialog.setVisibility(GONE);
        }
    }
}
