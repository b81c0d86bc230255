/*
 * Stand-in for the query callback of the hosted cloud data store, which can't be had here.
 */
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> {

    public abstract void done(List<T> list, AVException e);
}
