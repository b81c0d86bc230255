/*
 * Stand-in for the error of the hosted cloud data store, which can't be had here.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    /**
     * Takes only a message; the real exception also carries an error code read through getCode.
     */
    public AVException(String message) {
        super(message);
    }
}
