/*
 * A Robolectric test of the filter footer built into a plain RelativeLayout: show creates a footer
 * with three keyed items, a style, button and background colours and a selection, and returns its
 * radio group. It checks that selection works by label or by key and defaults to the first item,
 * that style 2 paints the colours and style 1 paints nothing, and that only user clicks reach the
 * checked listener.
 */
package com.velnevio.mydefaultpname.footer;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.*;
import com.velnevio.HCEAConnect2018.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The filter footer. */
@RunWith(RobolectricTestRunner.class)
public class FilterFooterTest {

    private final RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
    /**
     * Collects the tag of each button that the listener reports, which is the item key.
     */
    private final List<Object> checked = new ArrayList<Object>();

    private RadioGroup show(int style, String selection) {
        // A LinkedHashMap keeps insertion order, so buttons 0, 1 and 2 are all, open and done.
        Map<String, String> items = new LinkedHashMap<String, String>();
        items.put("all", "All");
        items.put("open", "Open");
        items.put("done", "Done");
        // Clears the previous footer so each call finds only the new group.
        container.removeAllViews();
        new FilterFooter.Builder(container.getContext()).setContainer(container).setItems(items)
                .setStyle(style).setButtonColor("#FF0000").setBackgroundColor("#00FF00").setSelection(selection)
                .setCheckedListener((group, id) -> checked.add(group.findViewById(id).getTag())).build().show();
        return (RadioGroup) container.findViewById(R.id.footer_filter_group);
    }

    private static RadioButton button(RadioGroup group, int i) {
        return (RadioButton) group.getChildAt(i);
    }

    @Test
    public void showsPaintedButtonsSelectedByLabelOrKeyAndReportsUserChoice() {
        // "Open" is a label, not a key, yet it still selects button 1.
        RadioGroup group = show(2, "Open");
        assertEquals("Done", button(group, 2).getText().toString());
        assertTrue(button(group, 1).isChecked());
        // The #00FF00 background becomes opaque 0xFF00FF00, and it also colours the checked
        // button's text.
        assertEquals(0xFF00FF00, ((ColorDrawable) container.findViewById(R.id.filter_footer).getBackground()).getColor());
        assertEquals(0xFF00FF00, button(group, 1).getCurrentTextColor());
        assertEquals(0xFFFF0000, ((ColorDrawable) button(group, 1).getBackground().getCurrent()).getColor());
        // Checking the preselected button does not call the listener.
        assertTrue(checked.isEmpty());
        button(group, 2).performClick();
        assertEquals(Arrays.asList("done"), checked);

        assertTrue(button(show(1, "done"), 2).isChecked()); // by key; style 1 paints nothing
        assertNull(container.findViewById(R.id.filter_footer).getBackground());
        // With no selection the first button is checked.
        assertTrue(button(show(1, null), 0).isChecked());
        // Still one entry: neither rebuilt footer's preselection was reported.
        assertEquals(1, checked.size());
    }
}
