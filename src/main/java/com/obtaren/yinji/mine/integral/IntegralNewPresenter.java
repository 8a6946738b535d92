/*
 * Presenter for the points-only contract that holds an IntegralNewModel; its request method has an
 * empty body and never calls the model.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BasePresenter;

public class IntegralNewPresenter extends BasePresenter<IntegralNewContract.View> implements IntegralNewContract.Presenter {
    private IntegralNewContract.Model model = new IntegralNewModel();
    @Override
    public void getIntegralDetail(String sign, String time, String schno, String startDate, String endDate) {

    }
}
