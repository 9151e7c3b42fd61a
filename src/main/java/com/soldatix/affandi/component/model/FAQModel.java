package com.soldatix.affandi.component.model;

/**
 * One question and its answer. The id is kept as the text the server sends.
 */
public class FAQModel {
    /**
     * The id stays text as sent and is never parsed to a number.
     */
    private String id;
    private String title;
    private String body;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
