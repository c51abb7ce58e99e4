/*
 * A vertical strip of the 27 labels A to Z and # that reports which label the finger is over.
 * onSizeChanged splits the view height into equal cells, and onDraw paints one centred label per
 * cell, with the selected one in another colour. onTouchEvent maps touch Y to a cell index, calls
 * onLetterChanged while pressing or dragging over a valid cell, and calls onTouchReleased on lift.
 * It always returns true, so the whole gesture stays with this view.
 */
package com.lorrarel.tik.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrarel.tik.R;

public class QuickIndexBar extends View
{
    private Paint paint ;
    //A-Z #
    private static final String [] letters={"A","B","C","D","E","F","G",
        "H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W",
        "X","Y","Z","#"};
    /**
     * Line height from the font metrics, rounded up; onDraw uses half of it to lower each baseline
     * toward the cell centre.
     */
    private float textHeight;

    //控件的高
    private int viewHeight;
    //控件的宽
    private int viewWidth;
    /**
     * Height of one label cell; it stays 0 until the first size change.
     */
    private float cellHeight;
    //选中字母索引
    private int selectedIndex=-1;

    private OnLetterChangeListener letterChangeListener;

    public QuickIndexBar(Context context)
    {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setTextSize(dipToPx(context, 9));

        //粗体字
        paint.setFakeBoldText(true);
        //设置抗锯齿
        paint.setAntiAlias(true);

        //获取文字高度
        Paint.FontMetrics fm = paint.getFontMetrics();
        textHeight = (float)Math.ceil(fm.descent - fm.ascent);

    }

    /**
     * dip转换Px
     */
    public static int dipToPx(Context context, float dip)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 9 dip at density 2.625 gives
        // 23.625 + 0.5 = 24.125, so 24.
        int value = (int) (dip * scale + .5f);
        return value;
    }

    public OnLetterChangeListener getOnLetterChangeListener()
    {
        return letterChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (int i = 0; i < letters.length; i++)
        {
            String letter = letters[i];

            float textWidth = paint.measureText(letter);
            // Centred horizontally; viewWidth / 2 is integer division, so odd widths lose half a
            // pixel.
            float x = viewWidth / 2 - textWidth / 2;

            // Example: cellHeight 20 and textHeight 12 put the baseline of label 2 at 10 + 6 + 40
            // = 56.
            float y = cellHeight / 2 + textHeight / 2 + cellHeight * i;

            if(i == selectedIndex)
            {
                paint.setColor(getContext().getResources().getColor(R.color.text_selected));
            }
            else
            {
                paint.setColor(getContext().getResources().getColor(R.color.quick_text_normal_color));
            }
            canvas.drawText(letter, x, y, paint);

        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth=getMeasuredWidth();
        viewHeight=getMeasuredHeight();
        // Example: a height of 540 gives 540 / 27 = 20 px per label.
        cellHeight = 1.0f * viewHeight / letters.length;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch( event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Example: cellHeight 20 and Y 45 give index 2, "C". The cast truncates toward
                // zero, so a touch up to one cell above the view still maps to 0 and "A". A touch
                // below the last cell gives an index past the array, which draws no highlight and
                // calls no listener.
                selectedIndex = (int) (event.getY()/cellHeight);
                if (selectedIndex>=0&&selectedIndex<=letters.length-1) {
                    if(letterChangeListener!=null){
                        letterChangeListener.onLetterChanged(letters[selectedIndex]);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Each move event reports again, even when the finger stays in the same cell.
                selectedIndex = (int) (event.getY()/cellHeight);
                if (selectedIndex>=0&&selectedIndex<=letters.length-1) {
                    if(letterChangeListener!=null){
                        letterChangeListener.onLetterChanged(letters[selectedIndex]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // -1 removes the highlight on the next draw.
                selectedIndex=-1;
                if(letterChangeListener!=null){
                    letterChangeListener.onTouchReleased();
                }
                break;

        }
        // Redraws after every event so the highlight follows the finger.
        invalidate();
        //返回事件结果，告诉系统事件由QuickIndexBar处理
        return true;
    }

    public void setOnLetterChangeListener(OnLetterChangeListener letterChangeListener){
        this.letterChangeListener=letterChangeListener;
    }

    public interface OnLetterChangeListener{
        void onLetterChanged(String letter);

        void onTouchReleased();
    }


}
