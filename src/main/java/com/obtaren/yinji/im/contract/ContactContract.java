/*
 * Defines the contact screen's presenter, view and model roles. Each presenter request has a model
 * method returning an Observable and a view callback with the same name, one pair for the friend
 * list and one for pending friend requests.
 */
package com.obtaren.yinji.im.contract;

import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseView;
import com.obtaren.yinji.bean.UserRes;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ContactContract {
	interface Presenter {
		void selectRelationByUserId(String sign, String time, String userId);
		void selRelation(String sign, String time, String userId);
	}

	interface View extends BaseView {
		//按用户id获取好友关系
		void selectRelationByUserId(BaseBean<ArrayList<UserRes>> bean);
		//未处理好友的数量
		void selRelation(BaseBean<ArrayList<UserRes>> bean);
	}

	interface Model {
		//按用户id获取好友关系
		Observable<BaseBean<ArrayList<UserRes>>> selectRelationByUserId(String sign, String time, String userId);
		//未处理好友的数量
		Observable<BaseBean<ArrayList<UserRes>>> selRelation(String sign, String time, String userId);

	}
}
