/*
 * Tracks each touch gesture from its down event. The start x is stored, and every move compares
 * the distance from it against the system touch slop. On the first page a rightward drag beyond
 * the slop fires onSwipeOutAtStart; on the last page a leftward one fires onSwipeOutAtEnd. The
 * reported flag, reset on down, blocks further calls until the next gesture. Every event is still
 * passed to ViewPager.
 */
package co.welvivex.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that reports a drag past its first or last page to an OnSwipeOutListener, once per
 * gesture.
 */
public class SwipeOutBoundDetectViewPager extends ViewPager {

    public interface OnSwipeOutListener {
        void onSwipeOutAtStart();

        void onSwipeOutAtEnd();
    }

    private OnSwipeOutListener mListener;
    private float mStartDragX;
    private boolean mSwipeOutReported;
    /**
     * Scaled to screen density, so the threshold is the platform's minimum drag distance in
     * pixels.
     */
    private int mTouchSlop;

    public SwipeOutBoundDetectViewPager(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeOutBoundDetectViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Down is recorded here as well, because a child that consumes it keeps it from
            // reaching onTouchEvent.
            startDrag(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not the last move, so small moves add up.
                checkSwipeOut(ev.getX() - mStartDragX);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        mStartDragX = ev.getX();
        mSwipeOutReported = false;
    }

    /**
     * dx > 0 is a drag to the right, towards the page before.
     */
    private void checkSwipeOut(float dx) {
        // With a single page both bounds apply, and the start check wins for a rightward drag.
        if (mListener == null || mSwipeOutReported || getAdapter() == null) {
            return;
        }
        // Example: with a slop of 24 px on page 0, a drag to x+30 reports start. A drag to x-30
        // reports nothing unless page 0 is also the last page.
        if (getCurrentItem() == 0 && dx > mTouchSlop) {
            mSwipeOutReported = true;
            mListener.onSwipeOutAtStart();
        } else if (getCurrentItem() == getAdapter().getCount() - 1 && dx < -mTouchSlop) {
            mSwipeOutReported = true;
            mListener.onSwipeOutAtEnd();
        }
    }
}
