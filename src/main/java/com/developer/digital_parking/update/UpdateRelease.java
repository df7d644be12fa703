/*
 * Holds one update descriptor read from MANIFEST. parse lets Gson fill the public fields, then
 * rejects any value outside fixed bounds and pins apkUrl to one exact HTTPS path built from
 * versionName. newerThan compares the version code against the installed one. acceptsIdentity
 * compares the descriptor with what the downloaded archive actually declares and how it is signed.
 */
package com.developer.digital_parking.update;

import com.google.gson.Gson;

import java.net.URI;
import java.util.Locale;
import java.util.Set;

public final class UpdateRelease {
    public static final String MANIFEST =
            "https://parkpilot.example/downloads/android/update.json";
    /**
     * 100 MiB, which is 104,857,600 bytes. The same cap is applied in parse and in
     * UpdateTransfer.copyVerified.
     */
    public static final long MAX_BYTES = 100L * 1024L * 1024L;

    public long versionCode;
    public String versionName;
    public long bytes;
    public String sha256;
    public String packageName;
    public String apkUrl;
    public int minSdk;
    public String notes;

    /** Parses and validates the update descriptor. */
    public static UpdateRelease parse(String body, String expectedPackage) {
        // The 32 KiB limit matches the read cap in UpdateTransfer.manifest.
        if (body == null || body.length() > 32 * 1024) throw new IllegalArgumentException("Invalid update information.");
        UpdateRelease release = new Gson().fromJson(body, UpdateRelease.class);
        // versionName must be three dot-separated groups of one to four digits, such as "1.2.3".
        // expectedPackage.equals also rejects a missing packageName. sha256 may arrive in either
        // case.
        if (release == null || !expectedPackage.equals(release.packageName) || release.versionCode < 1
                || release.versionName == null || !release.versionName.matches("[0-9]{1,4}(\\.[0-9]{1,4}){2}")
                || release.bytes < 1024 || release.bytes > MAX_BYTES || release.minSdk < 26 || release.minSdk > 100
                || release.sha256 == null || !release.sha256.matches("[a-fA-F0-9]{64}")) {
            throw new IllegalArgumentException("Invalid update information.");
        }
        final URI uri;
        // URI.create throws on a null or malformed apkUrl, and both are reported as an invalid
        // address.
        try { uri = URI.create(release.apkUrl); } catch (Exception error) {
            throw new IllegalArgumentException("Invalid update address.");
        }
        // For versionName "1.2.3" the only accepted path is
        // "/downloads/android/1.2.3/ParkPilot-Android-1.2.3.apk".
        String expectedPath = "/downloads/android/" + release.versionName + "/ParkPilot-Android-"
                + release.versionName + ".apk";
        // getPort must be -1, so even an explicit ":443" is refused. The raw path is compared, so
        // percent-encoded spellings do not match.
        if (!"https".equals(uri.getScheme()) || !"parkpilot.example".equals(uri.getHost()) || uri.getPort() != -1
                || uri.getUserInfo() != null || uri.getRawQuery() != null || uri.getRawFragment() != null
                || !expectedPath.equals(uri.getRawPath())) {
            throw new IllegalArgumentException("Invalid update address.");
        }
        if (release.notes == null) release.notes = "";
        if (release.notes.length() > 3000) throw new IllegalArgumentException("Invalid release notes.");
        // Lowercased so plain string equality with UpdateTransfer's lowercase hex output works.
        release.sha256 = release.sha256.toLowerCase(Locale.ROOT);
        return release;
    }

    public boolean newerThan(long installedVersionCode) { return versionCode > installedVersionCode; }

    /** Defence-in-depth before asking Android's installer to replace the app. */
    public boolean acceptsIdentity(String archivePackage, long archiveVersionCode,
                                   String archiveVersionName, long installedVersionCode, int archiveMinSdk,
                                   int deviceSdk, Set<String> installedSignatures, Set<String> archiveSignatures) {
        // Signers are compared as whole sets: order is ignored, but every signer must match. The
        // isEmpty test stops two empty sets from passing as equal.
        return packageName.equals(archivePackage) && versionCode == archiveVersionCode
                && versionName.equals(archiveVersionName) && archiveVersionCode > installedVersionCode
                && archiveMinSdk <= deviceSdk && !installedSignatures.isEmpty()
                && installedSignatures.equals(archiveSignatures);
    }
}
