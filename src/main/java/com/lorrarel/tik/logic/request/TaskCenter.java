/*
 * TaskRewardRequest is a bodiless request with command id 118 that takes an optional code as a URL
 * parameter. Its reply is parsed into TaskListResponse, an array of VideoGameTask entries. Each
 * VideoGameTask carries a task's id, type, title, subtitle, status, diamond amount, progress text
 * and a PopupConfig.ButtonConfig. Its numeric fields are boxed Integers, so a key missing from the
 * reply leaves them null rather than 0.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.lorrarel.tik.log.ServerUrls;
import com.lorrarel.tik.logic.api.BaseRequest;
import com.lorrarel.tik.logic.api.BaseResponse;
import com.lorrarel.tik.logic.api.PopupConfig;

import java.io.Serializable;

/**
 * 任务中心相关消息体
 */

public class TaskCenter {

    public static class TaskRewardRequest extends BaseRequest {
        private static final long serialVersionUID = -3389399315613374170L;

        private String code;

        public TaskRewardRequest() {
            setCommandId(118);
        }

        @Override
        public Object dePackage(String res) {
            Gson gson = new Gson();
            // The reply is read as TaskListResponse, so callers receive the result as an array of
            // VideoGameTask.
            return gson.fromJson(res, TaskListResponse.class);
        }

        @Override
        public String getContentType() {
            return null;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String getHttpEntity() {
            return null;
        }

        @Override
        public int getMethod() {
            return 0;
        }

        @Override
        public String getUrl() {
            return ServerUrls.taskConfigUrl;
        }

        /**
         * A null code updates the field but adds no URL parameter.
         */
        public void setCode(String code) {
            this.code = code;
            if (code != null) {
                addUrlParams("code", this.code);
            }
        }
    }

    public static class TaskListResponse extends BaseResponse {

        private static final long serialVersionUID = 8693365243869840586L;

        /**
         * Filled by Gson from the reply's data array; it is null when the reply has no data key.
         */
        private VideoGameTask[] data;

        public VideoGameTask[] getData() {
            return data;
        }

        public void setData(VideoGameTask[] data) {
            this.data = data;
        }
    }

    public class VideoGameTask implements Serializable {

        private static final long serialVersionUID = -8200730769890733631L;

        private String taskId;

        /**
         * type, status and diamond may be null, and unboxing a null Integer to int throws
         * NullPointerException, so check them before doing so.
         */
        private Integer type;

        private String title;

        private String subTitle;

        private Integer status;

        private Integer diamond;

        /**
         * progress is kept as text, not a number, and is passed through unchanged.
         */
        private String progress;

        /**
         * Holds the task's button settings, or null if the reply omits them.
         */
        private PopupConfig.ButtonConfig button;

        public PopupConfig.ButtonConfig getButton() {
            return button;
        }

        public Integer getDiamond() {
            return diamond;
        }

        public String getProgress() {
            return progress;
        }

        public Integer getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public Integer getType() {
            return type;
        }

        public void setButton(PopupConfig.ButtonConfig button) {
            this.button = button;
        }

        public void setDiamond(Integer diamond) {
            this.diamond = diamond;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Integer type) {
            this.type = type;
        }

    }
}
