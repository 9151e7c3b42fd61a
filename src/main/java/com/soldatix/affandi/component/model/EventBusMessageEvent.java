/*
 * Carries a final message and one optional payload; the constructor used decides which payload is
 * set, and the other keeps its default of empty text or 0.
 */
package com.soldatix.affandi.component.model;

public class EventBusMessageEvent {

    public final String message;
    public String payloadString = "";
    public int payloadInt = 0;

    public EventBusMessageEvent(String message) {
        this.message = message;
    }

    public EventBusMessageEvent(String message, String payload) {
        this.message = message;
        this.payloadString = payload;
    }

    public EventBusMessageEvent(String message, int payload) {
        this.message = message;
        this.payloadInt = payload;
    }

}
