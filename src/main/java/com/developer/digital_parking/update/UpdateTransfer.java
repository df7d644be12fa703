/*
 * Moves update data over HTTP and checks it. manifest reads the descriptor text with a 32 KiB cap.
 * download streams the archive to a file through copyVerified, which size-checks, hashes and
 * reports progress chunk by chunk. hash recomputes the SHA-256 of a saved file for later checks.
 * Every connection comes from open, which turns off redirects and caching and asks for an
 * unencoded body, so the bytes counted and hashed are the file itself.
 */
package com.developer.digital_parking.update;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/** Fail-closed HTTPS, SHA-256 and cancellation control. */
public final class UpdateTransfer {
    public interface Progress { void changed(int percent); }

    public interface Cancelled { boolean get(); }

    private UpdateTransfer() {
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With redirects off, a 3xx response fails the HTTP_OK check instead of leading to another
        // address.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(15_000);
        connection.setReadTimeout(20_000);
        connection.setUseCaches(false);
        // Asking for identity encoding keeps Content-Length and the counted bytes in terms of the
        // archive itself.
        connection.setRequestProperty("Accept-Encoding", "identity");
        connection.setRequestProperty("Cache-Control", "no-cache");
        return connection;
    }

    public static String manifest() throws IOException {
        HttpURLConnection connection = open(UpdateRelease.MANIFEST);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Update service is unavailable. Try again shortly.");
            }
            try (InputStream in = connection.getInputStream();
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The size is checked before writing, so a body over 32,768 bytes fails rather
                    // than being truncated.
                    if (out.size() + read > 32 * 1024) throw new IOException("Invalid update information.");
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static void download(UpdateRelease release, File destination, Progress progress,
                                Cancelled cancelled) throws Exception {
        HttpURLConnection connection = open(release.apkUrl);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Download is unavailable. Please try again.");
            }
            long advertised = connection.getContentLengthLong();
            // A length of -1 means the server gave none, and then only copyVerified's count
            // decides.
            if (advertised >= 0 && advertised != release.bytes) {
                throw new IOException("Update size does not match. Please check again.");
            }
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(destination)) {
                copyVerified(in, out, release, progress, cancelled);
            }
        } catch (Exception error) {
            // The destination is removed on any failure, including cancellation, so no partial
            // file is left behind.
            destination.delete();
            throw error;
        } finally {
            connection.disconnect();
        }
    }

    public static void copyVerified(InputStream in, OutputStream out, UpdateRelease release,
                                    Progress progress, Cancelled cancelled) throws Exception {
        MessageDigest sum = MessageDigest.getInstance("SHA-256");
        byte[] buffer = new byte[16 * 1024];
        long total = 0;
        int lastPercent = -1;
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Cancellation is polled once per chunk. It also sees the interrupt set by
            // Future.cancel(true) in UpdateViewModel.
            if (cancelled.get() || Thread.currentThread().isInterrupted()) throw new InterruptedIOException("Download cancelled.");
            total += read;
            // Fails before writing a chunk that would exceed the promised size.
            if (total > release.bytes || total > UpdateRelease.MAX_BYTES) throw new IOException("Update size does not match.");
            sum.update(buffer, 0, read); out.write(buffer, 0, read);
            // For release.bytes 2,000,000 and total 500,000 this gives 25. parse guarantees bytes
            // ≥ 1024, so there is no division by zero, and the callback fires only when the whole
            // percent changes.
            int percent = (int) (total * 100 / release.bytes);
            if (percent != lastPercent) { lastPercent = percent; progress.changed(percent); }
        }
        // Rechecks cancellation after the last chunk. It also catches a short body and any digest
        // mismatch.
        if (cancelled.get() || total != release.bytes || !hex(sum.digest()).equals(release.sha256)) {
            throw new IOException("Update verification failed. Please download again.");
        }
        out.flush();
    }

    public static String hash(File file) throws Exception {
        MessageDigest sum = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) sum.update(buffer, 0, read);
        }
        return hex(sum.digest());
    }

    private static String hex(byte[] bytes) {
        StringBuilder value = new StringBuilder();
        // "& 255" turns the signed byte into 0–255, so each byte becomes two lowercase hex digits,
        // 64 characters for SHA-256.
        for (byte current : bytes) value.append(String.format(Locale.ROOT, "%02x", current & 255));
        return value.toString();
    }
}
