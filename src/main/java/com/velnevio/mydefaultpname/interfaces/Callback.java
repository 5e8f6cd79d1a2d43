package com.velnevio.mydefaultpname.interfaces;

/**
 * Told once a piece of work has finished.
 */
public interface Callback {
    /**
     * Carries no result and no error; it only marks that the work is done.
     */
    void onComplete();
}
