/*
 * View callback for the RD book city page; it receives an ApiResponse of home data.
 */
package com.app.readbook.view;

import com.app.readbook.bean.HomeRdEntity;

import unnamed.ApiResponse;

public interface BookCityRDView extends BaseView {
    void onMainSuccess(ApiResponse<HomeRdEntity> data);
}
