/*
 * Static setters that write the my-events fragment's package-private fields directly. Each must be
 * called before onActivityCreated reads the field.
 */
package com.velnevio.mydefaultpname.janus.apps;

import com.velnevio.mydefaultpname.janus.JanusAppRepository;
import com.velnevio.mydefaultpname.janus.JanusConfigProvider;

/**
 * Sets the injected fields of the my-events screen.
 */
public final class JanusMyAppsSearchInjector {

    private JanusMyAppsSearchInjector() {
    }

    public static void injectAppDataDao(JanusMyAppsSearchFragment fragment, JanusAppDataDao dao) {
        // A DAO set here is kept, because onActivityCreated creates one only when the field is
        // null.
        fragment.appDataDao = dao;
    }

    public static void injectAppRepository(JanusMyAppsSearchFragment fragment, JanusAppRepository repository) {
        fragment.appRepository = repository;
    }

    public static void injectConfigProvider(JanusMyAppsSearchFragment fragment, JanusConfigProvider provider) {
        fragment.configProvider = provider;
    }
}
