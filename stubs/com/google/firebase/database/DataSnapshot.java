/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: an immutable view of one node of
 * FirebaseDatabase's in-memory tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The children in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // String order puts "10" before "2"; Firebase sorts integer keys numerically.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.walk(value, path.split("/")));
    }

    /** The stored value, a Map for a node with children, or null where nothing is stored. */
    public Object getValue() {
        return value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value;
    }
}
