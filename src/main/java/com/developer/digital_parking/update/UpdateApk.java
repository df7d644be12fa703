/*
 * Verifies a downloaded update archive before it is given to Android's installer. It first checks
 * that the file exists and that its size and SHA-256 match the parsed release. It then reads
 * package info for both the installed app and the archive, using the same signer flags for each,
 * and passes their identity and signer sets to UpdateRelease.acceptsIdentity. Any mismatch ends in
 * an IOException.
 */
package com.developer.digital_parking.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class UpdateApk {
    private UpdateApk() {
    }

    /** Checks the downloaded archive's hash, identity and signers before it reaches Android's installer. */
    @SuppressWarnings("deprecation")
    public static void verify(Context context, File file, UpdateRelease release) throws Exception {
        // The cheap checks run first. The hash comparison works because hash returns lowercase hex
        // and UpdateRelease.parse lowercases sha256.
        if (!file.isFile() || file.length() != release.bytes || !UpdateTransfer.hash(file).equals(release.sha256)) {
            throw new IOException("Update file verification failed.");
        }
        PackageManager pm = context.getPackageManager();
        // API 28+ needs GET_SIGNING_CERTIFICATES to fill signingInfo, and older releases only fill
        // the signatures array. Both lookups use the same flags so the two signer sets are
        // comparable.
        int flags = Build.VERSION.SDK_INT >= 28
                ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        PackageInfo current = pm.getPackageInfo(context.getPackageName(), flags);
        PackageInfo candidate = pm.getPackageArchiveInfo(file.getAbsolutePath(), flags);
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, and that
        // is rejected like any identity mismatch.
        if (candidate == null || candidate.applicationInfo == null || !release.acceptsIdentity(
                candidate.packageName, code(candidate), candidate.versionName,
                code(current), candidate.applicationInfo.minSdkVersion, Build.VERSION.SDK_INT,
                signatures(current), signatures(candidate))) {
            throw new IOException("This update does not match the installed ParkPilot app. "
                    + "Contact support; do not uninstall your app.");
        }
    }

    private static long code(PackageInfo info) {
        // Uses the long version code where available, otherwise the int versionCode widened to
        // long.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    @SuppressWarnings("deprecation")
    private static Set<String> signatures(PackageInfo info) {
        // On API 28+ only the current content signers are read. A missing signingInfo gives an
        // empty set, which acceptsIdentity rejects.
        Signature[] values = Build.VERSION.SDK_INT >= 28
                ? info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners()
                : info.signatures;
        Set<String> result = new HashSet<>();
        if (values != null) {
            // toCharsString turns each signature into text so the sets compare by value rather
            // than by object.
            for (Signature value : values) result.add(value.toCharsString());
        }
        return result;
    }
}
