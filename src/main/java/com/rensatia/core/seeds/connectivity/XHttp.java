/*
 * Sends one HTTP request per execute call and hands its status and text body to a Callback.
 * Setters and addFieldPart/addFilePart only fill fields. Execute reads them when its XAsync task
 * runs: it escapes the url, opens the connection, lets setRequestProperties set the content type
 * and write either rawData as JSON or the collected parts as multipart form data, then reads the
 * answer. httpURLConnection, writer and boundary are shared fields set during execute and used by
 * setRequestProperties, putForm and disconnect, so disconnect needs an earlier execute.
 */
package com.rensatia.core.seeds.connectivity;

import android.content.Context;
import android.util.Log;

import com.rensatia.core.Env;
import com.rensatia.core.seeds.XAsync;
import com.rensatia.core.seeds.connectivity.http.BodyRequest;
import com.rensatia.core.seeds.connectivity.http.Callback;
import com.rensatia.core.seeds.connectivity.http.FormData;
import com.rensatia.core.seeds.connectivity.http.RequestMethod;
import com.rensatia.core.seeds.connectivity.http.Response;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

public class XHttp {

    /**
     * Milliseconds, taken from Env's default service timeout; it limits only connecting, not
     * reading.
     */
    private int connectTimeout;
    private Context context;
    private RequestMethod requestMethod;
    /**
     * Parts in the order they were added; putForm writes them in this order.
     */
    private ArrayList<FormData> forms;
    private BodyRequest bodyRequest;
    private boolean doInput;
    private boolean doOutput;
    /**
     * Body for BodyRequest.RAW, sent as UTF-8 text.
     */
    private String rawData;
    /**
     * Stored as given; urlEncoding escapes it only when execute runs.
     */
    private String url;
    //XHttp Properties
    private HttpURLConnection httpURLConnection;
    private PrintWriter writer;
    /**
     * Set to a fresh random UUID for each FORM request; empty until then.
     */
    private String boundary;

    public XHttp(Context context) {
        this.connectTimeout = (int) Env.DEFAULT_SERVICE_TIMEOUT.toMillis();
        this.requestMethod = Env.DEFAULT_SERVICE_REQUEST_METHOD;
        this.doInput = true;
        this.doOutput = false;
        this.context = context;
        this.forms = new ArrayList<>();
        this.bodyRequest = BodyRequest.RAW;
        this.boundary = "";
        this.rawData = "";
        this.url = "";
    }

    //XHttp Execution
    protected void execute(Callback callback) {
        XAsync xAsync = new XAsync();
        // Everything below, including the callback, runs inside the task passed to XAsync.
        xAsync.execute(() -> {
            Response response = new Response();
            try {
                // Only the characters listed in urlEncoding are escaped. An empty url makes new
                // URL throw, and the callback gets the failed response below.
                URL encodedURL = new URL(urlEncoding(url));
                httpURLConnection = (HttpURLConnection) encodedURL.openConnection();
                httpURLConnection.setConnectTimeout(connectTimeout);
                httpURLConnection.setDoInput(doInput);
                httpURLConnection.setDoOutput(doOutput);
                // Any other value, including null, sends POST.
                if (requestMethod == RequestMethod.GET) {
                    httpURLConnection.setRequestMethod("GET");
                } else {
                    httpURLConnection.setRequestMethod("POST");
                }
                // Headers must be set before the connection opens. Writing the body there already
                // opens it, so the connect call that follows is then ignored.
                setRequestProperties();
                httpURLConnection.connect();
                try {
                    // For error status codes getInputStream throws, so their answer is read from the
                    // error stream and reaches the callback with its status.
                    InputStream in = new BufferedInputStream(httpURLConnection.getResponseCode() < 400 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream());
                    InputStreamReader inputStreamReader = new InputStreamReader(in);
                    BufferedReader stringBuilder = new BufferedReader(inputStreamReader);
                    // Each line gets "\n" appended, so line endings become \n and a non-empty body
                    // always ends with one, while an empty body stays "". Bytes are decoded with
                    // the platform default charset.
                    String text = "";
                    String line;
                    while ((line = stringBuilder.readLine()) != null) {
                        text += line + "\n";
                    }
                    response.setResponseCode(httpURLConnection.getResponseCode());
                    response.setBody(text);
                    callback.onResponse(response);
                } finally {
                    httpURLConnection.disconnect();
                }
            } catch (Exception e) {
                // Every failure ends here and is logged. One before the callback got an answer (no
                // connection, a bad url, an unreadable answer) calls it with status 0 and no body.
                android.util.Log.i("XHttp", e.toString());
                // The body is set to non-null text only just before the callback runs. So a
                // failure after that point, even one thrown by the callback itself, does not call
                // it a second time.
                if (response.getBody() == null) callback.onResponse(response);
            }
        });
    }

