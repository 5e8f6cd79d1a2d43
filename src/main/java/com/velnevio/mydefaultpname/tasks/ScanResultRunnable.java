/*
 * Handles one scan result for the task search screen: codes not starting with "task" show label 18
 * and clear the static selectedTask, and other codes go to checkScannedCode.
 */
package com.velnevio.mydefaultpname.tasks;

import android.widget.Toast;

import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;

/**
 * Matches a scanned task code ("task...=value") against the task waiting for a scan.
 */
final class ScanResultRunnable implements Runnable {

    final TaskSearchActivity activity;
    final QrScanEvent event;

    ScanResultRunnable(TaskSearchActivity activity, QrScanEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        String qrCode = event.getCode();
        if (qrCode == null || !qrCode.startsWith("task")) {
            Toast.makeText(activity, activity.taskText.getLabel(18), Toast.LENGTH_LONG).show();
            TaskSearchActivity.selectedTask = null;
            return;
        }
        // Only the text after the first "=" is passed, trimmed, so "task=ab1 " becomes "ab1"; with
        // no "=" indexOf gives -1 and the whole code is passed.
        TaskSearchActivity.checkScannedCode(activity, qrCode.substring(qrCode.indexOf("=") + 1).trim());
    }
}
