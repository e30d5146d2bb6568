/*
 * A callback with no arguments that RealmController calls after each favourite write.
 */
package com.quarovel.superbheem.utils;

public interface OnSaveListener {
    void action();
}
