package com.example.sxzd.Controller;

/**
 * Receives the reply of a request under its response code; values[0] is the reply.
 */
public interface ModelChangeListener {
    void onModelChanged(int what, Object... values);
}
