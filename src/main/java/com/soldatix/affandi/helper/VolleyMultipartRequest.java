/*
 * Volley reads getBodyContentType for the header and getBody for the bytes, and both use the same
 * mBoundary. getBody writes every text part first, then every file part, and ends with the closing
 * delimiter. parseNetworkResponse passes the NetworkResponse through unchanged, with a cache entry
 * taken from its headers. deliverResponse then hands it to the listener.
 */
package com.soldatix.affandi.helper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST as multipart/form-data: the params become text parts and each DataPart a file part named
 * by its map key. The listener gets the raw response; callers read response.data themselves.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed once per request, so the Content-Type header and every delimiter in getBody agree; the
     * time suffix keeps it from being a constant string.
     */
    private final String mBoundary = "SoldaTixBoundary" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mParams;
    private final Map<String, DataPart> mByteData;

    public VolleyMultipartRequest(String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener,
                                  Map<String, String> headers, Map<String, String> params, Map<String, DataPart> byteData) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mHeaders = headers;
        mParams = params;
        mByteData = byteData;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers; a given map is sent as it is.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Because getBody is overridden, Volley's own form encoding of these params is not used;
        // the params reach the server only through the multipart body.
        return mParams;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Each text part is, e.g. for key name and value Ani: --boundary, Content-Disposition
            // with name="name", a blank line, then Ani, each line ended by CRLF. A null value is
            // sent as an empty part.
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    write(out, TWO_HYPHENS + mBoundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END);
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            if (mByteData != null) {
                for (Map.Entry<String, DataPart> entry : mByteData.entrySet()) {
                    DataPart part = entry.getValue();
                    write(out, TWO_HYPHENS + mBoundary + LINE_END);
                    // A file part adds filename and Content-Type headers before its raw bytes.
                    // Null content becomes an empty part, and the CRLF after it separates the part
                    // from the next delimiter.
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(out, "Content-Type: " + part.getType() + LINE_END + LINE_END);
                    out.write(part.getContent() == null ? new byte[0] : part.getContent());
                    write(out, LINE_END);
                }
            }
            // The closing delimiter has two hyphens after the boundary. It is written even when
            // both maps are null, giving a body of only that line.
            write(out, TWO_HYPHENS + mBoundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // ByteArrayOutputStream does not throw on write; the catch is there for the checked
            // exception that write declares.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is not decoded here; listeners read response.data themselves.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // A null listener makes delivery a no-op; errors still reach the error listener through
        // the base class.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // Part headers and text values are encoded as UTF-8.
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One file part: its file name, MIME type and bytes.
     */
    public static class DataPart {
        /**
         * Kept by reference: getContent returns the same array that was passed in.
         */
        private final String fileName;
        private final String type;
        private final byte[] content;

        public DataPart(String fileName, String type, byte[] content) {
            this.fileName = fileName;
            this.type = type;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public String getType() {
            return type;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
