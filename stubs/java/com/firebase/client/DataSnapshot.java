// Stand-in for the Firebase 2.x client's com.firebase.client.DataSnapshot (the realtime database
// server can't be had here): a JSON value read from a location (JSONObject, JSONArray, String,
// Number, Boolean, or null when nothing is there).
package com.firebase.client;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == String.class && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
            return type.cast(String.valueOf(value));
        }
        // Only casts, unlike Firebase, which maps the data onto the given class.
        return type.cast(value);
    }
}
