/*
 * Serializable base that gives each message part a lazily created string map of extra parameters
 * and a PopupConfig attachment; reading from a holder whose map was never created returns null or
 * false instead of failing.
 */
package com.lorrarel.tik.logic.message;

import com.lorrarel.tik.logic.api.PopupConfig;

import java.io.Serializable;
import java.util.HashMap;

class ExtraParamHolder implements Serializable
{
	private static final long serialVersionUID = -3604741500842679515L;
	
	public HashMap<String, String> extra_params;
	public PopupConfig attach;
	public void addExtraParam(String name,String v)
	{
		if(extra_params == null)
		{
			extra_params = new HashMap<String, String>();
		}
		extra_params.put(name, v);
	}
	
	public String getExtraParam(String name) {
		return extra_params != null ? extra_params.get(name) : null;
	}
	
	public boolean isExtraParamExsit(String name) {
		return extra_params != null ? extra_params.containsKey(name) : false;
	}
	
}
