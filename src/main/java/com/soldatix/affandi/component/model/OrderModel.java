/*
 * Mutable holder for one order's values: ids, billing and shipping details, raw timestamps paired
 * with display strings, money totals, status values and two product preview slots. Every getter
 * returns exactly what was stored, and nothing here computes one field from another. Totals are
 * not summed from prices, display strings are not built from their raw timestamps, and
 * productCount is not tied to the preview slots. Callers must therefore set each related field
 * themselves. The only cross-link is that two setters write paidAtFormatted.
 */
package com.soldatix.affandi.component.model;

public class OrderModel {
    /**
     * id and orderNo are separate ints, both 0 until set; no code here keeps them related.
     */
    private int id;
    private int orderNo;

    private String name;
    private String email;
    private String billingAddress;
    private String billingPostalCode;
    /**
     * City and province ids are ints with no null state, so an unset id reads as 0, the same as an
     * explicit 0.
     */
    private int billingCityId;
    private String billingPhone;
    private String shippingAddress;
    private int shippingCityId;
    private String shippingPostalCode;
    private int shippingProvinceId;
    private String note;

    /**
     * The explicit 0 matches Java's default for int; these initializers only make the starting
     * value visible.
     */
    private int paymentId = 0;
    /**
     * Raw timestamp and its display text are separate Strings; setting one leaves the other
     * untouched.
     */
    private String  paidAt;
    private String paidAtFormatted;
    private String shippedAt;
    private String shippedAtDisplay;
    private String receivedAt;
    private String receivedAtDisplay;
    private int userId;
    private String updatedAt;
    private String updatedAtDisplay;
    private String expiredAt;
    private String expiredAtDisplay;

    /**
     * Money and weight are plain ints stored as given, with no unit conversion, rounding or
     * overflow check; a value above 2,147,483,647 cannot be passed in at all.
     */
    private int totalWeight = 0;
    private int totalPrice = 0;
    private int shippingPrice = 0;
    /**
     * discount is text while discountValue below is an int; the two are independent, so setting
     * one does not update the other.
     */
    private String discount;
    private String promoCode;

    private String randomToken;
    private String status;
    private String statusCode;
    private String sessionId;
    /**
     * An int rather than a boolean, so any number may be stored; it is 0 until set.
     */
    private int isExpired;
    private String followedStatus;
    private String followedNote;
    /**
     * Both start at 0; no code here checks that buyAgainOrderId points to an existing order when
     * isBoughtAgain is set.
     */
    private int buyAgainOrderId = 0;
    private int isBoughtAgain = 0;

    private String createdAt;
    private String createdAtDisplay;

    private int discountValue;

    /**
     * A count stored on its own, not the number of filled preview slots. For example, productCount
     * 5 with only slots 1 and 2 filled is accepted as is.
     */
    private int productCount = 0;

    /**
     * Preview slot 1: name, dosage, unit price text, quantity, total text and image, each set
     * separately.
     */
    private String productPreviewName1;
    private String productPreviewDosage1;
    private String productPreviewPriceFormatted1;
    private int productPreviewQty1;
    /**
     * Total text is not computed from qty times price; with qty 3 and a unit price of 10, this
     * field still holds whatever string was set.
     */
    private String productPreviewPriceTotalFormatted1;
    private String productPreviewImage1;

    /**
     * Preview slot 2 has the same six fields as slot 1 and is equally independent of productCount.
     */
    private String productPreviewName2;
    private String productPreviewDosage2;
    private String productPreviewPriceFormatted2;
    private int productPreviewQty2;
    private String productPreviewPriceTotalFormatted2;
    private String productPreviewImage2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public int getBillingCityId() {
        return billingCityId;
    }

