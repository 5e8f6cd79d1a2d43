/*
 * Robolectric checks that both sponsor-screen stores save a batch through saveAll, and that a row
 * whose id is already stored is saved in place rather than added.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Each store saves a batch; known rows are saved in place. */
@RunWith(RobolectricTestRunner.class)
public class SponsorScreenStoreTest {

    @Test
    public void storesSaveBatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SponsorScreenWidget[] w = new SponsorScreenWidget[3];
        SponsorScreenProgress[] p = new SponsorScreenProgress[3];
        for (int i = 0; i < 3; i++) {
            (w[i] = new SponsorScreenWidget()).setId(i);
            (p[i] = new SponsorScreenProgress()).setId(i);
        }
        // Widget 1 is in both batches and progress 0 appears twice in one, yet each table ends
        // with three rows, one per id from 0 to 2.
        new SponsorScreenWidgetStore(app).saveAll(Arrays.asList(w[0], w[1]));
        new SponsorScreenWidgetStore(app).saveAll(Arrays.asList(w[1], w[2]));
        new SponsorScreenProgressStore(app).saveAll(Arrays.asList(p[0], p[1], p[2], p[0]));
        assertEquals(3, DatabaseHelper.getHelper(app).getDaoFor(SponsorScreenWidget.class).countOf());
        assertEquals(3, DatabaseHelper.getHelper(app).getDaoFor(SponsorScreenProgress.class).countOf());
    }
}
