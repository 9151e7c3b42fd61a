package com.soldatix.affandi.helper;

/**
 * One spinner choice: the id sent to the server and the label shown. A placeholder row has id "".
 */
public class ItemOption {

    private final String optId;
    private final String optLabel;

    public ItemOption(String optId, String optLabel) {
        this.optId = optId;
        this.optLabel = optLabel;
    }

    /**
     * Empty for the placeholder row, so an empty id means nothing was chosen.
     */
    public String getOptId() {
        return optId;
    }

    public String getOptLabel() {
        return optLabel;
    }
}
