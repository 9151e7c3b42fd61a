/*
 * Carries one search hit as plain fields, each with a getter and a setter. Nothing is checked or
 * derived, so an unset object field reads null and id reads 0.
 */
package com.soldatix.affandi.component.model;

/**
 * One hit of the site-wide search. contentType names the kind of content ("Produk", "Artikel",
 * "Service", "Promo") and decides which screen opens it.
 */
public class GenericSearchResultModel {
    private int id;
    /**
     * title and name are kept apart and neither is filled from the other here, so a reader wanting
     * a label must pick which one to show.
     */
    private String title;
    private String name;
    private String contentType;
    /**
     * contentSummary and content are stored independently; no length limit or link between them is
     * kept here.
     */
    private String contentSummary;
    private String image;
    private String content;
    /**
     * updatedAt stays text rather than a parsed time, so ordering hits by it would order strings.
     */
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
