/*
 * Implements the points-only model contract; getIntegralDetail returns null for every input and
 * makes no network call.
 */
package com.obtaren.yinji.mine.integral;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.PdRes;

import io.reactivex.Observable;

public class IntegralNewModel implements IntegralNewContract.Model {


    @Override
    public Observable<BaseBean<PdRes>> getIntegralDetail(String sign, String time, String schno, String startDate, String endDate) {
        return null;
    }
}
