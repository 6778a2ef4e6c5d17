package com.belvotia.teenstweens.data;

/**
 * Told when login, user data and nickname steps are all done.
 */
public interface OnLoginOk {
    void onLoginOk();
}
