/*
 * Callback receiving a task's result as an untyped Object.
 */
package com.ixronix.bangabandhu.network;

public interface ResponseListener {
    void onResponse(Object response);
}
