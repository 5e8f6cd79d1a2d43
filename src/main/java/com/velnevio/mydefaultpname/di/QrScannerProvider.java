/*
 * Returns a new QrScannerActivityBuilder on every get(), created as an inner object of the given
 * component so its subcomponent reads that component's providers.
 */
package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

final class QrScannerProvider implements Provider<QrScannerActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    QrScannerProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public QrScannerActivitySubcomponent.Factory.Builder get() {
        return component.new QrScannerActivityBuilder();
    }
}
