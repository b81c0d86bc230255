/*
 * Stand-in for a query of the hosted cloud data store, which can't be had here: it filters, sorts
 * and counts the in-process tables of AVObject.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class AVQuery<T extends AVObject> {
    private final String className;
    private final List<Predicate<AVObject>> conditions = new ArrayList<Predicate<AVObject>>();
    private int limit = 100;
    private String orderKey;

    public AVQuery(String className) {
        this.className = className;
    }

    public static <T extends AVObject> AVQuery<T> getQuery(String className) {
        return new AVQuery<T>(className);
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        conditions.add(object -> Objects.equals(object.get(key), value));
        return this;
    }

    @SuppressWarnings("unchecked")
    public AVQuery<T> whereLessThanOrEqualTo(String key, Object value) {
        conditions.add(object -> object.get(key) != null
                && ((Comparable<Object>) object.get(key)).compareTo(value) <= 0);
        return this;
    }

    public AVQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        orderKey = key;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<T> matches() {
        List<T> result = new ArrayList<T>();
        synchronized (AVObject.class) {
            for (AVObject object : AVObject.table(className)) {
                if (conditions.stream().allMatch(condition -> condition.test(object))) {
                    result.add((T) object.copy());
                }
            }
        }
        if (orderKey != null) {
            // Sorts by each value's string form, so 10 comes before 9; the hosted store orders
            // numbers and dates by their values.
            result.sort(Comparator.comparing(object -> String.valueOf(object.get(orderKey))));
        }
        return result;
    }

    /** All matching records, whatever the limit. */
    public int count() throws AVException {
        return matches().size();
    }

    public List<T> find() throws AVException {
        List<T> result = matches();
        return new ArrayList<T>(result.subList(0, Math.min(limit, result.size())));
    }

    public T get(String objectId) throws AVException {
        for (T object : matches()) {
            if (objectId.equals(object.objectId)) {
                return object;
            }
        }
        throw new AVException("No " + className + " object with id " + objectId);
    }

    /** Runs the query off the main thread and answers on it. */
    public void findInBackground(final FindCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<T> result = find();
                main.post(() -> callback.done(result, null));
            } catch (AVException e) {
                main.post(() -> callback.done(null, e));
            }
        }).start();
    }
}
