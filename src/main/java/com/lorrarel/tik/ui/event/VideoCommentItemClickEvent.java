/*
 * Event carrying a comment id and a reply id, both given at construction.
 */
package com.lorrarel.tik.ui.event;

import com.lorrarel.tik.logic.event.EventBase;


public class VideoCommentItemClickEvent extends EventBase {
    public String commentId;
    public String replyId;
    public VideoCommentItemClickEvent(String commentId, String replyId){
        this.commentId=commentId;
        this.replyId=replyId;
    }
}
