package com.games.gp.sdks.inf;

/**
 * A callback that receives one result.
 */
public interface Action<T> {
    void onResult(T value);
}
