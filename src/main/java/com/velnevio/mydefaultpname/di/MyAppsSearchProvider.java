/*
 * Returns a new MyAppsSearchFragmentBuilder on every get(), created as an inner object of the
 * given component, whose data access object, repository and configuration provider its
 * subcomponent uses.
 */
package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

final class MyAppsSearchProvider implements Provider<com.velnevio.mydefaultpname.di.MyAppsSearchFragmentSubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    MyAppsSearchProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public com.velnevio.mydefaultpname.di.MyAppsSearchFragmentSubcomponent.Factory.Builder get() {
        return component.new MyAppsSearchFragmentBuilder();
    }
}