    public void setBillingCityId(int billingCityId) {
        this.billingCityId = billingCityId;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public int getShippingCityId() {
        return shippingCityId;
    }

    public void setShippingCityId(int shippingCityId) {
        this.shippingCityId = shippingCityId;
    }

    public String getShippingPostalCode() {
        return shippingPostalCode;
    }

    public void setShippingPostalCode(String shippingPostalCode) {
        this.shippingPostalCode = shippingPostalCode;
    }

    public int getShippingProvinceId() {
        return shippingProvinceId;
    }

    public void setShippingProvinceId(int shippingProvinceId) {
        this.shippingProvinceId = shippingProvinceId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(String paidAt) {
        this.paidAt = paidAt;
    }

    /**
     * Returns the field written by both setPaidAtDisplay and setPaidAtFormatted, so the later call
     * decides the value.
     */
    public String getPaidAtFormatted() {
        return paidAtFormatted;
    }

    /**
     * Writes paidAtFormatted, the same field as setPaidAtFormatted further down; there is no
     * separate paidAtDisplay field.
     */
    public void setPaidAtDisplay(String paidAtFormatted) {
        this.paidAtFormatted = paidAtFormatted;
    }

    public String getShippedAt() {
        return shippedAt;
    }

    public void setShippedAt(String shippedAt) {
        this.shippedAt = shippedAt;
    }

    public String getShippedAtDisplay() {
        return shippedAtDisplay;
    }

    public void setShippedAtDisplay(String shippedAtDisplay) {
        this.shippedAtDisplay = shippedAtDisplay;
    }

    public String getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(String receivedAt) {
        this.receivedAt = receivedAt;
    }

    public String getReceivedAtDisplay() {
        return receivedAtDisplay;
    }

    public void setReceivedAtDisplay(String receivedAtDisplay) {
        this.receivedAtDisplay = receivedAtDisplay;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAtDisplay() {
        return updatedAtDisplay;
    }

    public void setUpdatedAtDisplay(String updatedAtDisplay) {
        this.updatedAtDisplay = updatedAtDisplay;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public String getExpiredAtDisplay() {
        return expiredAtDisplay;
    }

    public void setExpiredAtDisplay(String expiredAtDisplay) {
        this.expiredAtDisplay = expiredAtDisplay;
    }

    public int getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(int totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Stored and returned as an opaque String; nothing here generates or checks it.
     */
    public String getRandomToken() {
        return randomToken;
    }

    public void setRandomToken(String randomToken) {
        this.randomToken = randomToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status and statusCode are independent Strings; this class does not map one to the other.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the stored total, not a sum of item prices, shippingPrice or discountValue.
     */
    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(int shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Returns the raw int as stored, so callers compare numbers rather than a boolean.
     */
    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public String getFollowedStatus() {
        return followedStatus;
    }

    public void setFollowedStatus(String followedStatus) {
        this.followedStatus = followedStatus;
    }

    public String getFollowedNote() {
        return followedNote;
    }

    public void setFollowedNote(String followedNote) {
        this.followedNote = followedNote;
    }

    public int getBuyAgainOrderId() {
        return buyAgainOrderId;
    }

    public void setBuyAgainOrderId(int buyAgainOrderId) {
        this.buyAgainOrderId = buyAgainOrderId;
    }

    public int getIsBoughtAgain() {
        return isBoughtAgain;
    }

    public void setIsBoughtAgain(int isBoughtAgain) {
        this.isBoughtAgain = isBoughtAgain;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAtDisplay() {
        return createdAtDisplay;
    }

    public void setCreatedAtDisplay(String createdAtDisplay) {
        this.createdAtDisplay = createdAtDisplay;
    }

    /**
     * Same effect as setPaidAtDisplay; both assign paidAtFormatted.
     */
    public void setPaidAtFormatted(String paidAtFormatted) {
        this.paidAtFormatted = paidAtFormatted;
    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    /**
     * productCount can exceed two even though only two preview slots exist.
     */
    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getProductPreviewName1() {
        return productPreviewName1;
    }

    public void setProductPreviewName1(String productPreviewName1) {
        this.productPreviewName1 = productPreviewName1;
    }

    public String getProductPreviewDosage1() {
        return productPreviewDosage1;
    }

    public void setProductPreviewDosage1(String productPreviewDosage1) {
        this.productPreviewDosage1 = productPreviewDosage1;
    }

    public String getProductPreviewPriceFormatted1() {
        return productPreviewPriceFormatted1;
    }

    public void setProductPreviewPriceFormatted1(String productPreviewPriceFormatted1) {
        this.productPreviewPriceFormatted1 = productPreviewPriceFormatted1;
    }

    /**
     * Quantity is a primitive int, so an unset slot reads 0 rather than null.
     */
    public int getProductPreviewQty1() {
        return productPreviewQty1;
    }

    public void setProductPreviewQty1(int productPreviewQty1) {
        this.productPreviewQty1 = productPreviewQty1;
    }

    public String getProductPreviewPriceTotalFormatted1() {
        return productPreviewPriceTotalFormatted1;
    }

    public void setProductPreviewPriceTotalFormatted1(String productPreviewPriceTotalFormatted1) {
        this.productPreviewPriceTotalFormatted1 = productPreviewPriceTotalFormatted1;
    }

    public String getProductPreviewImage1() {
        return productPreviewImage1;
    }

    public void setProductPreviewImage1(String productPreviewImage1) {
        this.productPreviewImage1 = productPreviewImage1;
    }

    public String getProductPreviewName2() {
        return productPreviewName2;
    }

    public void setProductPreviewName2(String productPreviewName2) {
        this.productPreviewName2 = productPreviewName2;
    }

    public String getProductPreviewDosage2() {
        return productPreviewDosage2;
    }

    public void setProductPreviewDosage2(String productPreviewDosage2) {
        this.productPreviewDosage2 = productPreviewDosage2;
    }

    public String getProductPreviewPriceFormatted2() {
        return productPreviewPriceFormatted2;
    }

    public void setProductPreviewPriceFormatted2(String productPreviewPriceFormatted2) {
        this.productPreviewPriceFormatted2 = productPreviewPriceFormatted2;
    }

    /**
     * Slot 2 quantity reads 0 when unset, as in slot 1.
     */
    public int getProductPreviewQty2() {
        return productPreviewQty2;
    }

    public void setProductPreviewQty2(int productPreviewQty2) {
        this.productPreviewQty2 = productPreviewQty2;
    }

    public String getProductPreviewPriceTotalFormatted2() {
        return productPreviewPriceTotalFormatted2;
    }

    public void setProductPreviewPriceTotalFormatted2(String productPreviewPriceTotalFormatted2) {
        this.productPreviewPriceTotalFormatted2 = productPreviewPriceTotalFormatted2;
    }

    public String getProductPreviewImage2() {
        return productPreviewImage2;
    }

    public void setProductPreviewImage2(String productPreviewImage2) {
        this.productPreviewImage2 = productPreviewImage2;
    }
}
