/*
 * Supplies the contact requests by creating ServiceIm through the RetrofitClient singleton and
 * returning its Observable unchanged. Signature, time and user id pass straight through.
 * Threading, lifecycle binding and result delivery are added by the presenter, not here.
 */
package com.obtaren.yinji.im.contract;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.net.RetrofitClient;
import com.obtaren.yinji.net.ServiceIm;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ContactModel implements ContactContract.Model {

	@Override
	public Observable<BaseBean<ArrayList<UserRes>>> selectRelationByUserId(String sign, String time, String userId) {
		return RetrofitClient.getInstance().createService(ServiceIm.class).selectRelationByUserId(sign, time,userId);
	}

	@Override
	public Observable<BaseBean<ArrayList<UserRes>>> selRelation(String sign, String time, String userId) {
		return RetrofitClient.getInstance().createService(ServiceIm.class).selRelation(sign, time,userId);
	}

}
