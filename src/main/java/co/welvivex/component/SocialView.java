/*
 * Row of social-link icons that stays invisible until the first addSocial call. Each call inflates
 * icon_social as a SocialImageView, sizes and pads it with Utils.getPx, stores its URL and routes
 * its clicks to onClick. onClick opens the URL in a custom tab and shows an error dialog when no
 * activity can handle it.
 */
package co.welvivex.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import co.welvivex.R;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.Utils;

public class SocialView extends LinearLayout implements View.OnClickListener {

    public SocialView(Context context) {
        super(context);
        init(context);
    }

    public SocialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SocialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SocialView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * onClick casts this stored context to Activity, so the view has to be built with an Activity
     * context for clicks to work.
     */
    private Context mContext;

    public void init(Context context) {
        mContext = context;
        // INVISIBLE keeps the row's space reserved, unlike GONE.
        setVisibility(INVISIBLE);
    }

    public void addSocial(String url, SocialType socialType) {
        setVisibility(VISIBLE);
        // With a null root, inflate returns the inflated root itself, so the cast needs
        // icon_social's root to be a SocialImageView.
        SocialImageView imageView = (SocialImageView) inflate(getContext(),R.layout.icon_social, null);
        imageView.setBackgroundResource(socialType.getIcon());
        // AppBarLayout.LayoutParams extends LinearLayout.LayoutParams, so this LinearLayout
        // accepts it.
        imageView.setLayoutParams(new AppBarLayout.LayoutParams(Utils.getPx(getResources(), 35), Utils.getPx(getResources(), 35)));
        imageView.setPadding(Utils.getPx(getResources(), 10), Utils.getPx(getResources(), 10), Utils.getPx(getResources(), 10), Utils.getPx(getResources(), 10));
        imageView.setUrl(url);
        imageView.setOnClickListener(this);
        addView(imageView);
        invalidate();
    }

    @Override
    public void onClick(View v) {

        if (v instanceof SocialImageView) {
            SocialImageView view = (SocialImageView) v;

            try {
                // A missing handler raises ActivityNotFoundException, which is turned into an
                // error dialog instead of a crash.
                IntentsUtils.openChromeCustomTab((Activity) mContext, view.getUrl());
            } catch (ActivityNotFoundException e) {
                CustomsAlertDialog.AlertError((Activity) mContext, "Cannot open links", "Please check correct links.");
            }
        }

    }

    public enum SocialType {
        FACEBOOK(0), TWITTER(1), INSTARGRAM(2), GOOGLEPLUS(3);

        private final int value;
        /**
         * getIcon indexes this array by value, so the array order must match the constants:
         * TWITTER has value 1 and gets the second drawable. Each constant holds its own copy of
         * the array.
         */
        private int[] socialIcons = new int[]{
                R.drawable.ic_facebook_box_black_48dp,
                R.drawable.ic_twitter_box_black_48dp,
                R.drawable.ic_instagram_black_48dp,
                R.drawable.ic_google_plus_box_black_48dp
        };

        SocialType(int value) {
            this.value = value;
        }

        public int getIcon() {
            return socialIcons[this.value];
        }

    }
}
