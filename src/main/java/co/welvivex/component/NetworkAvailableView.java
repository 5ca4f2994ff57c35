/*
 * Banner inflated from inflate_no_internet that shows itself when Utils.isNetworkAvailable reports
 * no connection and hides itself otherwise. The check runs once at construction. It runs again
 * after the try-again button's listener has been called. setShowNoInternetView lets callers show
 * or hide the banner directly.
 */
package co.welvivex.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.listenner.OnTryAgainClickListenner;
import co.welvivex.utils.Utils;

public class NetworkAvailableView extends LinearLayout {
    @BindView(R.id.btTryAgain)
    Button btTryAgain;

    private Context mContext;
    /**
     * The listener is optional. Until one is set, the try-again button neither notifies anyone nor
     * rechecks the network.
     */
    OnTryAgainClickListenner tryAgainClickListenner;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;

    public NetworkAvailableView(Context context) {
        super(context);
        initialLayout(context);
    }

    public NetworkAvailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialLayout(context);
    }

    @TargetApi(21)
    public NetworkAvailableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialLayout(context);

    }

    public NetworkAvailableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialLayout(context);
    }


    public void setOnTryAgainClickListenner(OnTryAgainClickListenner tryAgainClickListenner) {
        this.tryAgainClickListenner = tryAgainClickListenner;
    }

    private void initialLayout(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.inflate_no_internet, this);
        // Binding has to follow inflation and come before checkNetworkAvailable and
        // initEventListener, which use llRoot and btTryAgain.
        ButterKnife.bind(this);

        checkNetworkAvailable(context);

        initEventListener();
    }

    private void initEventListener() {
        btTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(tryAgainClickListenner!=null){
                   tryAgainClickListenner.onTryAgainClickListenner();
                   // The recheck runs after the listener returns, so the banner hides if the
                   // connection is back by then.
                   checkNetworkAvailable(mContext);
                }
            }
        });
    }

    private void  checkNetworkAvailable(Context context){
        if (Utils.isNetworkAvailable(context)) {
            setShowNoInternetView(false);
        } else {
            setShowNoInternetView(true);
        }
    }

    /**
     * The parameter is a boxed Boolean, so passing null throws on unboxing. Only the inner llRoot
     * is toggled, not this view.
     */
    public void setShowNoInternetView(Boolean state){
        if (state) {
            llRoot.setVisibility(VISIBLE);
        } else {
            llRoot.setVisibility(GONE);
        }
    }
}