    //XHttp Disconnection
    protected void disconnect() {
        // Acts on the connection of the most recent execute; the field stays null until one has
        // opened a connection.
        httpURLConnection.disconnect();
    }

    //Set-up XHttp Configuration
    private void setRequestProperties() {
        // Runs for RAW, the default, whatever the request method; an empty rawData still opens the
        // output stream and writes no bytes.
        if (bodyRequest == BodyRequest.RAW) {
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try {
                OutputStream os = httpURLConnection.getOutputStream();
                OutputStreamWriter ows = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                ows.write(rawData);
                // Closing the writer also closes the connection's output stream, which ends the
                // body.
                ows.close();
            } catch (Exception e) {
                // A failed write is only logged; execute still connects and reads a response.
                Log.e("Service", e.toString());
            }
        } else if (bodyRequest == BodyRequest.FORM) {
            // Each request gets a new boundary, so a value left from an earlier FORM request is
            // never reused.
            boundary = UUID.randomUUID().toString();
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try {
                // Auto-flush on a PrintWriter acts only on println, printf and format, so putForm
                // flushes after its appends itself.
                writer = new PrintWriter(new OutputStreamWriter(
                        httpURLConnection.getOutputStream(), StandardCharsets.UTF_8), true);
            } catch (Exception e) {
                Log.e("XHttp", e.toString());
                // Without a writer no part is sent, and execute still goes on to connect.
                return;
            }
            putForm();
        }
    }

    //Key-Value
    protected void addFieldPart(String key, String value) {
        FormData newForm = new FormData();
        newForm.setName(key);
        newForm.setValue(value);
        forms.add(newForm);
    }

    //Add file
    public void addFilePart(String fieldName, File file) {
        FormData newForm = new FormData();
        newForm.setName(fieldName);
        newForm.setFile(file);
        forms.add(newForm);
    }

    //Create a form as a collection of addFilePart and addFieldPart
    private void putForm() {
        for (FormData form : forms) {
            if (form.getFile() != null) {
                String fileName = form.getFile().getName();
                // Send file param.
                writer.append("--").append(boundary).append("\r\n");
                writer.append("Content-Disposition: form-data; name=\"").append(form.getName()).append("\"; filename=\"").append(fileName).append("\"").append("\r\n");
                // Guessed from the file name's extension; when no type is known,
                // application/octet-stream is sent.
                String contentType = URLConnection.guessContentTypeFromName(fileName);
                writer.append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream").append("\r\n");
                writer.append("Content-Transfer-Encoding: binary").append("\r\n");
                writer.append("\r\n");
                // The headers must reach the stream before the file bytes, which are written to
                // the connection directly, not through the writer.
                writer.flush();
                try (FileInputStream inputStream = new FileInputStream(form.getFile())) {
                    // Copies up to 4096 bytes per read straight to the connection, so the file's
                    // bytes pass unchanged, with no charset encoding.
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                } catch (Exception e) {
                    // This part's headers have already been sent, so the request is abandoned.
                    throw new IllegalStateException(e);
                }
                // Line break that ends the file content before the next boundary.
                writer.append("\r\n");
            } else {
                // Send normal param.
                writer.append("--").append(boundary).append("\r\n");
                writer.append("Content-Disposition: form-data; name=\"").append(form.getName()).append("\"").append("\r\n");
                // String.valueOf of the charset gives its name, UTF-8.
                writer.append("Content-Type: text/plain; charset=").append(String.valueOf(StandardCharsets.UTF_8)).append("\r\n");
                writer.append("\r\n");
                // A null value is written as the text null, as Writer.append does for a null
                // sequence.
                writer.append(form.getValue()).append("\r\n");
            }
        writer.flush();
    }
        // Closing delimiter with two trailing dashes; with no parts added, the body is this line
        // alone.
        writer.append("--").append(boundary).append("--").append("\r\n");
        writer.flush();
    }

