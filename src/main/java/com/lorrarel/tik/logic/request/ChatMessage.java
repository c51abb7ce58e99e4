/*
 * Plain holder for one chat message's fields, carried in ReportRequest's msgs array and written
 * into its JSON body by field name.
 */
package com.lorrarel.tik.logic.request;

public class ChatMessage
{

    public ChatMessage()
    {
    }

    public String content;
    public int msg_type;
    public String msgid;
    public String receiverid;
    public String senderid;
    public String thumburl;
    public String url;
    public String uucid;
}
