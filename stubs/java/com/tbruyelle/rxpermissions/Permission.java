// Stand-in for com.tbruyelle.rxpermissions (RxPermissions 0.9.x): not served by any registry here.
// Only the members the app reads: the permission's name and whether it is granted.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
