/*
 * Sends a code and a task id to a fixed URL and parses the reply into TaskCodeResponse. Each value
 * goes out twice: as a URL parameter from its setter and in the Gson body built from this object.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;


public class TaskCodeRequest extends BaseRequest {
    private static final long serialVersionUID = 399061585658585615L;
    private String code;
    private String taskId;

    public TaskCodeRequest(){
        setCommandId(119);
    }
    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Object dePackage(String arg0) {
        return (new Gson()).fromJson(arg0, TaskCodeResponse.class);
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getHttpEntity() {
        return (new Gson()).toJson(this);
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getUrl() {
        return ServerUrls.taskRewardUrl;
    }

    public void setCode(String code) {
        this.code = code;
        // A null value is stored but not passed to addUrlParams; setTaskId follows the same rule,
        // so a null id is absent from the parameters yet set to null in the object.
        if (code != null)
            addUrlParams("code", code);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        if (taskId != null)
            addUrlParams("taskId", taskId);
    }

    @Override
    public String getContentType() {
        return null;
    }
}
