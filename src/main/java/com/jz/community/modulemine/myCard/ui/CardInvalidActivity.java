/*
 * Shows a list of the user's invalid cards and lets each one be deleted. initData starts
 * getMyCardInfo, and the task's result feeds handleCardInvalidAdapter, which either builds a fresh
 * CardInvalidAdapter or shows the empty layout. Tapping a row opens a confirmation dialog whose
 * delete button runs deleteCard. A successful delete calls getMyCardInfo again, so the list is
 * rebuilt from a fresh load.
 */
package com.jz.community.modulemine.myCard.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.mvp.BaseMvpPresenter;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.myCard.adapter.CardInvalidAdapter;
import com.jz.community.modulemine.myCard.info.MyCardInfo;
import com.jz.community.modulemine.myCard.task.CardDeleteTask;
import com.jz.community.modulemine.myCard.task.GetMyCardListTask;

/**
 * 我的卡包失效卡
 */

public class CardInvalidActivity extends BaseMvpActivity {
    @BindView(R2.id.title_new_back_left)
    ImageButton titleBackLeft;
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.title_right)
    TextView titleRight;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_toolbar)
    Toolbar titleToolbar;
    @BindView(R2.id.card_invalid_recyclerView)
    RecyclerView cardInvalidRecyclerView;
    @BindView(R2.id.card_invalid_no_empty)
    LinearLayout card_invalid_no_empty;
    @BindView(R2.id.empty_img)
    ImageView empty_img;
    @BindView(R2.id.empty_tv)
    TextView emptyTxt;

    /**
     * Replaced on every load and null whenever the last load had no cards; the item click listener
     * reads rows from it by position.
     */
    private CardInvalidAdapter cardInvalidAdapter;

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.module_mine_card_invalid_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(titleToolbar);
        titleName.setText("失效卡");
    }

    @Override
    protected void addListener() {
        super.addListener();
        titleBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getMyCardInfo();
    }

    /*
     * 获取我的卡包信息
     * */
    private void getMyCardInfo(){
        GetMyCardListTask cardTask = new GetMyCardListTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // The result is cast without a type check, so the task must deliver a MyCardInfo.
                // A result failing the isNullOrEmpty check leaves the current list and empty view
                // untouched.
                MyCardInfo cardInfo = (MyCardInfo) obj;
                if(!Preconditions.isNullOrEmpty(cardInfo)){
                    handleCardInvalidAdapter(cardInfo);
                }
            }
        });
        // Each call starts a new task: one for the first load and one more after every successful
        // delete, and each rebuilds the list when it completes.
        cardTask.execute("-2");
    }

    /*
    * 失效卡信息
    * */
    private void handleCardInvalidAdapter(MyCardInfo cardInfo){
        // A non-empty content list gets a new vertical layout manager and adapter each time,
        // replacing whatever the previous load installed, and the empty layout is hidden.
        if(!Preconditions.isNullOrEmpty(cardInfo.get_embedded().getContent())){
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
            cardInvalidRecyclerView.setLayoutManager(mLayoutManager);
            cardInvalidAdapter = new CardInvalidAdapter(cardInfo.get_embedded().getContent());
            cardInvalidRecyclerView.setAdapter(cardInvalidAdapter);
            SHelper.gone(card_invalid_no_empty);
        }else {
            // Clearing both the RecyclerView's adapter and the field matters when the last card is
            // deleted: the old rows vanish and no click listener is attached to a stale adapter.
            cardInvalidRecyclerView.setAdapter(null);
            cardInvalidAdapter = null;
            SHelper.vis(card_invalid_no_empty);
            empty_img.setImageResource(R.mipmap.ic_not_topup);
            emptyTxt.setText("还没有一张卡失效");
        }
        // no adapter exists when the load returns no cards
        if (cardInvalidAdapter == null) {
            return;
        }
        // Each new adapter needs its own listener, which is why it is set here on every load
        // rather than once in addListener.
        cardInvalidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the card up by the clicked position in the adapter's current data and
                // passes its id as a string; for example, an id of 42 becomes "42".
                showDeleteDialog(cardInvalidAdapter.getData().get(position).getId() + "");
            }
        });
    }

    /*
    * 删除卡片时，选择是否删除对话框
    * */
    private void showDeleteDialog(final String cardId) {
        // The negative button is the destructive one: it runs deleteCard and then dismisses, while
        // the positive button only dismisses.
        new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("确定删除卡片吗？")
                .positiveText("不删了")
                .negativeText("删除")
                .negativeColor(ContextCompat.getColor(this, R.color.negative_color))
                .positiveColor(ContextCompat.getColor(this, R.color.positive_color))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteCard(cardId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /*
    * 删除卡片
    * */
    private void deleteCard(String id){
        CardDeleteTask cardDeleteTask = new CardDeleteTask(this, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object obj) {
                // Only a response whose code is exactly 204 counts as success and triggers a
                // reload. Any other code shows a failure toast and keeps the list as it is, and a
                // result failing the isNullOrEmpty check shows nothing.
                BaseResponseInfo info = (BaseResponseInfo) obj;
                if(!Preconditions.isNullOrEmpty(info)){
                    if(info.getCode() == 204){
                        WpToast.l(CardInvalidActivity.this, "删除成功");
                        // Reloading, rather than removing the row locally, rebuilds the adapter
                        // and switches to the empty layout once no cards remain.
                        getMyCardInfo();
                    }else {
                        WpToast.l(CardInvalidActivity.this, "删除失败");
                    }
                }
            }
        });
        cardDeleteTask.execute(id);
    }

}
