/*
 * Reply type adding no fields, explicitly marked Serializable as well.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;

public class UploadResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1476555237804169582L;

}
