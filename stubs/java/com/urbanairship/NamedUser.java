// Stand-in for the push service SDK's named user (com.urbanairship, not served here): plain, it
// only keeps the id it was given.
package com.urbanairship;

public class NamedUser {
    private volatile String id;

    public void setId(String id) {
        this.id = id;
    }
}
