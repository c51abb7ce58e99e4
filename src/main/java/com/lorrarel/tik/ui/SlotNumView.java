/*
 * Custom view that shows a number as four slot-machine digit columns rolling toward a target
 * value. A single TextView serves both as the measuring cell and as a stamp: its text is set to
 * each digit and it is drawn at translated canvas positions. setNum starts an ObjectAnimator on
 * the curr property, with a duration that grows with the size of the jump. Each animation frame
 * invalidates the view, and dispatchDraw reads current to place every column. Nothing is measured
 * from the digit or drawn until setTextView supplies a TextView.
 */
package com.lorrarel.tik.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class SlotNumView extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Highest place value drawn, not a time. dispatchDraw divides it by ten for each column, so
     * 1000 gives the columns 1000, 100, 10 and 1.
     */
    private int maxDuration;
    private Interpolator interpolator;
    private ObjectAnimator animator;
    float targetNum;
    /**
     * Value shown right now, moved by the animator through setCurr. A fractional part, as in 41.5,
     * places rolling columns between two digits.
     */
    private float current;
    private int targetValue;
    /**
     * Draw mode. 0 rolls every column; 2 draws settled digits only for the places the integer part
     * reaches; any other value draws settled digits in every column. The ones column always rolls.
     */
    private int way;
    /**
     * Shared stamp that sets the size of one digit cell and draws every digit.
     */
    private TextView textView;

    // The larger the change, the longer the rolling animation
    private int durationFor(int delta) {
        // The sign is dropped, so counting down takes as long as counting up. A delta of 0 yields
        // 0, which setNum treats as an instant jump.
        delta = Math.abs(delta);
        // Durations are in ms. A change of 100 falls in the band from 66 up and takes 2000 ms; a
        // change of 5 takes 200 ms.
        return delta >= 1314?30000:(delta >= 520?15000:(delta >= 188?5000:(delta >= 66?2000:(delta >= 10?1000:(delta >= 1?200:0)))));
    }

    // Draws one digit column: the centre digit plus its neighbours above and below until the view height is filled
    private void drawDigits(Canvas canvas, float top, int digitHeight, int value, int left) {
        canvas.save();
        canvas.translate((float)left, top);
        // Only the last digit of value is shown, so a value of 123 draws 3.
        this.textView.setText(String.valueOf(value % 10));
        this.textView.draw(canvas);
        canvas.restore();
        int offset = 0;
        int step = 0;

        // Each pass draws one neighbour a cell above (value - step) and one a cell below (value +
        // step). The do-while runs at least once, and for a view exactly one cell tall it stops
        // after the first pair.
        do {
            offset += digitHeight;
            ++step;
            int previous;
            // Java's remainder keeps the sign, so when value - step is negative (value 0 gives
            // -1), that neighbour is skipped rather than drawn with a minus sign.
            if((previous = (value - step) % 10) >= 0) {
                canvas.save();
                canvas.translate((float)left, top - (float)offset);
                this.textView.setText(String.valueOf(previous));
                this.textView.draw(canvas);
                canvas.restore();
            }

            canvas.save();
            canvas.translate((float)left, top + (float)offset);
            // The lower neighbour is always drawn and wraps through the remainder, so 9 is
            // followed by 0.
            this.textView.setText(String.valueOf((value + step) % 10));
            this.textView.draw(canvas);
            canvas.restore();
        } while(offset <= this.getHeight() >> 1);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(this.textView != null) {
            int digitHeight = this.textView.getMeasuredHeight();
            int place = this.maxDuration;
            // Digit count of the integer part, used by mode 2 to skip leading places. For example,
            // 56.7 gives 2.
            int currentLength = ("" + (int)this.current).length();
            int column = 0;

            // Places run from maxDuration down to 1, one column per place, from left to right.
            while(place >= 1) {
                if(this.way == 0 || place == 1) {
                    // Rolling column: offset by the fractional part of the value
                    float quotient = this.current / (float)place;
                    // Example: with current 1234.6 at place 10, 123.46 rounds to 123, so 3 sits
                    // 0.46 of a cell above centre and 4 rises from below. At place 1 the value
                    // rounds to 1235, so 5 sits 0.4 of a cell below centre.
                    int rounded = Math.round(quotient);
                    this.drawDigits(canvas, ((float)rounded - quotient) * (float)digitHeight + (float)((this.getHeight() >> 1) - (this.textView.getMeasuredHeight() >> 1)), digitHeight, rounded, this.textView.getMeasuredWidth() * column);
                } else if(this.way == 2) {
                    // Only draw places the current value actually has
                    if(("" + place).length() <= currentLength) {
                        float quotient = this.current / (float)place;
                        int digit;
                        // Floor for positive values and ceil otherwise truncates toward zero. So
                        // 56.7 at place 10 gives 5, and that column stays still.
                        if(quotient > 0.0F) {
                            digit = (int)Math.floor((double)quotient);
                        } else {
                            digit = (int)Math.ceil((double)quotient);
                        }

                        this.drawDigits(canvas, (float)(this.getHeight() >> 1) - (float)(this.textView.getMeasuredHeight() >> 1), digitHeight, digit, this.textView.getMeasuredWidth() * column);
                    }
                } else {
                    float quotient = this.current / (float)place;
                    int digit;
                    if(quotient > 0.0F) {
                        digit = (int)Math.floor((double)quotient);
                    } else {
                        digit = (int)Math.ceil((double)quotient);
                    }

                    // Other modes draw every place, so 56 shows leading zero columns for 1000 and
                    // 100.
                    this.drawDigits(canvas, (float)(this.getHeight() >> 1) - (float)(this.textView.getMeasuredHeight() >> 1), digitHeight, digit, this.textView.getMeasuredWidth() * column);
                }

                // Integer division steps through 1000, 100, 10, 1 and then 0, which ends the loop.
                // column advances even when mode 2 skips a place, which keeps digits
                // right-aligned.
                place /= 10;
                ++column;
            }
        }

    }

    public float getCurr() {
        return this.current;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // setCurr does not invalidate, so each animator frame must trigger the redraw here.
        this.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(this.textView != null) {
            // The stamp sits at the origin; drawDigits moves the canvas to each cell.
            this.textView.layout(0, 0, this.textView.getMeasuredWidth(), this.textView.getMeasuredHeight());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(this.textView != null) {
            this.measureChild(this.textView, widthMeasureSpec, heightMeasureSpec);
            // Exactly four digit cells wide and one cell tall. The 4 matches the four places drawn
            // from maxDuration 1000 down to 1.
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(this.textView.getMeasuredWidth() * 4, 1073741824), MeasureSpec.makeMeasureSpec(this.textView.getMeasuredHeight(), 1073741824));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public void setCurr(float curr) {
        this.current = curr;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setNum(int num) {
        // A repeated call with the same target is ignored, so an animation already heading there
        // keeps running.
        if(this.targetNum != (float)num) {
            this.targetNum = (float)num;
            this.targetValue = (int)this.targetNum;
            // Measured from the truncated current value, so a retarget made mid-roll is timed from
            // where the digits are now.
            int duration = this.durationFor(this.targetValue - (int)this.current);
            if(this.animator != null && this.animator.isRunning()) {
                // Cancelling leaves current at its mid-flight value, which becomes the start of
                // the new animation.
                this.animator.cancel();
                this.animator = null;
            }

            if(duration > 0) {
                // The property name curr binds to getCurr and setCurr by reflection, so those
                // method names must stay as they are.
                this.animator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("curr", new float[]{this.current, (float)this.targetValue})});
                this.animator.setDuration((long)duration);
                this.animator.setInterpolator(this.interpolator);
                this.animator.addUpdateListener(this);
                this.animator.start();
            } else {
                // No change in the integer part: jump straight to the target and redraw once.
                this.current = (float)this.targetValue;
                this.invalidate();
            }

        }
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
        if(this.textView != null) {
            // A one-digit text gives onMeasure the size of a single cell.
            this.textView.setText("0");
        }

        this.invalidate();
    }

    public void setWay(int way) {
        this.way = way;
        this.invalidate();
    }

    /**
     * All four constructors set the same defaults: start at 0, decelerating rolls, a leftmost
     * place of 1000, and mode 0.
     */
    public SlotNumView(Context context) {
        super(context);
        this.interpolator = new DecelerateInterpolator();
        this.animator = null;
        // Sentinel target far above anything the four columns show, so the first setNum with an
        // ordinary value differs and runs.
        this.targetNum = 2.14748365E9F;
        this.current = 0.0F;
        this.maxDuration = 1000;
        this.way = 0;
        this.init();
    }

    public SlotNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.interpolator = new DecelerateInterpolator();
        this.animator = null;
        this.targetNum = 2.14748365E9F;
        this.current = 0.0F;
        this.maxDuration = 1000;
        this.way = 0;
        this.init();
    }

    public SlotNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.interpolator = new DecelerateInterpolator();
        this.animator = null;
        this.targetNum = 2.14748365E9F;
        this.current = 0.0F;
        this.maxDuration = 1000;
        this.way = 0;
        this.init();
    }

    /**
     * The four-argument View constructor requires API 21.
     */
    @TargetApi(21)
    public SlotNumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.interpolator = new DecelerateInterpolator();
        this.animator = null;
        this.targetNum = 2.14748365E9F;
        this.current = 0.0F;
        this.maxDuration = 1000;
        this.way = 0;
        this.init();
    }

    private void init() {
    }
}
