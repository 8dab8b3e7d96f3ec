/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in FirebaseDatabase's
 * in-memory tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String[] keys) {
        this.database = database;
        this.keys = keys;
    }

    /** Walks the "/"-separated keys of path below this reference. */
    public DatabaseReference child(String path) {
        List<String> walked = new ArrayList<>(Arrays.asList(keys));
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                walked.add(key);
            }
        }
        return new DatabaseReference(database, walked.toArray(new String[0]));
    }

    public void setValue(Object value) {
        // Null stays stored as a child here; Firebase would delete the node.
        database.write(keys, value);
    }

    /** Delivers the snapshot now and after each later write at, under or above this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(keys, listener);
        return listener;
    }
}
