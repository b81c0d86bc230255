/*
 * Stand-in for the push installation of the hosted cloud service, which can't be had here. The
 * service is not rebuilt: saving this device's installation does nothing.
 */
package com.avos.avoscloud;

public class AVInstallation {
    private static final AVInstallation CURRENT = new AVInstallation();

    public static AVInstallation getCurrentInstallation() {
        return CURRENT;
    }

    public void saveInBackground() {
    }
}
