/*
 * Drives the update flow for a screen. check fetches and validates the descriptor. download
 * fetches, verifies and caches the archive. verifyForInstall re-verifies the cached file and then
 * passes it to InstallReady. Tasks run on a single-thread executor, and results reach the LiveData
 * state through a main-thread Handler. Each start or cancel bumps a generation counter, and a task
 * only posts or stores results while its captured token still matches. release and verifiedFile
 * carry results from check to download and from download to install.
 */
package com.developer.digital_parking.update;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** Holds the state of the update check, download and install verification. */
public final class UpdateViewModel extends AndroidViewModel {
    public interface InstallReady { void ready(File apk); }

    /**
     * An immutable snapshot for the UI. phase is set in this class to "busy", "current",
     * "available", "ready" or "error".
     */
    public static final class State {
        public final String phase;
        public final String message;
        /** 0-100, or -1 for indeterminate work. */
        public final int percent;

        State(String phase, String message, int percent) {
            this.phase = phase;
            this.message = message;
            this.percent = percent;
        }
    }

    public final MutableLiveData<State> state = new MutableLiveData<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The counter every task compares against its starting token, so work started earlier cannot
     * overwrite newer state.
     */
    private final AtomicInteger generation = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateRelease release;
    private File verifiedFile;
    private Future<?> running;

    public UpdateViewModel(Application application) {
        super(application);
    }

    /**
     * The token is compared on the main thread when the runnable executes, so results queued
     * before a later cancel are dropped.
     */
    private void post(int expected, String phase, String message, int percent) {
        main.post(() -> {
            if (expected == generation.get()) state.setValue(new State(phase, message, percent));
        });
    }

    /**
     * Clears release and verifiedFile, so a later download or install cannot reuse an earlier
     * result.
     */
    public void check() {
        cancelWork();
        int token = generation.get();
        release = null;
        verifiedFile = null;
        state.setValue(new State("busy", "Checking ParkPilot for updates…", -1));
        running = worker.submit(() -> {
            try {
                UpdateRelease next = UpdateRelease.parse(UpdateTransfer.manifest(), "com.developer.vehiclepe.parking");
                if (token != generation.get()) return;
                // The installed version code is fixed at 27 here, so only releases with
                // versionCode 28 or higher are offered.
                if (!next.newerThan(27L)) {
                    post(token, "current", "You have the latest version available: 1.0.26.", 0);
                    return;
                }
                if (next.minSdk > Build.VERSION.SDK_INT) {
                    post(token, "error", "This update needs a newer Android version. Your current app can still be used.", 0);
                    return;
                }
                // Stored from the worker thread. download reads it on the main thread to pick its
                // target.
                release = next;
                // The size is shown in MiB; for example, 15,728,640 bytes shows as "15.0".
                post(token, "available", "Version " + next.versionName + " is available ("
                        + String.format(Locale.ROOT, "%.1f", next.bytes / 1_048_576d)
                        + " MB).\n\n" + next.notes, 0);
            } catch (Exception error) {
                post(token, "error", "Could not check for updates. Check your internet connection and try again.", 0);
            }
        });
    }

    public void download() {
        // Captured before cancelWork so the task keeps a fixed release even if check later clears
        // the field.
        UpdateRelease target = release;
        if (target == null) return;
        cancelWork();
        int token = generation.get();
        state.setValue(new State("busy", "Downloading update… Keep this screen open.", 0));
        running = worker.submit(() -> {
            File temp = null;
            File apk = null;
            try {
                File parent = new File(getApplication().getCacheDir(), "updates");
                if (!parent.isDirectory() && !parent.mkdirs()) throw new Exception("Not enough storage for the update.");
                // The name includes versionCode and sha256, so a cached file is only reused for
                // the identical release, and it is re-verified below.
                apk = new File(parent, "ParkPilot-" + target.versionCode + "-" + target.sha256 + ".apk");
                // Reuse an already saved archive; otherwise download into a temporary file first.
                if (!apk.isFile()) {
                    // The token in the name keeps this task's partial file apart from one left by
                    // an earlier task.
                    temp = new File(parent, "download-" + token + ".part");
                    UpdateTransfer.download(target, temp, percent ->
                            post(token, "busy", "Downloading update… " + percent + "%", percent), () -> token != generation.get());
                    post(token, "busy", "Verifying update…", 100);
                    // Verification happens before the rename, so unverified bytes never take the
                    // cached name.
                    UpdateApk.verify(getApplication(), temp, target);
                    if (token != generation.get()) {
                        temp.delete();
                        return;
                    }
                    if (!temp.renameTo(apk)) throw new Exception("Could not save the update. Please try again.");
                }
                // Runs for both a reused and a freshly renamed file, so a cached file altered
                // since it was saved is still caught.
                UpdateApk.verify(getApplication(), apk, target);
                if (token != generation.get()) return;
                verifiedFile = apk;
                post(token, "ready", "Version " + target.versionName
                        + " is ready. Finish your current work, then tap Install update. "
                        + "Your login and saved settings remain.", 100);
            } catch (Exception error) {
                // Any failure also deletes the cached archive, so the next attempt downloads again
                // instead of reusing it.
                if (apk != null) apk.delete();
                if (temp != null) temp.delete();
                // Exceptions thrown in this package carry user-facing messages, which are shown
                // as-is.
                post(token, "error", error.getMessage() == null ? "Download failed. Please try again." : error.getMessage(), 0);
            }
        });
    }

    public void verifyForInstall(InstallReady ready) {
        File apk = verifiedFile;
        UpdateRelease pending = release;
        // If nothing has been verified yet, the flow falls back to a fresh check.
        if (apk == null || pending == null) { check(); return; }
        cancelWork();
        int token = generation.get();
        state.setValue(new State("busy", "Verifying update…", 100));
        running = worker.submit(() -> {
            try {
                UpdateApk.verify(getApplication(), apk, pending);
                // The token is rechecked on the main thread just before the installer callback, so
                // a cancel during verification stops the install prompt.
                main.post(() -> {
                    if (token != generation.get()) return;
                    state.setValue(new State("ready", "Confirm Install on the Android screen. If you cancel, you can try again here.", 100));
                    ready.ready(apk);
                });
            } catch (Exception error) {
                post(token, "error", "The saved update could not be verified. Check for updates and download it again.", 0);
            }
        });
    }

    public void cancel() {
        cancelWork();
        state.setValue(new State("error", "Update cancelled. Your current app is unchanged.", 0));
    }

    private void cancelWork() {
        // The generation is bumped before interrupting, so the running task's token checks already
        // fail when the interrupt reaches copyVerified.
        generation.incrementAndGet();
        if (running != null) running.cancel(true);
    }

    @Override
    protected void onCleared() {
        cancelWork();
        // Generations are bumped first, then the worker is stopped and its running task
        // interrupted.
        worker.shutdownNow();
        super.onCleared();
    }
}
