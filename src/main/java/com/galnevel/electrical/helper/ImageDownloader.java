/*
 * Downloads an image over HTTP into a folder under the app's external files directory, and can
 * copy a saved file into the shared Pictures directory so the gallery lists it. Each downloadImage
 * call starts its own thread, makes up to three attempts with the shared OkHttpClient, streams the
 * body to disk, and reports progress, success or final failure through DownloadCallback on that
 * thread. updateGallery is a separate path that runs on the caller's thread: copyFile duplicates
 * the file, then scanFile asks the media scanner to index the copy.
 */
package com.galnevel.electrical.helper;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.galnevel.electrical.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageDownloader {
    private final String Tag = "下载图片";
    /**
     * Created lazily by getInstance; the constructor is also public, and each extra instance gets
     * its own OkHttpClient.
     */
    private static ImageDownloader imageDownloader;
    private OkHttpClient client;

    public ImageDownloader() {
        client = new OkHttpClient();
    }

    public static ImageDownloader getInstance() {
        if (imageDownloader == null) imageDownloader = new ImageDownloader();
        return imageDownloader;
    }


    /**
     * 下载图片
     *
     * @param imageUrl 图片链接
     * @param folderName 文件夹名称
     * @param callback 回调函数
     */
    public void downloadImage(String imageUrl, String folderName, DownloadCallback callback) {
        // Callback methods run on this worker thread, so any UI work they do has to be posted to
        // the main thread.
        new Thread(() -> {
            int retryCount = 3;
            int attempt = 0;
            boolean success = false;

            // Up to three attempts, stopping at the first full write. A failure is reported only
            // after the last one.
            while (attempt < retryCount && !success) {
                // A new request is built on each pass and sent again at once, with no delay
                // between attempts.
                Request request = new Request.Builder().url(imageUrl).build();
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        Log.i(Tag, "下载成功");
                        ResponseBody body = response.body();
                        if (body != null) {
                            try (InputStream inputStream = body.byteStream()) {
                                // The name is the current time in milliseconds with a fixed .png
                                // suffix.
                                String imagename = System.currentTimeMillis() + ".png";

                                File external = MyApplication.app.getExternalFilesDir(null);
                                File parentFolderPath = new File(external, folderName);
                                // If the folder cannot be created, opening the output stream below
                                // throws, and the exception branch counts that as a failed
                                // attempt.
                                if (!parentFolderPath.exists()) {
                                    parentFolderPath.mkdirs();
                                }

                                File imageFile = new File(parentFolderPath, imagename);
                                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                                    byte[] buffer = new byte[4096];
                                    // Progress is bytes read times 100 over this length, when it
                                    // is known. For example, 8192 of 16384 bytes gives 50.
                                    long totalBytes = body.contentLength();
                                    long downloadedBytes = 0;
                                    int bytesRead;

                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                        downloadedBytes += bytesRead;
                                        // contentLength is -1 when the server sends no length, so
                                        // onProgress is then never called, while success and
                                        // failure still are.
                                        if (callback != null && totalBytes > 0) {
                                            int progress = (int) (downloadedBytes * 100 / totalBytes);
                                            callback.onProgress(progress);
                                        }
                                    }

                                    // onSuccess is called only after the whole stream is copied.
                                    // An exception partway leaves the partial file on disk, and
                                    // the next attempt writes under a name taken from a new
                                    // timestamp.
                                    if (callback != null) callback.onSuccess(imageFile.getAbsolutePath());
                                    success = true;
                                }
                            }
                        } else {
                            // A missing body uses up an attempt the same way an HTTP error status
                            // does.
                            attempt++;
                            if (attempt >= retryCount && callback != null) {
                                Log.i(Tag, "无法获取图片数据");
                                callback.onFailure("无法获取图片数据");
                            }
                        }
                    } else {
                        attempt++;
                        if (attempt >= retryCount && callback != null) {
                            Log.i(Tag, "请求失败，响应码：" + response.code());
                            callback.onFailure("请求失败，响应码：" + response.code());
                        }
                    }
                } catch (Exception e) {
                    // Any exception, whether from the network, the file system or a callback
                    // method, counts as one attempt.
                    attempt++;
                    if (attempt >= retryCount && callback != null) {
                        Log.i(Tag, "下载失败，重试次数已用完。错误信息：" + e.getMessage());
                        callback.onFailure("下载失败，重试次数已用完。错误信息：" + e.getMessage());
                    }
                }
            }
        }).start();
    }

    /**
     * 更新相册
     *
     * @param imageFile 图片文件
     */
    public void updateGallery(File imageFile) {
        // The copy keeps the source file's name, so a file of the same name already in Pictures is
        // overwritten.
        File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File publicImageFile = new File(publicDir, imageFile.getName());

        try {
            copyFile(imageFile, publicImageFile);
            // Scanning runs only after a successful copy. On IOException the error is logged and
            // the caller gets no signal.
            scanFile(publicImageFile);
        } catch (IOException e) {
            Log.e("GalleryUpdate", "Failed to copy file: " + e.getMessage());
        }
    }

    /**
     * Copies in 4096-byte chunks; try-with-resources closes both streams even when a read or write
     * throws.
     */
    private void copyFile(File src, File dst) throws IOException {
        try (FileInputStream inputStream = new FileInputStream(src);
             FileOutputStream outputStream = new FileOutputStream(dst)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
    }

    private void scanFile(File file) {
        // Passing null MIME types lets the scanner infer the type from the file extension. The
        // listener only logs the scanned path.
        MediaScannerConnection.scanFile(
                MyApplication.app,
                new String[]{file.getAbsolutePath()},
                null,
                (path, uri) -> Log.d("GalleryUpdate", "Image updated in gallery: " + path)
        );
    }
}
