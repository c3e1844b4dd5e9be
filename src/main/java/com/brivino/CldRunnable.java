/*
 * Call setParam before posting, because run reads mParam later on the target thread.
 */
package com.brivino;

/**
 * A Runnable that carries one parameter to the thread it is posted to.
 */
public abstract class CldRunnable implements Runnable {
    public Object mParam = null;

    public void setParam(Object param) {
        mParam = param;
    }
}
