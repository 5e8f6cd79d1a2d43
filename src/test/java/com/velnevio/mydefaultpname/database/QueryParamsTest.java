package com.velnevio.mydefaultpname.database;

import static org.junit.Assert.assertEquals;

import com.velnevio.mydefaultpname.janus.apps.JanusAppData;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** QueryParams filters reach the database as parameters, through a DAO DatabaseHelper serves on demand. */
@RunWith(RobolectricTestRunner.class)
public class QueryParamsTest {

    @Test
    public void filtersInOrderAndLimitThroughTheDao() throws Exception {
        JanusAppDataDao dao = new JanusAppDataDao(RuntimeEnvironment.getApplication());
        dao.replaceAll(Arrays.asList(app("1", "100", "It's"), app("2", "300", "b"), app("3", "200", "c")));

        assertEquals("[2, 3]", ids(dao.queryForIds(Arrays.asList("3", "2", "9"))));
        assertEquals("[1]", ids(dao.query(new QueryParams().add("unlockCode", "it's"))));
        assertEquals("[3]", ids(dao.query(new QueryParams().add("eventId", Arrays.asList("1", "3"))
                .greaterOrEqual("start", "150").orderBy("start desc").limit(1))));
        assertEquals("[1, 3]", ids(dao.query(new QueryParams().lessOrEqual("start", "200").orderBy("start"))));
    }

    private static JanusAppData app(String id, String start, String code) {
        JanusAppData app = new JanusAppData();
        app.setEventId(id);
        app.setStart(start);
        app.setUnlockCode(code);
        return app;
    }

    private static String ids(List<JanusAppData> apps) {
        List<String> ids = new ArrayList<>();
        for (JanusAppData app : apps) {
            ids.add(app.getEventId());
        }
        return ids.toString();
    }
}
