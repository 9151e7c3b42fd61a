// Stand-in for the Firebase 2.x client's com.firebase.client.ValueEventListener (the realtime
// database server can't be had here): told the value at a location, and again on each change.
package com.firebase.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(FirebaseError error);
}
