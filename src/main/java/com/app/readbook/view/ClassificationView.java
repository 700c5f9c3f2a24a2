/*
 * View callback that receives the category channels to show.
 */
package com.app.readbook.view;

import java.util.List;

import unnamed.ClassificationPresenter;

public interface ClassificationView extends BaseView {
    void showChannels(List<ClassificationPresenter.Channel> channels);
}
