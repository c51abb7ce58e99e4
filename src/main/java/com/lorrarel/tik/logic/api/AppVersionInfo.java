/*
 * Holds the version-check details that Gson fills from the reply's data object.
 */
package com.lorrarel.tik.logic.api;

import java.io.Serializable;
import java.util.HashMap;

public class AppVersionInfo implements Serializable {
    public String version;
    public String isForce;
    public String packageUrl;
    public String changeLog;
    /**
     * Marked transient, so Java serialization and Gson's default settings both skip it;
     * AppVersionResponse.getData fills it from changeLog.
     */
    public transient HashMap<String, String> texts = null;
}
