/*
 * Holds one promo news item as plain fields. id and isActive can be set but have no getter, so
 * only title, image, link, updatedAt and articleId can be read back.
 */
package com.soldatix.affandi.component.model;

/**
 * One promo news item. link is an absolute url; articleId points to the article it tells of, if any.
 */
public class PromoNewsModel {
    private int id;
    private String title;
    private String image;
    /**
     * link is kept exactly as given; nothing here checks that it is absolute.
     */
    private String link;
    private int isActive;
    private String updatedAt;
    /**
     * As an int, articleId cannot be null and reads 0 when it was never set.
     */
    private int articleId;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
