/*
 * The kinds of result a bridge call can answer, with NONE_ERROR meaning success.
 */
package app.jsbridge;

/** Errors answered to a call. The ordinal goes on the wire: keep the order. */
public enum ErrorCode {
    NONE_ERROR, INVALID_PARAMETER, RUNTIME_ERROR
}
