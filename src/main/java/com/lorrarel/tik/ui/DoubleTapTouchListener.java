/*
 * Counts touch-down presses to spot a double tap. A second press within 1000 ms of the first fires
 * the callback and resets the count, while a slower second press becomes the new first press.
 * Every event is consumed, since onTouch always returns true.
 */
package com.lorrarel.tik.ui;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapTouchListener implements View.OnTouchListener {



  /**
   * 有第一次点击的时间
   */
  private long firstClickTime = 0;
  /**
   * 有第二次点击的时间
   */
  private long secondClickTime = 0;
  /**
   * 单击的次数
   */
  private int clickCount = 0;
  /**
   * 双击的间隔时间
   */
  private final int interval = 1000;


  private DoubleTapCallback callback;
  public DoubleTapTouchListener(DoubleTapCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {//只处理按下事件
      clickCount++;
      if(1 == clickCount){//点击的是第一次
        firstClickTime = System.currentTimeMillis();//记录第一次点击时间
      }else if(2 == clickCount){//点击的是第二次
        secondClickTime = System.currentTimeMillis();//记录第二次点击时间
        // Example: presses at 0 ms and 600 ms fire onDoubleTap. Presses at 0 ms and 1500 ms fire
        // nothing and restart the window at 1500 ms.
        if(secondClickTime - firstClickTime < interval){//判断二次点击时间间隔是否在设定的间隔时间之内
          if (callback!=null){
            callback.onDoubleTap();
          }
          //还原数据
          clickCount = 0;
          firstClickTime = 0;
        }else{
          firstClickTime = secondClickTime;
          clickCount = 1;
        }
        secondClickTime = 0;
      }
    }
    return true;
  }


  public interface DoubleTapCallback{
    /**
     * 双击
     */
    void onDoubleTap();
  }
}
