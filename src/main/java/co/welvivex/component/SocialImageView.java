package co.welvivex.component;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A social icon that carries the link it stands for. SocialView opens the link on a click.
 */
public class SocialImageView extends AppCompatImageView {
    private String mUrl;

    public SocialImageView(Context context) {
        super(context);
    }

    public SocialImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
