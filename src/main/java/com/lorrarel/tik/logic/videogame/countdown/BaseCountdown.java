package com.lorrarel.tik.logic.videogame.countdown;

import android.os.Handler;

/**
 * Timer which uses a Handler to update the
 * seconds of the timer each second.
 * The timer can be either count up or count down.
 */
public class BaseCountdown implements Countdown, Runnable {

  private boolean countUp;
  private boolean running;
  private int seconds;
  private int limit;
  protected Handler handler;
  protected OnTickListener listener;

  /**
   * Create a countdown timer.
   *
   * @param hand       The Handler this timer will be using.  If this value is null,
   *                   start, stop and run do nothing.
   *
   * @param countUp    Is the timer counting up or down?
   *
   * @param limit      The number of seconds the timer can count up to or down from.
   *
   * @param listener   The OnTickListener whose onTick method will be called if the
   *                   timer has not been stopped.  Null values are silently ignored.
   */
  public BaseCountdown(Handler hand, boolean countUp, int limit, OnTickListener listener) {

    // Keep track of the handler and the original limit
    this.handler = hand;
    this.listener = listener;
    this.countUp = countUp;
    this.limit = limit;
    this.running = false;

    if (countUp) {

      this.seconds = 0;
    } else {

      this.seconds = limit;
    }
  }

  /** Start the timer. */
  @Override
  public void start() {

    if (handler != null) {

      handler.postDelayed(this, 1000);
      this.running = true;
    }
  }

  public void reset() {

    if (countUp) {

      this.seconds = 0;
    } else {

      this.seconds = limit;
    }
  }

  /**
   * Get the current time.
   *
   * @return The current countdown seconds.
   */
  public int getSeconds() {

    return this.seconds;
  }

  /** Stop the timer. */
  @Override
  public void stop() {

    if (handler != null) {

      handler.removeCallbacks(this);
      this.running = false;
    }
  }

  /**
   * Get the running status of the timer.
   *
   * @return  True if running. False if stopped.
   */
  public boolean isRunning() {

    return running;
  }

  @Override
  public void run() {

    if (handler != null) {

      if (countUp) {

        seconds++;
      } else {

        seconds--;
      }

      handler.removeCallbacks(this);

      if (listener != null) {

        listener.onTick(seconds);
      }

      if (countUp) {

        if (seconds < limit) {

          handler.postDelayed(this, 1000);
        } else {

          running = false;
        }
      } else {

        if (seconds > 0) {

          handler.postDelayed(this, 1000);
        } else {

          running = false;
        }
      }
    }
  }

  /**
   * Set the current seconds of the timer.
   *
   * @param seconds  The new current seconds.
   */
  public void setSeconds(int seconds) {

    this.seconds = seconds;
  }

  @Override
  public void setDuration(int seconds) {

    this.limit = seconds;
    reset();
  }

  @Override
  public void resetDuration() {

    reset();
  }

  @Override
  public int getRemaining() {

    return countUp ? limit - seconds : seconds;
  }
}
