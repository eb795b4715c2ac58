/*
 * Sends a configured POST on a new thread and reports back through a captured looper, and
 * separately downloads an address to a file. Callers set the timeout, body type, raw body, form
 * parts and headers, then call connect or upload, which all go through send; the sending thread
 * reads those fields as it runs, so they should be set before the call. send gathers the body as
 * an ordered list of String and File pieces, open creates the connection and registers it on the
 * shared Call so cancel can cut it, and write measures and streams the pieces. Download reuses
 * open and write, saving into a ".part" file that replaces the target only once complete.
 */
package me.pete.ocarinalibrary.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.ocarinalibrary.listener.OnUploadListener;
import me.pete.ocarinalibrary.object.HttpFormBodyObject;
import me.pete.ocarinalibrary.object.HttpHeaderObject;

/**
 * One POST to one address, sent on its own thread: the raw body as JSON, or the form parts as
 * multipart/form-data, as setBodyPostTypeEnum says. The listener hears the status and body of
 * every answer, error statuses included, or onFailure when no answer came; it is called back on the
 * looper of the thread that sent the request (the main thread for a screen), or on the request's own
 * thread when the sender has no looper (a worker).
 */
public class HttpHelper {
    /**
     * Fixed at construction; every send from this helper posts to it.
     */
    private final String url;
    /**
     * In seconds; send multiplies by 1000, so 30 gives 30000 ms for connecting and for each read.
     */
    private int timeout = 30;
    /**
     * With RAW the body is httpRawBody as JSON; only FORM_DATA switches to the multipart parts.
     */
    private BodyPostTypeEnum bodyPostTypeEnum = BodyPostTypeEnum.RAW;
    private String httpRawBody = "";
    private List<HttpFormBodyObject> httpFormBodyObjects = new ArrayList<>();
    private List<HttpHeaderObject> httpHeaderObjects = new ArrayList<>();
    /**
     * One Call shared by every send of this helper; its canceled flag is never reset, so after
     * cancel() each later request fails in open and ends in onFailure with "Canceled".
     */
    private final Call callupload = new Call();

    public HttpHelper(String url) {
        this.url = url;
    }

