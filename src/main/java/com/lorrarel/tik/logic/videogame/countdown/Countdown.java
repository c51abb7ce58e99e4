package com.lorrarel.tik.logic.videogame.countdown;

public interface Countdown {

  /** Start the timer. */
  public void start();

  /**
   * Set the current seconds of the timer.
   *
   * @param seconds  The new current seconds.
   */
  public void setSeconds(int seconds);

  /**
   * Reset the timer.  For count up timers, the
   * current time will be 0.  For count down
   * timers, the current time will be the limit
   * given when the timer was created.
   */
  public void reset();

  /**
   * Get the current time.
   *
   * @return  The current timer seconds.
   */
  public int getSeconds();

  /** Stop the timer. */
  public void stop();

  /**
   * Get the running status of the timer.
   *
   * @return  True if running. False if stopped.
   */
  public boolean isRunning();

  /** Set a new limit in seconds and reset the timer to it. */
  public void setDuration(int seconds);

  /** Reset the timer to its full limit. */
  public void resetDuration();

  /** Seconds left until the timer reaches its end. */
  public int getRemaining();
}
