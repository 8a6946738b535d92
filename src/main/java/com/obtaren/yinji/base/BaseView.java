package com.obtaren.yinji.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * What every MVP screen offers its presenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(Throwable throwable);

    /**
     * Ties a request to the screen's lifecycle: presenters pass it to Observable.as(..).
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
