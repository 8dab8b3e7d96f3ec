/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here
 * serves and whose server can't be reached: one in-memory tree for the process.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new TreeMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    private record Listener(String[] keys, ValueEventListener listener) {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    /** Returns the value stored under keys, or null when nothing is stored there. */
    Object read(String[] keys) {
        return walk(root, keys);
    }

    /** Returns the value under keys below node, or null when nothing is stored there. */
    static Object walk(Object node, String[] keys) {
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Stores value under keys (a Map becomes a subtree) and notifies the listeners it touches. */
    @SuppressWarnings("unchecked")
    void write(String[] keys, Object value) {
        Map<String, Object> parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = parent.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                parent.put(keys[i], next);
            }
            parent = (Map<String, Object>) next;
        }
        Object copy = copy(value);
        if (keys.length == 0) {
            // A non-Map value written at the root empties the tree, where Firebase would store
            // that value at the root.
            root.clear();
            if (copy instanceof Map) {
                root.putAll((Map<String, Object>) copy);
            }
        } else {
            parent.put(keys[keys.length - 1], copy);
        }
        for (Listener entry : new ArrayList<>(listeners)) {
            if (isPrefix(entry.keys, keys) || isPrefix(keys, entry.keys)) {
                deliver(entry.keys, entry.listener);
            }
        }
    }

    void listen(String[] keys, ValueEventListener listener) {
        listeners.add(new Listener(keys, listener));
        deliver(keys, listener);
    }

    private void deliver(final String[] keys, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reads when the post runs, so quick successive writes each deliver the latest
                // value; Firebase delivers each state.
                listener.onDataChange(new DataSnapshot(read(keys)));
            }
        });
    }

    private static boolean isPrefix(String[] prefix, String[] keys) {
        if (prefix.length > keys.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (!prefix[i].equals(keys[i])) {
                return false;
            }
        }
        return true;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> tree = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            tree.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return tree;
    }
}
