/*
 * Shows the signed-in user's friend list, sorted and indexed by first letter, with a badge
 * counting pending friend requests and buttons that open the request, add-friend and search
 * screens. Each onResume builds one timestamp and its signature and sends two presenter requests
 * with the stored "userid". The presenter answers through selectRelationByUserId with the friend
 * list and through selRelation with the pending list. The friend callback rebuilds the rows and
 * adapter, saves the same friends to the local database, and wires item taps to a chat and
 * side-bar letters to scrolling. The presenter is created and attached in initView, so initView
 * must have run before onResume sends anything.
 */
package com.obtaren.yinji.im.contract;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.bean.UserRes;
import com.obtaren.yinji.db.UserInfo;
import com.obtaren.yinji.db.UserInfoDaoUtil;
import com.obtaren.yinji.im.addfriend.AddFriendActivity;
import com.obtaren.yinji.im.chat.activity.ChatActivity;
import com.obtaren.yinji.im.receviefriend.RecevieActivity;
import com.obtaren.yinji.im.search.SearchUserActivity;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.UIUtil;
import com.obtaren.yinji.widget.SideIndexBar;

import java.util.ArrayList;
import java.util.Collections;

//通讯录
public class ContactActivity extends BaseMvpActivity<ContactPresenter> implements ContactContract.View {
	private static final String TAG = "ContactActivity";
	@BindView(R.id.tv_right)
	ImageView imgRight;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.index_bar)
	SideIndexBar sideIndexBar;//字母栏
	@BindView(R.id.text_dialog)
	TextView mText;//字母提示
	/**
	 * Sorted rows behind the adapter; the letter listener scans this same list, so it is replaced
	 * on each friend reply.
	 */
	private ArrayList<User> list;
	/**
	 * Parallel rows for the local database, built from the same reply entries as list.
	 */
	private ArrayList<UserInfo> userInfos;
	@BindView(R.id.listview)
	ListView listView;
	private SortAdapter adapter;
	@BindView(R.id.ll_new_friend)
	LinearLayout llNewFriend;
	@BindView(R.id.tv_number)
	TextView tvNumber;

	@Override
	public void initView() {
		// API 23 and above get a white bar with dark font; older versions get a black bar.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).
					statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();

		} else {
			mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();

		}
		mPresenter = new ContactPresenter();
		mPresenter.attachView(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_contact;//布上联系人界面的布局
	}


	@Override
	public void initData() {

	}

	@Override
	public void setClick() {
		llNewFriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.toNextActivity(ContactActivity.this, RecevieActivity.class);
			}
		});
		imgRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.toNextActivity(ContactActivity.this, AddFriendActivity.class);
			}
		});
		llSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIUtil.toNextActivity(ContactActivity.this, SearchUserActivity.class);
			}
		});

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onError(Throwable e) {

	}

	/**
	 * When the reply is empty, nothing below runs, so the previous adapter, if any, stays on
	 * screen.
	 */
	@Override
	public void selectRelationByUserId(BaseBean<ArrayList<UserRes>> bean) {
		list = new ArrayList<>();
		userInfos = new ArrayList<>();
		System.out.println("bean.getData().size() = " + bean.getData().size());
		if (bean.getData().size() > 0) {
			for (int x = 0; x < bean.getData().size(); x++) {
				// Null remarks become "" for the display row, while the database row below
				// receives the raw value.
				list.add(new User(bean.getData().get(x).getNick(), bean.getData().get(x).getUserId(),
						bean.getData().get(x).getImg(), bean.getData().get(x).getLabel(),
						bean.getData().get(x).getUserRemarks() == null ? "" : bean.getData().get(x).getUserRemarks()));
				// The server id is parsed with Long.valueOf as the row key, and the current user's
				// id is stored as the owner.
				userInfos.add(new UserInfo(Long.valueOf(bean.getData().get(x).getId()),
						bean.getData().get(x).getNick(), true, bean.getData().get(x).getImg(), bean.getData().get(x).getUserId(),
						bean.getData().get(x).getLabel(), SharedUtil.getString(this, "userid", ""), bean.getData().get(x).getUserRemarks()));
			}
			UserInfoDaoUtil userInfoDaoUtil = new UserInfoDaoUtil();
			userInfoDaoUtil.insertMultUserInfo(userInfos);
			// Sorting uses User's own compareTo; the letter lookup below jumps to the start of a
			// letter only if that order keeps equal first letters together.
			Collections.sort(list);
			adapter = new SortAdapter(this, list);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					User mContent = (User) adapter.getItem(i);
					// Tapping your own entry does nothing; any other entry opens a chat keyed by
					// "TargetId".
					if (!mContent.getUserId().equals(SharedUtil.getString(ContactActivity.this, "userid", ""))) {
						Bundle bundle = new Bundle();
						bundle.putString("TargetId", mContent.getUserId());
						UIUtil.toNextActivity(ContactActivity.this, ChatActivity.class, bundle);

					}
				}
			});
			// 设置右侧SideBar触摸监听
			sideIndexBar.setLetters("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
			sideIndexBar.setTextDialog(mText);
			sideIndexBar.setOnLetterChangedListener(new SideIndexBar.OnLetterChangedListener() {

				@Override
				public void onChanged(String s, int position) {
					Log.e("SideIndexBar", s + " position:" + position);
					// Linear scan for the first row whose first letter matches, ignoring case; for
					// example, touching "C" over A, C, C rows selects position 1, and a letter
					// with no rows leaves the scroll unchanged.
					for (int i = 0; i < list.size(); i++) {
						if (s.equalsIgnoreCase(list.get(i).getFirstLetter())) {
							listView.setSelection(i);
							return;
						}
					}
				}
			});
		}


	}

	/**
	 * A null bean, null data or empty list hides the badge; three pending entries show "3".
	 */
	@Override
	public void selRelation(BaseBean<ArrayList<UserRes>> bean) {
		if (bean != null) {
			if (bean.getData() != null && bean.getData().size() != 0) {
				tvNumber.setVisibility(View.VISIBLE);
				tvNumber.setText("" + bean.getData().size());
			} else {
				tvNumber.setVisibility(View.GONE);
			}
		} else {
			tvNumber.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// One timestamp feeds both the signature and the time parameter, so both requests carry
		// matching values.
		String time = CommentUtil.getTime();
		mPresenter.selectRelationByUserId(CommentUtil.getGetSign(time), time, SharedUtil.getString(this, "userid", ""));
		mPresenter.selRelation(CommentUtil.getGetSign(time), time, SharedUtil.getString(this, "userid", ""));

	}
}
