/*
 * Runs both contact requests the same way. It returns early when no view is attached, takes the
 * model's Observable, composes RxScheduler.Obs_io_main, binds the subscription to the view with
 * bindAutoDispose, and hands each value to the view callback of the same name. Only onNextImpl is
 * overridden, so this class forwards only values that arrive.
 */
package com.obtaren.yinji.im.contract;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BasePresenter;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.net.ApiSubscriber;
import com.obtaren.yinji.net.RxScheduler;

import java.util.ArrayList;

public class ContactPresenter extends BasePresenter<ContactContract.View> implements ContactContract.Presenter {
	/**
	 * One model per presenter, created when the presenter is constructed.
	 */
	private ContactContract.Model model = new ContactModel() ;

	//按用户id获取好友关系
	@Override
	public void selectRelationByUserId(String sign, String time, String userId) {
		// A call made before attachView, or after the view is gone, sends no request and never
		// calls back.
		if (!isViewAttached()) {
			return;
		}
		model.selectRelationByUserId(sign, time,userId)
				.compose(RxScheduler.Obs_io_main())
				.as(mView.bindAutoDispose())
				.subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
					@Override
					protected void onNextImpl(BaseBean<ArrayList<UserRes>> bean) {
						mView.selectRelationByUserId(bean);
					}
				});
	}
	//未处理好友的数量
	@Override
	public void selRelation(String sign, String time, String userId) {
		if (!isViewAttached()) {
			return;
		}
		model.selRelation(sign, time,userId)
				.compose(RxScheduler.Obs_io_main())
				.as(mView.bindAutoDispose())
				.subscribe(new ApiSubscriber<BaseBean<ArrayList<UserRes>>>() {
					@Override
					protected void onNextImpl(BaseBean<ArrayList<UserRes>> bean) {
						mView.selRelation(bean);
					}
				});
	}

}
