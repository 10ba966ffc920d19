/*
 * Callback for a download: success receives the saved file's path, and fail is called when the
 * download fails.
 */
package com.brarotec.happy.util;

public interface DownloadListener {

    void success(String path);

    void fail();
}
