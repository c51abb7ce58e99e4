package com.lorrarel.tik.util;

/** Konverteer punte (integer) na n string wat gewys word. */
public class PointsFormatter {

  /** Formateer n nommer van punte met die woord "Points" daarna. */
  public static String formatPoints(int pointsValue) {
    return pointsValue + " Points";
  }
}
