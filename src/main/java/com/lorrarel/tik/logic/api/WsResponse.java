package com.lorrarel.tik.logic.api;

import java.io.Serializable;

/**
 * Reply that arrived over the websocket: the raw text of the packet, handed to the handler of its
 * channel, which parses it itself. content is null when the request timed out.
 */
public class WsResponse implements Serializable {

    private static final long serialVersionUID = -8183350417766148412L;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
