/*
 * Three-tab bar inflated from sub_menu_basket, with view, save and apply tabs. Each tab forwards
 * its click to its own optional listener. setSelectSubMenuTrack colors one tab blue_links and the
 * other two grey400. Clicking a tab does not change the highlight, so the caller must call
 * setSelectSubMenuTrack itself.
 */
package co.welvivex.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.listenner.OnApplyClickListenner;
import co.welvivex.listenner.OnSaveClickListenner;
import co.welvivex.listenner.OnSkipClickListenner;

public class SubMenuBasket extends LinearLayout {
    @BindView(R.id.tvView)
    TextView tvView;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvApply)
    TextView tvApply;
    /**
     * These listeners are read at click time, so they can be set at any point after construction.
     * A tab whose listener is still null ignores clicks.
     */
    OnSkipClickListenner skipClickListenner;
    OnSaveClickListenner saveClickListenner;
    OnApplyClickListenner applyClickListenner;

    public SubMenuBasket(Context context) {
        super(context);
        initInflate(context);
    }

    public SubMenuBasket(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate(context);
    }

    public SubMenuBasket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate(context);
    }

    @TargetApi(21)
    public SubMenuBasket(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate(context);
    }

    public void setOnSkipClickListenner(OnSkipClickListenner skipClickListenner) {
        this.skipClickListenner = skipClickListenner;
    }

    public void setOnSaveClickListenner(OnSaveClickListenner saveClickListenner) {
        this.saveClickListenner = saveClickListenner;
    }

    public void setOnApplyClickListenner(OnApplyClickListenner applyClickListenner) {
        this.applyClickListenner = applyClickListenner;
    }

    private void initInflate(Context context){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sub_menu_basket, this);

        // Binding must follow inflation because initEventListener uses the bound TextViews.
        ButterKnife.bind(this);

        initEventListener();
    }

    private void initEventListener() {
        // The view tab forwards to the skip listener, not to a listener named after viewing.
        tvView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (skipClickListenner != null) {
                    skipClickListenner.onSkipClickListenner();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (saveClickListenner != null) {
                    saveClickListenner.onSaveClickListenner();
                }
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(applyClickListenner!=null){
                    applyClickListenner.onApplyClickListenner();
                }
            }
        });
    }

    // mode: 0 viewed, 1 saved, 2 applied
    public void setSelectSubMenuTrack(int mode) {

        // A mode outside 0 to 2 matches no case and leaves all three colors as they were.
        switch (mode) {
            case 0:
                tvView.setTextColor(getResources().getColor(R.color.blue_links));
                tvSave.setTextColor(getResources().getColor(R.color.grey400));
                tvApply.setTextColor(getResources().getColor(R.color.grey400));
                break;
            // For example, mode 1 makes tvSave blue and greys tvView and tvApply.
            case 1:
                tvView.setTextColor(getResources().getColor(R.color.grey400));
                tvSave.setTextColor(getResources().getColor(R.color.blue_links));
                tvApply.setTextColor(getResources().getColor(R.color.grey400));
                break;
            case 2:
                tvView.setTextColor(getResources().getColor(R.color.grey400));
                tvSave.setTextColor(getResources().getColor(R.color.grey400));
                tvApply.setTextColor(getResources().getColor(R.color.blue_links));
                break;
        }
    }
}
