package com.tormerix.interfaces;

/**
 * Told by ServiceManager.forceinit once every device service has been recreated.
 */
public interface OnInitListener {
    void onSucc();
}
