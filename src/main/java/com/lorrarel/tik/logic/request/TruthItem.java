package com.lorrarel.tik.logic.request;

import java.io.Serializable;

/**
 * One truth or dare question from TruthDareData, also carried as the current question of a game
 * (GiftMessage.vgQuestion): its id and the question text.
 */
public class TruthItem implements Serializable {

    private static final long serialVersionUID = 8210427815598935522L;
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
