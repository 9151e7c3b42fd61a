/*
 * Record of one journal row whose five fields are public and are also wrapped in getters and
 * setters. Code may therefore bypass the setters and write the fields directly, and neither path
 * validates anything.
 */
package com.soldatix.affandi.component.model;

@SuppressWarnings("ALL")
public class TokenJournalModel {
    public int TJ_ID;
    public int U_ID;
    public String TJ_DATE;
    /**
     * Amount is an int, so a sum over many rows can overflow silently past Integer.MAX_VALUE.
     */
    public int TJ_AMOUNT;
    public String TJ_INFO;

    public int getTJ_ID() {
        return TJ_ID;
    }

    public void setTJ_ID(int TJ_ID) {
        this.TJ_ID = TJ_ID;
    }

    public int getU_ID() {
        return U_ID;
    }

    public void setU_ID(int u_ID) {
        U_ID = u_ID;
    }

    public String getTJ_DATE() {
        return TJ_DATE;
    }

    public void setTJ_DATE(String TJ_DATE) {
        this.TJ_DATE = TJ_DATE;
    }

    public int getTJ_AMOUNT() {
        return TJ_AMOUNT;
    }

    public void setTJ_AMOUNT(int TJ_AMOUNT) {
        this.TJ_AMOUNT = TJ_AMOUNT;
    }

    public String getTJ_INFO() {
        return TJ_INFO;
    }

    public void setTJ_INFO(String TJ_INFO) {
        this.TJ_INFO = TJ_INFO;
    }
}
