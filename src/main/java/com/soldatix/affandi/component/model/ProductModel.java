/*
 * Mutable holder of one item's catalogue fields, each read and written only through its paired
 * getter and setter, with no checks or conversion. Two price tiers are kept as parallel triples of
 * size, netto and price strings. Flags such as isRecommended, isOTC and isHighlighted are ints, so
 * interpreting them is left to callers.
 */
package com.soldatix.affandi.component.model;

@SuppressWarnings("ALL")
public class ProductModel {
    private int id;
    private String title;
    private String image;
    private String imageThumbnail;
    private String name;
    private int isRecommended;
    /**
     * Int flags with no range check: a fresh object holds zero in each, and any stored value is
     * returned unchanged.
     */
    private int isOTC;
    /**
     * First of two parallel price tiers. Each tier is three independent Strings, so a tier may be
     * partly filled, and nothing checks that size, netto and price belong together. Prices are
     * text, so any arithmetic or sorting needs the caller to parse them first.
     */
    private String prices1Size;
    private String prices1Netto;
    private String prices1Price;
    /**
     * The second tier mirrors the first field for field. Code reading a price must pick the tier
     * itself, because no accessor combines the tiers or says which one is set.
     */
    private String prices2Size;
    private String prices2Netto;
    private String prices2Price;
    private String fungsi;
    private String caraPakai;
    /**
     * Holds a category key as an int, defaulting to zero, with no link to any category object
     * here.
     */
    private int categoryId;
    private int isHighlighted;

    public int getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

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

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public int getIsOTC() {
        return isOTC;
    }

    public void setIsOTC(int isOTC) {
        this.isOTC = isOTC;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrices1Size() {
        return prices1Size;
    }

    public void setPrices1Size(String prices1Size) {
        this.prices1Size = prices1Size;
    }

    public String getPrices1Netto() {
        return prices1Netto;
    }

    public void setPrices1Netto(String prices1Netto) {
        this.prices1Netto = prices1Netto;
    }

    public String getPrices1Price() {
        return prices1Price;
    }

    public void setPrices1Price(String prices1Price) {
        this.prices1Price = prices1Price;
    }

    public String getPrices2Size() {
        return prices2Size;
    }

    public void setPrices2Size(String prices2Size) {
        this.prices2Size = prices2Size;
    }

    public String getPrices2Netto() {
        return prices2Netto;
    }

    public void setPrices2Netto(String prices2Netto) {
        this.prices2Netto = prices2Netto;
    }

    public String getPrices2Price() {
        return prices2Price;
    }

    public void setPrices2Price(String prices2Price) {
        this.prices2Price = prices2Price;
    }

    public String getFungsi() {
        return fungsi;
    }

    public void setFungsi(String fungsi) {
        this.fungsi = fungsi;
    }

    public String getCaraPakai() {
        return caraPakai;
    }

    public void setCaraPakai(String caraPakai) {
        this.caraPakai = caraPakai;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsHighlighted() {
        return isHighlighted;
    }

    public void setIsHighlighted(int isHighlighted) {
        this.isHighlighted = isHighlighted;
    }
}
