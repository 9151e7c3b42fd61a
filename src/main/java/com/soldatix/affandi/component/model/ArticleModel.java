package com.soldatix.affandi.component.model;

/**
 * One article or news post. updatedAt holds whatever date text the list screen gives it; the
 * home slider keeps the display date apart in updatedAtDisplay and reads it with getUpdatedAtDisplay().
 */
public class ArticleModel {
    private int id;
    private String title;
    private String image;
    private String name;
    private String content;
    /**
     * updatedAt and updatedAtDisplay are set apart. Setting one never changes the other, and
     * either stays null until its setter runs.
     */
    private String updatedAt;
    private String updatedAtDisplay;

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

    public void setUpdatedAtDisplay(String updatedAtDisplay) {
        this.updatedAtDisplay = updatedAtDisplay;
    }

    public String getUpdatedAtDisplay() {
        return updatedAtDisplay;
    }
}
