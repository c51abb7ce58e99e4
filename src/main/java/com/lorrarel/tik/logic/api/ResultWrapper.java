/*
 * Serializable holder that wraps a single RetResult in a public field.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class ResultWrapper implements Serializable {

    private static final long serialVersionUID = -4926167076904563944L;

    public RetResult result;

}
