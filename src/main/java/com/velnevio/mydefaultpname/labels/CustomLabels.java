package com.velnevio.mydefaultpname.labels;

/**
 * Screen labels configured per event, given as one text with the labels separated by "|"; the
 * n-th part is label n.
 */
public class CustomLabels {

    private final String[] labels;

    public CustomLabels(String text) {
        // A limit of -1 keeps empty parts, trailing ones too: "A||C|" gives four labels, where 1
        // and 3 are null and 2 is "C".
        labels = text == null ? new String[0] : text.split("\\|", -1);
    }

    /**
     * The label at index, or null when the text has no label there or it is empty.
     */
    public String getLabel(int index) {
        if (index < 0 || index >= labels.length || labels[index].trim().isEmpty()) {
            return null;
        }
        return labels[index].trim();
    }
}
