/*
 * Sends one POST with 10 s connect and read timeouts: status 200 becomes code 0 and any other
 * status is kept, while I/O failures are thrown to the caller rather than returned as the -1
 * result.
 */
package com.bytedance.dq.d.mn;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the ByteDance APM SDK's HTTP sender: POSTs the body (gzip when asked) to the URL.
 */
public final class d {
    public enum dq {
        NONE, GZIP
    }

    public static OooO0OO_2 OooO0O0(String url, byte[] body, dq compress, boolean json) throws Exception {
        byte[] payload = body;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (json) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            }
            if (compress == dq.GZIP) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(buffer)) {
                    gzip.write(body);
                }
                payload = buffer.toByteArray();
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
            int status = connection.getResponseCode();
            return new OooO0OO_2(status == HttpURLConnection.HTTP_OK ? 0 : status);
        } finally {
            connection.disconnect();
        }
    }
}
