/*
 * Stand-in for a record of the hosted cloud data store, which can't be had here. The store lives
 * in this process: one table per class name, starting from the server's own rows in data.json.
 * Saving gives a new record its id and creation time and stamps every save with the server time.
 */
package com.avos.avoscloud;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class AVObject {
    /** The saved records of each class, in the order they were first saved. */
    public static final Map<String, List<AVObject>> TABLES = new HashMap<String, List<AVObject>>();

    static {
        try (InputStream in = AVObject.class.getResourceAsStream("data.json")) {
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (Iterator<String> names = data.keys(); names.hasNext();) {
                String className = names.next();
                JSONArray rows = data.getJSONArray(className);
                for (int i = 0; i < rows.length(); i++) {
                    AVObject object = new AVObject(className);
                    JSONObject row = rows.getJSONObject(i);
                    for (Iterator<String> keys = row.keys(); keys.hasNext();) {
                        String key = keys.next();
                        object.data.put(key, row.get(key));
                    }
                    object.objectId = (String) object.data.remove("objectId");
                    // Every seeded row gets the epoch as both its creation and update time, where
                    // the hosted store returns each row's own timestamps.
                    object.createdAt = object.updatedAt = new Date(0);
                    table(className).add(object);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("The store's data.json can't be read", e);
        }
    }

    final String className;
    final Map<String, Object> data = new HashMap<String, Object>();
    String objectId;
    Date createdAt;
    Date updatedAt;

    public AVObject(String className) {
        this.className = className;
    }

    static synchronized List<AVObject> table(String className) {
        if (!TABLES.containsKey(className)) {
            TABLES.put(className, new ArrayList<AVObject>());
        }
        return TABLES.get(className);
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    Object get(String key) {
        return data.get(key);
    }

    /** Adds 1 to the number under key, or starts it at 1. */
    public void increment(String key) {
        Object value = data.get(key);
        data.put(key, value instanceof Number ? ((Number) value).longValue() + 1 : 1L);
    }

    /** The stand-in always brings the server's fields back on save. */
    public void setFetchWhenSave(boolean fetch) {
    }

    /**
     * This save only writes to memory and returns at once, so it never throws AVException, unlike
     * the real save, which is a blocking network call that fails with one.
     */
    public void save() throws AVException {
        List<AVObject> table = table(className);
        synchronized (AVObject.class) {
            Date now = new Date();
            if (objectId == null) {
                objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                createdAt = now;
            }
            updatedAt = now;
            AVObject stored = copy();
            int index = table.indexOf(this);
            if (index >= 0) {
                table.set(index, stored);
            } else {
                table.add(stored);
            }
        }
    }

    AVObject copy() {
        AVObject copy = new AVObject(className);
        copy.data.putAll(data);
        copy.objectId = objectId;
        copy.createdAt = createdAt;
        copy.updatedAt = updatedAt;
        return copy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /** Two objects of the same saved record are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof AVObject && objectId != null
                && objectId.equals(((AVObject) other).objectId)
                && className.equals(((AVObject) other).className);
    }

    @Override
    public int hashCode() {
        return objectId == null ? System.identityHashCode(this) : objectId.hashCode();
    }
}
