/*
 * Holds the task screens' labels, built by CustomLabels from config text and read by index.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.labels.CustomLabels;

public final class TaskText extends CustomLabels {

    public TaskText(String text) {
        super(text);
    }
}