    //URLEncoding
    private String urlEncoding(String text) {
        StringBuilder newText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            try {
                if (text.substring(i, i+1).contentEquals(" ")) {
                    newText.append(text.substring(i,i+1).replace(" ","%20"));
                } else if (text.substring(i, i+1).contentEquals("!")) {
                    newText.append(text.substring(i,i+1).replace("!","%21"));
                } else if (text.substring(i, i+1).contentEquals("\"")) {
                    newText.append(text.substring(i,i+1).replace("\"","%22"));
                } else if (text.substring(i, i+1).contentEquals("#")) {
                    newText.append(text.substring(i,i+1).replace("#","%23"));
                } else if (text.substring(i, i+1).contentEquals("$")) {
                    newText.append(text.substring(i,i+1).replace("$","%24"));
                } else if (text.substring(i, i+1).contentEquals("%") && !text.substring(i).matches("(?s)%[0-9A-Fa-f]{2}.*")) {
                    // A '%' that already starts an escape such as %20 is kept as it is.
                    newText.append(text.substring(i,i+1).replace("%","%25"));
                } else if (text.substring(i, i+1).contentEquals("&") && text.lastIndexOf("?", i) < 0) {
                    // A '&' after the '?' separates the query's parameters and is kept as it is.
                    newText.append(text.substring(i,i+1).replace("&","%26"));
                } else if (text.substring(i, i+1).contentEquals("'")) {
                    newText.append(text.substring(i,i+1).replace("'","%27"));
                } else if (text.substring(i, i+1).contentEquals("(")) {
                    newText.append(text.substring(i,i+1).replace("(","%28"));
                } else if (text.substring(i, i+1).contentEquals(")")) {
                    newText.append(text.substring(i,i+1).replace(")","%29"));
                } else if (text.substring(i, i+1).contentEquals("*")) {
                    newText.append(text.substring(i,i+1).replace("*","%2A"));
                } else if (text.substring(i, i+1).contentEquals("+")) {
                    newText.append(text.substring(i,i+1).replace("+","%2B"));
                } else if (text.substring(i, i+1).contentEquals(",")) {
                    newText.append(text.substring(i,i+1).replace(",","%2C"));
                } else {
                    newText.append(text.charAt(i));
                }
            } catch (Exception e) {
                android.util.Log.i("XHttp", e.toString());
            }
        }
        return newText.toString();
    }


    //Setter & Getter
    public void setBodyRequest(BodyRequest bodyRequest) {
        // FORM sends the parts added with addFieldPart and addFilePart; RAW sends rawData.
        this.bodyRequest = bodyRequest;
    }

    public void setDoInput(boolean doInput) {
        this.doInput = doInput;
    }

    public void setDoOutput(boolean doOutput) {
        this.doOutput = doOutput;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setUrl(String url) {
        // Pass the url unencoded apart from existing %XX escapes, since execute escapes it again.
        this.url = url;
    }

    public String getRawData() {
        return rawData;
    }


}
