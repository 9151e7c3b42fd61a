/*
 * Holds one service as plain fields with getters and setters. serviceGroupId is the one value that
 * is set but never exposed through a getter.
 */
package com.soldatix.affandi.component.model;

/**
 * One clinic service. image may be an absolute url or a path relative to the site.
 */
public class ServiceModel {
    private int id;
    /**
     * title and name are separate strings; neither is derived from the other.
     */
    private String title;
    /**
     * Because image may be relative, whoever loads it has to join it to the site's base first;
     * this class stores it unchanged.
     */
    private String image;
    private String name;
    private String description;
    private String updatedAt;
    private int serviceGroupId;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setServiceGroupId(int serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }
}
