/*
 * A serializable tag with a string id and title, held in Category tag arrays.
 */
package com.lorrarel.tik.logic.videogame.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Tag  implements Serializable{
	
	private static final long serialVersionUID = 3320288296736076939L;
	public String id;
	public String title;
}
