/*
 * Adds two touch behaviours to the exception-guarded list. While scrollEnabled is false,
 * dispatchTouchEvent eats every ACTION_MOVE so the list cannot scroll, yet it still lets a tap
 * through when the finger lifts over the item it pressed. Independently, onTouchEvent compares the
 * raw Y of press and release and reports the direction to an OnScrollUpOrDownListener.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*
* 上下滑动时通过OnScrollUpOrDownListener通知使用者，setScrollEnable(false)时禁止上下滑动
* **/
public class PullListView extends ListViewEx {

    public interface OnScrollUpOrDownListener {
        void onScrollUpOrDown(Boolean isScrollUp);
    }

    private OnScrollUpOrDownListener scrollListener;
    /**
     * Raw screen Y of the press; 0 doubles as "no press recorded", so a press at raw Y 0 is
     * treated as missing.
     */
    private int downY;
    private boolean scrollEnabled = true;

    public PullListView(Context context) {
        super(context);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Item under the finger at ACTION_DOWN, compared on release to decide whether the tap may
     * reach the list.
     */
    private int downPosition;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.scrollEnabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            final int action = ev.getActionMasked();
            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                    return super.dispatchTouchEvent(ev);

                // Consumed here without calling super, so the list never sees the drag and cannot
                // scroll.
                case MotionEvent.ACTION_MOVE:
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());

                    // On the same item as the press, the release or cancel goes to the list as a
                    // normal tap. Otherwise the pressed highlight is cleared and the event is
                    // swallowed, so no item click fires.
                    if (position == downPosition) {
                        return super.dispatchTouchEvent(ev);
                    }

                    setPressed(false);
                    invalidate();

                    return true;
            }
            // Other actions, such as extra pointers, go to the list unchanged.
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            final int Y = (int) ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = Y;
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: press at 500 and release at 520 give +20, so the listener gets
                    // true. A release at 480 gives -20 and false, and a release within 2 px either
                    // way reports nothing.
                    if (downY != 0){
                        int verticalDistance = Y - downY;
                        if (verticalDistance > 2) {
                            if (scrollListener != null)
                                scrollListener.onScrollUpOrDown(true);
                        }else if(verticalDistance < -2){
                            if (scrollListener != null)
                                scrollListener.onScrollUpOrDown(false);
                        }
                    }

                    downY = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downY = 0;
                    break;
                // Fills in the start point if the press was not seen here, so the direction is
                // measured from the first move instead.
                case MotionEvent.ACTION_MOVE:
                    if (downY == 0)
                        downY = Y;
                    break;
            }

            return super.onTouchEvent(ev);
        }catch (Exception ex){
            return false;
        }
    }

    /*
    * 向上或者向下滚动的时候通知使用者
    * @param listener 设置滚动的listener
    * **/
    public void setOnScrollUpOrDownListener(OnScrollUpOrDownListener listener) {
        scrollListener = listener;
    }

    /*
    * 设置是否允许上下滚动
    * @param scrollEnable true允许上下滚动，false禁止
    * **/
    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnabled = scrollEnable;
    }
}
