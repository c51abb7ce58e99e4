/*
 * Serializable holder whose only data is one public int, ret.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class RetResult implements Serializable {

    private static final long serialVersionUID = 4297893347833660295L;

    public int ret;
}
