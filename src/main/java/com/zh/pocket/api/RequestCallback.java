package com.zh.pocket.api;

/**
 * Answer of one server request, delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    /**
     * Receives IO errors, non-2xx statuses and parse errors alike.
     */
    void onFailure(Throwable t);
}
