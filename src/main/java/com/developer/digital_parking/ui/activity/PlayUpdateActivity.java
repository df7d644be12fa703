/*
 * Shows and drives an in-app update through the Play Core AppUpdateManager. Each resume queries
 * update info, and the result picks a busy, action, progress or failure screen. The single action
 * button re-checks, starts the update flow, or completes an update that has already downloaded.
 * Progress arrives two ways: through the install listener, which is registered between onStart and
 * onStop, and through the launcher result after the Play update screen closes. The checking flag,
 * the flowOpen flag and the requestGeneration counter keep overlapping checks and duplicate flows
 * apart, and onStop invalidates any check still in flight.
 */
package com.developer.digital_parking.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.developer.digital_parking.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class PlayUpdateActivity extends AppCompatActivity {
    /**
     * Sets what the action button does: CHECK re-queries, DOWNLOAD re-queries and then starts the
     * update flow, and INSTALL completes an already downloaded update.
     */
    private enum Action {CHECK, DOWNLOAD, INSTALL}

    private AppUpdateManager manager;
    private TextView status;
    private Button actionButton;
    private View storeButton;
    private ProgressBar progress;
    /**
     * Starts as CHECK and changes only through showAction, so the button always matches the last
     * action screen shown.
     */
    private Action action = Action.CHECK;
    /**
     * True while a getAppUpdateInfo request is pending; checkUpdate returns early while it is set,
     * so a click and onResume cannot start two queries.
     */
    private boolean checking;
    /**
     * True from the moment startUpdate launches the Play update screen until the launcher result
     * arrives; onResume skips its check while it is set, because returning from that screen also
     * resumes the activity.
     */
    private boolean flowOpen;
    /**
     * Raised for each new check and in onStop; a callback whose captured value no longer matches
     * is stale and ignored. For example, a check started as generation 3 that completes after
     * onStop raised the counter to 4 does nothing.
     */
    private int requestGeneration;

    /**
     * Registered as a field initialiser so it exists before the activity starts, as
     * registerForActivityResult requires. Cancel leads to a re-check screen, any other non-OK code
     * shows failure, and OK re-queries without auto-start to show the resulting install state.
     */
    private final ActivityResultLauncher<IntentSenderRequest> updateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                flowOpen = false;
                if (result.getResultCode() == RESULT_CANCELED) {
                    showAction(R.string.update_cancelled, R.string.update_check_again, Action.CHECK);
                } else if (result.getResultCode() != RESULT_OK) {
                    showFailure();
                } else {
                    checkUpdate(false);
                }
            });

    /**
     * Fed by the manager while registered; reports that arrive while the activity is finishing are
     * dropped so its views are not touched.
     */
    private final InstallStateUpdatedListener installListener = state -> {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (state.installStatus() == InstallStatus.FAILED) {
            showFailure();
        } else if (state.installStatus() == InstallStatus.CANCELED) {
            showAction(R.string.update_cancelled, R.string.update_check_again, Action.CHECK);
        } else {
            // Other statuses go to renderInstallStatus, which ignores the ones it does not handle
            // and leaves the current screen as it is.
            renderInstallStatus(state.installStatus(), state.bytesDownloaded(), state.totalBytesToDownload());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);

        Toolbar toolbar = findViewById(R.id.update_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> finish());

        ((TextView) findViewById(R.id.update_version))
                .setText(getString(R.string.update_version, "1.0.26"));
        status = findViewById(R.id.update_status);
        actionButton = findViewById(R.id.update_action);
        storeButton = findViewById(R.id.update_store);
        progress = findViewById(R.id.update_progress);
        // Created from the application context so the manager does not hold on to this activity.
        manager = AppUpdateManagerFactory.create(getApplicationContext());

        // INSTALL hands over to completeUpdate, and only its failure is handled here. DOWNLOAD
        // re-queries with autoStart so the flow starts with fresh AppUpdateInfo.
        actionButton.setOnClickListener(view -> {
            if (action == Action.INSTALL) {
                showBusy(R.string.update_installing);
                manager.completeUpdate().addOnFailureListener(this, error -> showFailure());
            } else {
                checkUpdate(action == Action.DOWNLOAD);
            }
        });
        storeButton.setOnClickListener(view -> openPlayStore());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removed again in onStop, so install progress is received only while the activity is
        // visible.
        manager.registerListener(installListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground re-checks, which also picks up a download that finished
        // while the activity was away.
        if (!flowOpen) {
            checkUpdate(false);
        }
    }

    @Override
    protected void onStop() {
        manager.unregisterListener(installListener);
        // Raising the generation orphans any in-flight check, and clearing checking lets the next
        // onResume start a new one instead of being blocked by a request whose result will be
        // ignored.
        requestGeneration++;
        checking = false;
        super.onStop();
    }

    private void checkUpdate(boolean autoStart) {
        if (checking || isFinishing() || isDestroyed()) {
            return;
        }
        checking = true;
        // Both listeners capture this local copy to detect whether a newer check or onStop has
        // superseded this one.
        int generation = ++requestGeneration;
        showBusy(R.string.update_checking);
        manager.getAppUpdateInfo().addOnSuccessListener(this, info -> {
            if (generation != requestGeneration) {
                return;
            }
            checking = false;
            // A download or install already under way is shown first. Otherwise an immediate
            // update that was already started is resumed before any other state is considered.
            if (renderInstallStatus(info.installStatus(), info.bytesDownloaded(), info.totalBytesToDownload())) {
                return;
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info, AppUpdateType.IMMEDIATE);
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // FLEXIBLE is preferred, and IMMEDIATE is tried only when flexible is not allowed.
                int updateType = info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
                // Example: with both types disallowed, updateType is IMMEDIATE, this test fails,
                // and the store-only screen shows with the store button made visible again after
                // showAction hid it.
                if (!info.isUpdateTypeAllowed(updateType)) {
                    showAction(R.string.update_store_only, R.string.update_check_again, Action.CHECK);
                    storeButton.setVisibility(View.VISIBLE);
                } else if (autoStart) {
                    startUpdate(info, updateType);
                } else {
                    showAction(R.string.update_available, R.string.update_download, Action.DOWNLOAD);
                }
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                showAction(R.string.update_current, R.string.update_check_again, Action.CHECK);
            } else {
                // Any other availability, such as UNKNOWN, is treated as a failure.
                showFailure();
            }
        }).addOnFailureListener(this, error -> {
            if (generation == requestGeneration) {
                checking = false;
                showFailure();
            }
        });
    }

    private void startUpdate(AppUpdateInfo info, int updateType) {
        // Guards against a second flow while one is open, such as a DOWNLOAD click racing a resume
        // check.
        if (flowOpen) {
            return;
        }
        try {
            // Set before the call so that a resume around the Play screen does not re-check. It is
            // reset on both a false return and an exception, so the activity is not left blocked.
            flowOpen = true;
            if (!manager.startUpdateFlowForResult(info, updateLauncher, AppUpdateOptions.newBuilder(updateType).build())) {
                flowOpen = false;
                showFailure();
            }
        } catch (Exception error) {
            flowOpen = false;
            showFailure();
        }
    }

    /**
     * Returns true when the status is one it renders, letting checkUpdate stop there; any other
     * status returns false without touching the views.
     */
    private boolean renderInstallStatus(int installStatus, long bytesDownloaded, long totalBytesToDownload) {
        if (installStatus == InstallStatus.DOWNLOADED) {
            showAction(R.string.update_ready, R.string.update_restart, Action.INSTALL);
        } else if (installStatus == InstallStatus.PENDING || installStatus == InstallStatus.DOWNLOADING) {
            showBusy(R.string.update_downloading);
            if (totalBytesToDownload > 0) {
                // Computed in double and clamped to 0..100. Example: 3,000,000 of 12,000,000 bytes
                // gives 25.0, shown as 25 percent. A zero or unknown total keeps the indeterminate
                // bar that showBusy set.
                int percent = (int) Math.max(0.0, Math.min(100.0, bytesDownloaded * 100.0 / totalBytesToDownload));
                progress.setIndeterminate(false);
                progress.setProgress(percent);
                status.setText(getString(R.string.update_progress, percent));
            }
        } else if (installStatus == InstallStatus.INSTALLING) {
            showBusy(R.string.update_installing);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Disables the action button while work is pending and hides the store button; callers that
     * want the store button show it afterwards.
     */
    private void showBusy(int textRes) {
        status.setText(textRes);
        actionButton.setEnabled(false);
        progress.setIndeterminate(true);
        progress.setVisibility(View.VISIBLE);
        storeButton.setVisibility(View.GONE);
    }

    /**
     * Every non-busy state passes through here, which keeps the action, the button label and the
     * enabled state in step.
     */
    private void showAction(int textRes, int actionRes, Action newAction) {
        status.setText(textRes);
        action = newAction;
        actionButton.setText(actionRes);
        actionButton.setEnabled(true);
        progress.setVisibility(View.GONE);
        storeButton.setVisibility(View.GONE);
    }

    /**
     * Failure falls back to a re-check and also offers the Play Store listing.
     */
    private void showFailure() {
        showAction(R.string.update_failed, R.string.update_check_again, Action.CHECK);
        storeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Tries the Play Store app first by fixing the package, then any handler for the web listing,
     * and shows a toast if neither can be opened.
     */
    private void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.developer.vehiclepe.parking"))
                    .setPackage("com.android.vending"));
        } catch (ActivityNotFoundException unused) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.developer.vehiclepe.parking")));
            } catch (ActivityNotFoundException noBrowser) {
                Toast.makeText(this, R.string.update_store_unavailable, Toast.LENGTH_LONG).show();
            }
        }
    }
}
