/*
 * Callback types that receive a response string or an error string.
 */
package com.zenbefen.android.util;

public class HGLNet {

    public interface SuccessResponseListener {
        void successResponse(String response);
    }

    public interface ErrorResponseListener {
        void errorResponse(String error);
    }
}