    /**
     * Percent-encodes only the characters listed in reserved and copies all others unchanged: "a
     * b#.jpg" gives "a%20b%23.jpg".
     */
    public static String urlEncoding(String text) {
        // The characters a file name may hold that would break a URL path.
        String reserved = " !\"#$%&'()*+,";
        StringBuilder encoded = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (reserved.indexOf(c) >= 0) {
                // "%%" is a literal percent sign and "%02X" the character code as two uppercase
                // hex digits.
                encoded.append(String.format("%%%02X", (int) c));
            } else {
                encoded.append(c);
            }
        }
        return encoded.toString();
    }

    /**
     * Same as upload(listener): a send with no progress listener.
     */
    public void connect(OnCallbackListener onCallbackListener) {
        send(onCallbackListener, null);
    }

    public void upload(OnCallbackListener onCallbackListener) {
        send(onCallbackListener, null);
    }

    /**
     * @param onUploadListener hears the percentage of the body sent, each time it grows
     */
    public void upload(OnCallbackListener onCallbackListener, OnUploadListener onUploadListener) {
        send(onCallbackListener, onUploadListener);
    }

    /**
     * Shows the percentage sent on the given dialog, when there is one.
     */
    public void upload(final AppCompatActivity activity, final ProgressDialog progressDialog, OnCallbackListener onCallbackListener) {
        // With no dialog no progress listener is passed, so write skips reporting.
        send(onCallbackListener, progressDialog == null ? null : new OnUploadListener() {
            @Override
            public void onProgress(final int progress) {
                // write calls onProgress on the request thread, so the dialog is touched only
                // through the activity's UI thread.
                activity.runOnUiThread(() -> progressDialog.setProgress(progress));
            }
        });
    }

    /**
     * The running (or next) request, to cancel it; a cancelled request ends in onFailure.
     */
    public Call getCallupload() {
        return callupload;
    }

    private void send(final OnCallbackListener onCallbackListener, final OnUploadListener onUploadListener) {
        // Read on the caller's thread before the new thread starts; null when the caller has no
        // looper, and deliver then runs the callbacks on the request thread.
        final Looper looper = Looper.myLooper();
        new Thread(() -> {
            int statusCode;
            String response;
            HttpURLConnection connection = null;
            try {
                // open throws at once if this helper's Call is already canceled, and otherwise
                // stores the connection on it so cancel() can disconnect it mid-request.
                connection = open(url, "POST", timeout * 1000, callupload);
                // Caller headers go first, so in FORM_DATA the multipart Content-Type below
                // replaces any Content-Type the caller gave, while in RAW hasHeader keeps the
                // caller's.
                for (HttpHeaderObject header : httpHeaderObjects) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // Pieces in send order; write sums their byte lengths and streams them one after
                // another.
                List<Object> body = new ArrayList<>();
                if (bodyPostTypeEnum == BodyPostTypeEnum.FORM_DATA) {
                    // A random boundary, so it is unlikely to occur inside a part's content.
                    String boundary = UUID.randomUUID().toString();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    for (HttpFormBodyObject part : httpFormBodyObjects) {
                        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"";
                        // For a file part the value is the file name sent and the source of the
                        // guessed type, falling back to application/octet-stream when the name
                        // gives none.
                        if (part.getFile() != null) {
                            String type = URLConnection.guessContentTypeFromName(part.getValue());
                            body.add(head + "; filename=\"" + part.getValue() + "\"\r\nContent-Type: "
                                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                            body.add(part.getFile());
                            // Ends the file's bytes so the next boundary starts on its own line.
                            body.add("\r\n");
                        } else {
                            body.add(head + "\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + part.getValue() + "\r\n");
                        }
                    }
                    // The closing boundary carries the trailing "--" that marks the end of the
                    // multipart body.
                    body.add("--" + boundary + "--\r\n");
                } else {
                    if (!hasHeader("Content-Type")) {
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    }
                    // A null raw body is sent as an empty body of length 0.
                    body.add(httpRawBody == null ? "" : httpRawBody);
                }
                write(connection, body, onUploadListener);

                // Blocks until the answer arrives; statuses of 400 and above are read from the
                // error stream so their body reaches onResponse too.
                statusCode = connection.getResponseCode();
                InputStream inputStream = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                // The error stream can be null when the answer has no body; that gives an empty
                // response.
                response = inputStream == null ? "" : read(inputStream);
            } catch (Exception e) {
                // cancel() disconnects the connection, which makes the blocked call throw; the
                // message is then "Canceled" instead of the exception's own text.
                String message = callupload.canceled ? "Canceled" : (e.getMessage() == null ? e.toString() : e.getMessage());
                Log.e("HttpHelper", url + " " + e);
                // The return skips onResponse; the finally block still disconnects first.
                deliver(looper, () -> onCallbackListener.onFailure(message));
                return;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            deliver(looper, () -> onCallbackListener.onResponse(statusCode, response));
        }, "HttpHelper").start();
    }

    /**
     * Case-insensitive, so a header named "content-type" counts.
     */
    private boolean hasHeader(String key) {
        for (HttpHeaderObject header : httpHeaderObjects) {
            if (header.getKey().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A fault in the caller's own handling is logged, so it cannot take the app down from this
     * thread.
     */
    private void deliver(Looper looper, Runnable callback) {
        // Only RuntimeExceptions are caught; the callback still runs exactly once.
        Runnable guarded = () -> {
            try {
                callback.run();
            } catch (RuntimeException e) {
                Log.e("HttpHelper", "callback of " + url, e);
            }
        };
        if (looper == null) {
            guarded.run();
        } else {
            new Handler(looper).post(guarded);
        }
    }

    /**
     * Sends the pieces (text, or a file's bytes) with their exact length, telling the listener the
     * percentage sent.
     */
    private static void write(HttpURLConnection connection, List<Object> body, OnUploadListener onUploadListener) throws IOException {
        // Summed before anything is sent because setFixedLengthStreamingMode needs the exact byte
        // count up front: file length on disk and UTF-8 bytes for text, so "é" counts 2, not 1.
        long total = 0;
        for (Object piece : body) {
            total += piece instanceof File ? ((File) piece).length() : ((String) piece).getBytes(StandardCharsets.UTF_8).length;
        }
        connection.setDoOutput(true);
        // With a fixed length the body is streamed as it is written instead of being buffered
        // whole in memory.
        connection.setFixedLengthStreamingMode(total);
        long sent = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (OutputStream outputStream = connection.getOutputStream()) {
            for (Object piece : body) {
                InputStream inputStream = piece instanceof File ? new FileInputStream((File) piece)
                        : new ByteArrayInputStream(((String) piece).getBytes(StandardCharsets.UTF_8));
                try {
                    int length;
                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                        sent += length;
                        // The zero check only avoids dividing by zero; with total 20000 a first
                        // read of 8192 bytes gives 8192*100/20000 = 40, computed in long so large
                        // files do not overflow.
                        int progress = total == 0 ? 100 : (int) (sent * 100 / total);
                        // Reported only when the whole percentage changes, so the listener hears
                        // at most 101 values.
                        if (onUploadListener != null && progress != lastProgress) {
                            lastProgress = progress;
                            onUploadListener.onProgress(progress);
                        }
                    }
                } finally {
                    inputStream.close();
                }
            }
        }
    }

    private static HttpURLConnection open(String url, String method, int timeoutMillis, Call call) throws IOException {
        // Checked before a connection is made, so a helper canceled earlier never reaches the
        // network.
        if (call.canceled) {
            throw new IOException("Canceled");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Stored before the connection is used, so a cancel from another thread can disconnect it
        // even while it is still connecting.
        call.connection = connection;
        connection.setRequestMethod(method);
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setUseCaches(false);
        return connection;
    }

    private static String read(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        try {
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
        }
        // Decoded once after all bytes are in, so a multi-byte character split across two buffer
        // reads stays intact.
        return outputStream.toString("UTF-8");
    }

    /**
     * @param timeout seconds allowed for connecting and for each wait on the answer
     */
    public void setTimeout(int timeout) {
        // Not checked; 0 makes HttpURLConnection wait without limit.
        this.timeout = timeout;
    }

    public void setBodyPostTypeEnum(BodyPostTypeEnum bodyPostTypeEnum) {
        this.bodyPostTypeEnum = bodyPostTypeEnum;
    }

    public void setHttpRawBody(String httpRawBody) {
        this.httpRawBody = httpRawBody;
    }

    /**
     * Kept by reference; changes to the list before the request thread reads it are sent.
     */
    public void setHttpFormBodyObjects(List<HttpFormBodyObject> httpFormBodyObjects) {
        this.httpFormBodyObjects = httpFormBodyObjects;
    }

    public void setHttpHeaderObjects(ArrayList<HttpHeaderObject> httpHeaderObjects) {
        this.httpHeaderObjects = httpHeaderObjects;
    }

    /**
     * A request that can be stopped from another thread.
     */
    public static class Call {
        /**
         * volatile because cancel() runs on the caller's thread while open and send read these on
         * the request thread.
         */
        private volatile boolean canceled;
        private volatile HttpURLConnection connection;

        public void cancel() {
            canceled = true;
            // Copied to a local so the null check and the disconnect act on the same connection.
            HttpURLConnection running = connection;
            if (running != null) {
                running.disconnect();
            }
        }
    }

    /**
     * Saves what an address answers into folder/fileName, starting as soon as it is made. A
     * download that fails or answers an error status leaves any earlier copy of the file as it was.
     * The listener is called on the main thread.
     */
    public static class Download {
        /**
         * Bound to the main looper, so the dialog and the listener are always used on the main
         * thread, whatever thread creates the Download.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Set and read only inside posts to the main-thread handler.
         */
        private ProgressDialog progressDialog;

        public Download(Context context, String url, RequestMethodEnum requestMethodEnum, String folder, String fileName,
                        boolean isProgressDialog, int progressStyle, OnDownloadListener onDownloadListener) {
            this(context, url, requestMethodEnum, "", folder, fileName, isProgressDialog, progressStyle, onDownloadListener);
        }

        /**
         * @param body           sent as JSON when the method is POST
         * @param isProgressDialog shows a dialog on the given activity while downloading
         * @param progressStyle  ProgressDialog.STYLE_SPINNER (0) or STYLE_HORIZONTAL (1), which
         *                       shows the percentage received
         */
        public Download(final Context context, final String url, final RequestMethodEnum requestMethodEnum, final String body,
                        final String folder, final String fileName, final boolean isProgressDialog, final int progressStyle,
                        final OnDownloadListener onDownloadListener) {
            // Posted before the download thread starts, so the handler runs it ahead of any
            // progress or result posted later, which then find the dialog already made.
            handler.post(() -> {
                if (isProgressDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Downloading...");
                    progressDialog.setProgressStyle(progressStyle);
                    progressDialog.setMax(100);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });

            new Thread(() -> {
                File file = new File(folder, fileName);
                // Bytes go to a ".part" file first, so a download that breaks off leaves any
                // earlier copy of the target untouched.
                File part = new File(folder, fileName + ".part");
                boolean success = false;
                HttpURLConnection connection = null;
                try {
                    // A fresh Call that nothing else holds, so a Download cannot be canceled; the
                    // timeout is fixed at 30 seconds.
                    connection = open(url, requestMethodEnum == RequestMethodEnum.POST ? "POST" : "GET", 30000, new Call());
                    if (requestMethodEnum == RequestMethodEnum.POST) {
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        List<Object> pieces = new ArrayList<>();
                        pieces.add(body == null ? "" : body);
                        write(connection, pieces, null);
                    }
                    int statusCode = connection.getResponseCode();
                    // Only 2xx answers are saved; any other status is logged and counts as
                    // failure.
                    if (statusCode >= 200 && statusCode < 300) {
                        File parent = part.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        // -1 when the server gives no length; then no progress is posted and the
                        // dialog stays at 0.
                        int total = connection.getContentLength();
                        long received = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream inputStream = connection.getInputStream();
                             OutputStream outputStream = new FileOutputStream(part)) {
                            int length;
                            while ((length = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, length);
                                received += length;
                                if (total > 0) {
                                    // For total 50000 and received 25000 this gives 50;
                                    // received*100 is computed in long.
                                    final int progress = (int) (received * 100 / total);
                                    // One post per buffer read, each queued on the main thread
                                    // behind the earlier ones.
                                    handler.post(() -> {
                                        if (progressDialog != null) progressDialog.setProgress(progress);
                                    });
                                }
                            }
                        }
                        // The old file is removed only after the new bytes are complete; if the
                        // delete or the rename fails, success stays false and the part file is
                        // removed below.
                        success = (!file.exists() || file.delete()) && part.renameTo(file);
                    } else {
                        Log.e("HttpHelper.Download", url + " answered " + statusCode);
                    }
                } catch (Exception e) {
                    Log.e("HttpHelper.Download", url + " " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Any failure, including a partly written file, leaves no ".part" behind.
                if (!success) {
                    part.delete();
                }
                final boolean downloaded = success;
                // The dialog is dismissed before the listener runs, on the main thread.
                handler.post(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (downloaded) {
                        onDownloadListener.onSuccess();
                    } else {
                        onDownloadListener.onFailed();
                    }
                });
            }, "HttpHelper.Download").start();
        }
    }
}
