/*
 * Shows limited-time sale cards in a RecyclerView that reports an effectively endless item count
 * and maps each position back onto the data list with a modulo. Binding fills the parts that do
 * not depend on the clock: image, limit count, title, price and stock. Attaching a card to the
 * window decides its sale phase (not started, running or ended) from the start and end time
 * strings, then starts the card's CountdownView. A single RxJava timer shared by the adapter is
 * restarted on each attach and calls the finish listener when the latest phase boundary passes.
 * The timer is disposed when the RecyclerView leaves the window or the adapter is detached; when
 * the RecyclerView is re-attached, the attach logic runs again for every visible child.
 */
package com.jz.community.moduleorigin.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.countdownview.CountdownView;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.GlideUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RxTimeTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;
import com.jz.community.moduleorigin.goods_detail.activities.OriginGoodsDetailActivity;
import com.jz.community.moduleorigin.home.bean.OriginHomeLimit;
import com.jz.community.moduleorigin.home.task.GetLimitRemindTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OriginLimitedAdapter extends RecyclerView.Adapter<OriginLimitedAdapter.ViewHolder> {

    private LinearLayout.LayoutParams lp;
    private Context mContext;
    private List<OriginHomeLimit.EmbeddedBean.ContentBean> data;
    private Disposable disposable;
    private OnButtonClickListener onButtonClickListener;
    private OnLimitFinishListener onLimitFinishListener;
    /**
     * Registered only on the RecyclerView in onAttachedToRecyclerView, which is why v can be cast
     * to RecyclerView here. Re-running the per-card attach logic on window attach recomputes each
     * phase against the current time, so countdowns stay correct after the list was off screen.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            RecyclerView rv = (RecyclerView) v;
            for (int k = 0; k < rv.getChildCount(); k++) {
                ViewHolder vh = (ViewHolder) rv.getChildViewHolder(rv.getChildAt(k));
                // A child that is being removed or is not yet laid out has NO_POSITION (-1), and
                // the modulo would turn that into a negative index.
                if (vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    OriginLimitedAdapter.this.onViewAttachedToWindow(vh);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Stops the shared timer while the list is off screen, so the finish listener cannot
            // fire for a hidden list.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    };

    public OriginLimitedAdapter(Context mContext, List<OriginHomeLimit.EmbeddedBean.ContentBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_limited_data_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The count is unbounded, so the position wraps around the data. For example, position 7
        // with 3 items maps to index 1. The list must hold at least one item, because the modulo
        // divides by its size. The click lambdas capture i, so they report the data index, not the
        // adapter position.
        int i = position % data.size();
        OriginHomeLimit.EmbeddedBean.ContentBean data1 = data.get(i);
        setLayoutParams(holder.layout);
        GlideUtils.with(mContext).loadImage(data1.getImage(), R.mipmap.default_img_1_1, holder.image);
        if (data1.getActivityNum() > 0) {
            SHelper.vis(holder.number);
            // The label is the limit prefix string, the number, and then the unit string.
            holder.number.setText(mContext.getString(R.string.origin_goods_detail_limit) + ConverterUtils.toString(data1.getActivityNum()) + mContext.getString(R.string.origin_goods_detail_limit_num));
        } else {
            SHelper.gone(holder.number);
        }
        holder.title.setText(data1.getName());
        String roundByHuman = CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(data1.getActivityPrice()));
        // Long prices get a smaller font. "12.50" has 5 characters and stays at 20dip; "1234.56"
        // has 7 characters and drops to 17dip.
        if(roundByHuman.length()>6){
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }else{
            holder.price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        }
        holder.price.setText(roundByHuman);
        //字体加粗
        BaseUtils.setTypefaceAlternateBold(mContext, holder.price);
        // onButtonClickListener must be set before a card button is tapped, because it is called
        // without a null check.
        holder.cardButton.setOnClickListener(view -> {
            onButtonClickListener.onItemButtonClick(i, data1);
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OriginGoodsDetailActivity.class)
                        .putExtra("goodsId", data1.getId()));
            }
        });
        // A zero stock shows the stock label in place of the card button.
        if (data1.getStock() == 0) {
            SHelper.vis(holder.stock);
            SHelper.gone(holder.cardButton);
        } else {
            SHelper.gone(holder.stock);
            SHelper.vis(holder.cardButton);
        }
    }

    /**
     * The list is replaced by reference and every card is rebound. It must not be empty, for the
     * same modulo reason as in onBindViewHolder.
     */
    public void setData(List<OriginHomeLimit.EmbeddedBean.ContentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE lets the list scroll on and repeat the data indefinitely. Real item
        // identity comes from position % data.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        // The adapter no longer owns a list, so any pending finish callback is cancelled.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        int i = holder.getAdapterPosition() % data.size();
        OriginHomeLimit.EmbeddedBean.ContentBean data1 = data.get(i);
        // If either time is missing, the card keeps whatever hint and countdown state its recycled
        // views already had.
        if (Preconditions.isNullOrEmpty(data1.getActivityEndTime()) || Preconditions.isNullOrEmpty(data1.getActivityStartTime()))
            return;
        long timeMills = RxTimeTool.getCurTimeMills();
        long startTime = RxTimeTool.string2Milliseconds(data1.getActivityStartTime());
        long endTime = RxTimeTool.string2Milliseconds(data1.getActivityEndTime());
        // The value stays -1 in the ended phase. The check at the end then stops the countdown and
        // shows zeros instead of starting it.
        long anchorTime = -1;
        // For example, with now at 10:00, start at 10:30 and end at 12:00, the card is in this
        // phase: anchorTime is 1,800,000 ms and the shared timer gets 1800 seconds.
        if (timeMills < startTime) {
            holder.hint.setText(RxTimeTool.getHourByTime(startTime) + mContext.getString(R.string.origin_home_start));
            holder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_0DBC8C));
            SHelper.gone(holder.cardButton);
            SHelper.gone(holder.countdownView);
            anchorTime = startTime - timeMills;
            // Each time is truncated to whole seconds before subtracting. With a start at 10,500
            // ms and now at 9,800 ms, the timer gets 1 second, while the countdown gets 700 ms.
            refreshCountTime(startTime / 1000 - timeMills / 1000);
            // A reminded card shows the confirmation text; otherwise it shows the button that
            // requests a reminder.
            if (data1.isReminded()) {
                SHelper.vis(holder.remind_layout, holder.remind_text);
                SHelper.gone(holder.remind_btn, holder.cardButton);
            } else {
                SHelper.vis(holder.remind_layout, holder.remind_btn);
                SHelper.gone(holder.remind_text, holder.cardButton);
                holder.remind_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext must be an Activity for this cast. The task receives the id,
                        // the name and the raw start-time string.
                        new GetLimitRemindTask((Activity) mContext, new ITaskCallbackListener() {
                            @Override
                            public void doTaskComplete(Object data) {
                                BaseResponseInfo info = (BaseResponseInfo) data;
                                if (Preconditions.isNullOrEmpty(info))
                                    return;
                                // Only a successful response marks the item as reminded. Because
                                // data1 is the shared list element, later rebinds of this item
                                // also show the reminded state.
                                if (info.isSuccess()) {
                                    data1.setReminded(true);
                                    SHelper.vis(holder.remind_layout, holder.remind_text);
                                    SHelper.gone(holder.remind_btn, holder.cardButton);
                                }
                            }
                        }).execute(data1.getId(), data1.getName(), data1.getActivityStartTime());
                    }
                });
            }
        } else if (timeMills > endTime) {
            holder.hint.setText(mContext.getString(R.string.origin_home_end));
            holder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F6865));
            SHelper.gone(holder.countdownView, holder.remind_layout);
            SHelper.vis(holder.cardButton);
        } else {
            // Running phase: the countdown targets the end time. The shared timer is restarted so
            // the finish listener fires at the end.
            anchorTime = endTime - timeMills;
            holder.hint.setText(mContext.getString(R.string.origin_home_end_distance));
            holder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F6865));
            SHelper.vis(holder.countdownView,holder.cardButton);
            SHelper.gone(holder.remind_layout);
            refreshCountTime(endTime / 1000 - timeMills / 1000);

        }
        // Switches the card to the running state when the countdown reaches the start, or to the
        // ended state when it reaches the end, without waiting for a rebind.
        holder.countdownView.setOnCountdownEndListener(countdownView -> {
            long left = endTime - RxTimeTool.getCurTimeMills();
            // timeMills and startTime are the values captured at attach, so this branch applies
            // only to a card attached before the start. With the earlier example, at 10:30 left is
            // about 90 minutes, so the countdown restarts toward 12:00.
            if (timeMills < startTime && left > 0) {
                holder.hint.setText(mContext.getString(R.string.origin_home_end_distance));
                holder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F6865));
                SHelper.vis(holder.countdownView, holder.cardButton);
                SHelper.gone(holder.remind_layout);
                holder.countdownView.start(left);
                return;
            }
            holder.hint.setText(mContext.getString(R.string.origin_home_end));
            holder.hint.setTextColor(ContextCompat.getColor(mContext, R.color.color_5F6865));
            SHelper.gone(holder.countdownView, holder.remind_layout);
            SHelper.vis(holder.cardButton);
        });
        // anchorTime is positive only in the not-started and running phases.
        if (anchorTime > 0) {
            holder.countdownView.start(anchorTime);
        } else {
            holder.countdownView.stop();
            holder.countdownView.allShowZero();
        }
    }


    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Only this card's countdown stops here. The shared timer keeps running until another
        // attach replaces it or the list leaves the window.
        holder.countdownView.stop();
    }

    /**
     * One timer is shared by the whole adapter. Each call disposes the previous one, so only the
     * most recently attached card's timer can fire the finish listener. It completes once
     * countTime + 1 ticks have been taken, countTime seconds after the call, and a count of 0
     * completes at once. onLimitFinishListener must be set before completion.
     */
    @SuppressLint("CheckResult")
    private void refreshCountTime(long countTime) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(num -> countTime - num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, throwable -> {

                }, () -> {
                    onLimitFinishListener.onLimitFinish();
                });
    }

    /**
     * mContext must be an Activity. Each card takes two thirds of the screen width; for example, a
     * 1080 px screen gives 720 px. The width is set on a fresh LayoutParams each bind.
     */
    private void setLayoutParams(View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = SHelper.getScrrenWidth((Activity) mContext) * 2 / 3;
        view.setLayoutParams(lp);
    }

    /**
     * The views from layout_limited_data_item are looked up once per inflated card, so binding
     * does not search the tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView image;
        private TextView number, stock;
        private CountdownView countdownView;
        private TextView title, price, hint;
        private ImageButton cardButton;
        private FrameLayout remind_layout;
        private TextView remind_btn, remind_text;
        private CardView cv;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.item_limited_layout);
            image = view.findViewById(R.id.item_limited_image);
            number = view.findViewById(R.id.item_limited_number);
            stock = view.findViewById(R.id.item_limited_stock);
            countdownView = view.findViewById(R.id.item_limited_CountdownView);
            title = view.findViewById(R.id.item_limited_title);
            price = view.findViewById(R.id.item_limited_price);
            hint = view.findViewById(R.id.item_limited_hint);
            cardButton = view.findViewById(R.id.item_limited_card_btn);
            remind_layout = view.findViewById(R.id.item_limited_remind_layout);
            remind_btn = view.findViewById(R.id.item_limited_remind_btn);
            remind_text = view.findViewById(R.id.item_limited_remind_text);
            cv = view.findViewById(R.id.cv);
        }
    }

    /**
     * The callback receives the wrapped data index and the item of the tapped card button.
     */
    public interface OnButtonClickListener{
        void onItemButtonClick(int position, OriginHomeLimit.EmbeddedBean.ContentBean data);
    }

    public void setButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Called on the main thread when the shared timer completes, meaning the most recently
     * attached card reached its start or end.
     */
    public interface OnLimitFinishListener{
        void onLimitFinish();
    }

    public void setOnLimitFinishListener(OnLimitFinishListener onLimitFinishListener) {
        this.onLimitFinishListener = onLimitFinishListener;
    }
}
