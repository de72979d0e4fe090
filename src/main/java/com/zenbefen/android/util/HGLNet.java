package com.zenbefen.android.util;

/**
 * The answers of a network request, each delivered on the main thread.
 */
public class HGLNet {

    public interface SuccessResponseListener {
        void successResponse(String response);
    }

    public interface ErrorResponseListener {
        void errorResponse(String error);
    }
}
