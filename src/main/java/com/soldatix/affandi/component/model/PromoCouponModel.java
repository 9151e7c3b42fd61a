/*
 * Holds one coupon as mutable fields behind a getter and a setter each, with no checks and nothing
 * computed. Nothing here applies a discount; it only carries the values for whoever does.
 */
package com.soldatix.affandi.component.model;

/**
 * One promo coupon. The dates are display strings; amounts are whole numbers and outputType tells
 * how outputAmount applies.
 */
public class PromoCouponModel {
    private int id;
    private String name;
    private String description;
    /**
     * isActive is an int flag rather than a boolean, so callers compare it with a number, and an
     * unset coupon reads 0.
     */
    private int isActive;
    private String createdAt;
    private String updatedAt;
    private String slug;
    /**
     * startAt and endAt are display text, so the coupon's validity window cannot be tested here
     * without parsing them first.
     */
    private String startAt;
    private String endAt;
    private String tnC;
    /**
     * minTransaction, maxDiscount and outputAmount are Java ints, so each tops out at
     * 2,147,483,647; a larger amount would not fit in these fields.
     */
    private int minTransaction;
    private int maxDiscount;
    private int outputAmount;
    /**
     * outputType is free text, and no set of allowed values is checked when it is set, so an
     * unfamiliar kind passes through unchanged.
     */
    private String outputType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getTnC() {
        return tnC;
    }

    public void setTnC(String tnC) {
        this.tnC = tnC;
    }

    public int getMinTransaction() {
        return minTransaction;
    }

    public void setMinTransaction(int minTransaction) {
        this.minTransaction = minTransaction;
    }

    public int getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(int maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public int getOutputAmount() {
        return outputAmount;
    }

    public void setOutputAmount(int outputAmount) {
        this.outputAmount = outputAmount;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }
}
