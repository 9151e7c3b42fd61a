/*
 * Holds one cart row as CartV2Fragment parses it from the cart response, which fills every field
 * except sizeAvailable and sizes. The cart screen and CartItemV2Adapter share a list of these.
 */
package com.soldatix.affandi.component.model;

import java.util.List;

/**
 * One product in the cart. price is the unit price as a whole number; qty times price gives the
 * line total. productSizeId tells the chosen dose.
 */
public class CartItemModel {
    private int id;
    private int qty;
    /**
     * Stored as a whole number; the cart screen's grand total adds the server's price_total per
     * row rather than multiplying this by qty.
     */
    private int price;
    private String priceFormatted;
    private String name;
    private String title;
    private String image;
    /**
     * Kept as the integer the server sends for is_otc, not turned into a boolean.
     */
    private int isOtc;
    private String sizeAvailable;
    private List<SizeModel> sizes;
    /**
     * Read from product_size_id in the cart response.
     */
    private int productSizeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getIsOtc() {
        return isOtc;
    }

    public void setIsOtc(int isOtc) {
        this.isOtc = isOtc;
    }

    public void setSizeAvailable(String sizeAvailable) {
        this.sizeAvailable = sizeAvailable;
    }

    public void setSizes(List<SizeModel> sizes) {
        this.sizes = sizes;
    }

    public int getProductSizeId() {
        return productSizeId;
    }

    public void setProductSizeId(int productSizeId) {
        this.productSizeId = productSizeId;
    }
}
