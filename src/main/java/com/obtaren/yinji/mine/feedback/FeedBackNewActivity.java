/*
 * Lets the user pick one feedback category from a four-column grid, type a description and send it
 * to the server. initView sets up the status bar and the grid and attaches a new presenter.
 * initData builds the category lists, the adapter and the character counter, and setClick hooks up
 * the back and submit buttons. On submit, the selected index pos picks the category text from
 * arrayList, a sign is built from the request fields and a timestamp, and the presenter sends the
 * request. The feedback callback then shows a toast and closes the screen.
 */
package com.obtaren.yinji.mine.feedback;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtaren.yinji.Comment.Contacts;
import com.obtaren.yinji.R;
import com.obtaren.yinji.base.BaseBean;
import com.obtaren.yinji.base.BaseMvpActivity;
import com.obtaren.yinji.base.EmptyBean;
import com.obtaren.yinji.bean.FeedBackRequest;
import com.obtaren.yinji.bean.FeedLis;
import com.obtaren.yinji.bean.ImageUploadRes;
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.MD5Util;
import com.obtaren.yinji.utils.SharedUtil;
import com.obtaren.yinji.utils.ToastUtil;

import java.util.ArrayList;

public class FeedBackNewActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recyclerView_feedback)
    RecyclerView recyclerView;

    private FeedBackAdapter feedBackAdapter;
    /**
     * Items shown in the grid, each with a label and a check flag; the adapter is built on this
     * same list.
     */
    private ArrayList<FeedLis> feedLisArrayList;

    /**
     * Index of the selected category. It starts at 0 to match the first item, which is
     * pre-checked. On submit it indexes arrayList, so both lists must keep the same order and
     * length.
     */
    private int pos = 0;
    private ArrayList<String> arrayList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feebback_new;
    }

    @Override
    public void initView() {


        // On API 23 and above the status bar is white with dark icons; below that a black bar is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }else {
            //使用黑色的 statusBar
            mImmersionBar.statusBarColor(R.color.black)
                    .fitsSystemWindows(true)
                    .init();
        }
        tvTitle.setText("意见反馈");



        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        // The view must be attached before any feedBack call, because the presenter returns early
        // while no view is attached.
        mPresenter = new FeedBackPresenter();
        //与View绑定
        mPresenter.attachView(this);




    }

    @Override
    public void initData() {
        feedLisArrayList = new ArrayList<>();
        // Plain category names in the same order as feedLisArrayList; the request sends these
        // strings, not the item objects.
        arrayList = new ArrayList<>();
        arrayList.add("操作流程");
        arrayList.add("程序错误");
        arrayList.add("卡顿现象");
        arrayList.add("操作流程");
        arrayList.add("付款流程");
        arrayList.add("服务态度");
        arrayList.add("其他问题");

        feedLisArrayList.add(new FeedLis("操作流程",true));
        feedLisArrayList.add(new FeedLis("程序错误",false));
        feedLisArrayList.add(new FeedLis("卡顿现象",false));
        feedLisArrayList.add(new FeedLis("操作流程",false));
        feedLisArrayList.add(new FeedLis("付款流程",false));
        feedLisArrayList.add(new FeedLis("服务态度",false));
        feedLisArrayList.add(new FeedLis("其他问题",false));
         feedBackAdapter = new FeedBackAdapter(R.layout.item_feedback, feedLisArrayList);
        feedBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped index, clears every check flag, then sets only the tapped
                // one, so one cell stays highlighted. notifyDataSetChanged redraws all cells
                // because any of them may have lost its highlight.
                pos = position;
                for(int i=0;i<feedLisArrayList.size();i++){
                    feedBackAdapter.getData().get(i).setCheck(false);
                }
                feedBackAdapter.getData().get(position).setCheck(true);
                feedBackAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(feedBackAdapter);
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is formatted from the text_num resource with the current length, so
                // it also updates when text is deleted, down to 0.
                String text = getString(R.string.text_num, s.length());
                tvNum.setText(text);
            }
        });
    }


    @Override
    public void setClick() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty description is rejected with a toast and nothing is sent. Text of only
                // spaces passes, because the string is not trimmed.
                if(edtInput.getText().toString().isEmpty()){
                    ToastUtil.showMessage(FeedBackNewActivity.this,"问题描述不能为空");
                }else{
                    // The same timestamp is passed both into getSign and alongside the request, so
                    // both must come from this one call.
                    String timeStamp = CommentUtil.getTime();
                    // The request takes the user id from shared preferences (empty if absent), the
                    // selected category, the description and an empty url; getSign receives the
                    // same values.
                    FeedBackRequest feedBackRequest = new FeedBackRequest(SharedUtil.getString(FeedBackNewActivity.this, "userid",""), arrayList.get(pos), edtInput.getText().toString(), "");
                    mPresenter.feedBack(getSign(timeStamp, edtInput.getText().toString(), arrayList.get(pos), "", SharedUtil.getString(FeedBackNewActivity.this, "userid","")), timeStamp, feedBackRequest, Contacts.vs);

                }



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
     * Called by the presenter after a successful response; it confirms with a toast and closes the
     * screen.
     */
    @Override
    public void feedback(BaseBean<EmptyBean> baseBean) {
        ToastUtil.showMessage(FeedBackNewActivity.this,"反馈成功");
        finish();

    }

    @Override
    public void getHeadImgUrl(BaseBean<ImageUploadRes> urlBaseBean) {

    }

    /**
     * Builds the sign in two stages. First the parameters are joined as name followed by value, in
     * the fixed order desDetail, question, url, userId, and passed to CommentUtil.getSign. That
     * result is then framed as t=timestamp&result&key and hashed with MD5. For example, desDetail
     * "abc", question "Q", an empty url and userId "7" give desDetailabcquestionQurluserId7 before
     * CommentUtil.getSign. Changing any name, order or value changes the hash.
     */
    private String getSign(String timeStamp,  String desDetail,String question,String Url,String userId) {

        StringBuilder paramsBuilder = new StringBuilder();

        paramsBuilder.append("desDetail").append(desDetail)
                .append("question").append(question)
                .append("url").append(Url)
                .append("userId").append(userId);


        String str = CommentUtil.getSign(paramsBuilder.toString());

        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append("t=")
                .append(timeStamp)
                .append("&")
                .append(str)
                .append("&")
                .append("YOUR_SIGN_SECRET");

        return MD5Util.md5(signBuilder.toString());
    }

}
