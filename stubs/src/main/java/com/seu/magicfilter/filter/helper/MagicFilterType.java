// Stand-in for MagicCamera (com.seu.magicfilter), a camera preview / recorder with GPU filters: a device and renderer that cannot run here.
package com.seu.magicfilter.filter.helper;

/** The filters a MagicCameraView can apply to the camera picture; NONE shows it as it is. */
public enum MagicFilterType {
    NONE,
    WARM,
    COOL,
    ROMANCE,
    SKETCH
}
