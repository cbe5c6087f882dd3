/*
 * On failure the error argument holds a KTError and result is null; on success it is the reverse.
 */
package com.kryptanium.net;

/** Hears how a request ended, on the main thread: the parsed result, or a KTError. */
public interface KTNetRequestListener {

    void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object error);
}
