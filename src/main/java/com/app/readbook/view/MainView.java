/*
 * View callback for the main page, with a loading signal and a success signal.
 */
package com.app.readbook.view;

public interface MainView extends BaseView {
    void showLoading();

    void onSuccess();
}
