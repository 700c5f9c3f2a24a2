/*
 * View callback for the girls' book city page; it receives the home data response.
 */
package com.app.readbook.view;

import com.app.readbook.bean.HomeHdEntity;

import unnamed.BaseResponse;

public interface BookCityGirlView extends BaseView {
    void onMainSuccess(BaseResponse<HomeHdEntity> response);
}
