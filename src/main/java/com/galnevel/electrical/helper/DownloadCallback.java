/*
 * Receives a download's result, either a saved file path or an error message, plus optional
 * progress percentages that are ignored unless overridden.
 */
package com.galnevel.electrical.helper;

public interface DownloadCallback {
    void onSuccess(String filePath);

    void onFailure(String errorMsg);

    default void onProgress(int progress) {
    }
}
