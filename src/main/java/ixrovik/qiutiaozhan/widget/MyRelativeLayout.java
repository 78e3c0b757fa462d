package ixrovik.qiutiaozhan.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A title bar area whose left half goes back and whose right half is a button. A tap on the left
 * half tells the listener (isLeftFinish), which then decides how to leave; without a listener the
 * screen is finished, unless setCanFinish(false). A tap on the right half calls isRightClick.
 */
public class MyRelativeLayout extends RelativeLayout {

    public interface OnFinishListener {
        void isLeftFinish();

        void isRightClick();
    }

    private OnFinishListener listener;
    private boolean canFinish = true;

    public MyRelativeLayout(Context context) {
        this(context, null);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the touch area at least 48dp each way.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setClickable(true);
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts and not while disabled. Either way the event still goes
        // to super, so the normal click handling carries on.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // Split at half the width: at 200px wide, x below 100 is the left half.
            if (event.getX() < getWidth() / 2f) {
                leftFinish();
            } else if (listener != null) {
                listener.isRightClick();
            }
        }
        return super.onTouchEvent(event);
    }

    private void leftFinish() {
        // With a listener set, canFinish plays no part.
        if (listener != null) {
            listener.isLeftFinish();
        } else if (canFinish && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
