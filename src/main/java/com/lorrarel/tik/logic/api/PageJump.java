/*
 * Navigation target made of a page_id and string arguments, used as the jumpui of PopupConfig and
 * its parts.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;
import java.util.HashMap;

public class PageJump implements Serializable {


    private static final long serialVersionUID = 6776577045809142892L;

    public HashMap<String, String> arguments;

    public String page_id;
}
