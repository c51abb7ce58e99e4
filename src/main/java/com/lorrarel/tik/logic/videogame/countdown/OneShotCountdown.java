package com.lorrarel.tik.logic.videogame.countdown;

import android.os.Handler;

/**
 * A OneShotCountdown starts a timer that will call
 * the onTick method of the listener once, after the
 * current number of seconds of the timer have elapsed.
 */
public class OneShotCountdown extends BaseCountdown {

  /**
   * Create a countdown one shot timer.
   *
   * @param hand       The Handler this timer will be using.  If this value is null,
   *                   start and run do nothing.
   *
   * @param countUp    Is the timer counting up or down?
   *
   * @param seconds    The number of whole seconds to count up to or count down from.
   *
   * @param listener   The OnTickListener whose onTick method will be called if the
   *                   timer has not been stopped.  Null values are silently ignored.
   */
  public OneShotCountdown(Handler hand, boolean countUp, int seconds, OnTickListener listener) {
    super(hand, countUp, seconds, listener);
  }

  /** Start the timer. */
  @Override
  public void start() {

    if (handler != null) {

      handler.postDelayed(this, getSeconds() * 1000);
    }
  }

  @Override
  public void run() {

    if (handler != null) {

      handler.removeCallbacks(this);

      if (listener != null) {

        listener.onTick(0);
      }
    }
  }

  /**
   * Set the current seconds of the timer.
   *
   * @param seconds  The new current seconds.
   */
  @Override
  public void setSeconds(int seconds) {

    super.setSeconds(seconds);
  }
}
