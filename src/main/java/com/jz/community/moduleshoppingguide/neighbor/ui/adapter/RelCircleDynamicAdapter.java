/*
 * Renders the circle feed with two view types: type 1 is a post, and type 0 is a bottom spacer
 * whose height is bottomHeight. A post shows the avatar, nickname, emoji-aware text, topic tag,
 * like button, time, images, likers and replies. Every tap in a post goes to the single
 * OnCircleItemClickListener set by setListener, together with the item and
 * helper.getAdapterPosition(). That position is read at tap time, so callbacks get the row's
 * current position. Items must report type 0 or 1 for convert to render them; any other type is
 * left unbound.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jz.community.basecomm.base.ImageBrowserActivity;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.RoundCornersTransformation;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.RxImageTool;
import com.jz.community.moduleshoppingguide.R;
import com.jz.community.moduleshoppingguide.neighbor.bean.BlogsListBean;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.CommentListView;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.ExpandTextView;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.MultiImageView;
import com.jz.community.moduleshoppingguide.neighbor.ui.view.PraiseListView;
import com.jz.community.moduleshoppingguide.neighbor.utils.TimeUtile;
import com.sackcentury.shinebuttonlib.ShineButton;

import io.github.rockerhieu.emojiconize.Emojiconize;

import java.util.ArrayList;
import java.util.List;

public class RelCircleDynamicAdapter extends BaseMultiItemQuickAdapter<BlogsListBean.EmbeddedBean.ContentBean, BaseViewHolder> {

    /**
     * Height in pixels given to the type 0 spacer row when it is bound; a change takes effect only
     * when that row is bound again.
     */
    public int bottomHeight = 0;
    private OnCircleItemClickListener listener;

    public RelCircleDynamicAdapter(@Nullable List<BlogsListBean.EmbeddedBean.ContentBean> data) {
        super(data);

        // Maps view type 0 to the bottom spacer layout and type 1 to the post layout; convert
        // switches on the same numbers.
        addItemType(0,R.layout.module_shoppingguide_item_circle_bottom);
        addItemType(1,R.layout.rel_dynamic_circle_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, BlogsListBean.EmbeddedBean.ContentBean item) {

        switch (helper.getItemViewType()){
            case 1:
                // A tap anywhere on the post body reports a request to open its details.
                helper.getView(R.id.ll_rel_circle_item).setOnClickListener(view -> {
                    if (listener != null)
                        listener.onItemClickListener(view,helper.getAdapterPosition(),item);
                });

                ImageView headImg = helper.getView(R.id.headIv);
                // Both branches use the same 8dp rounded-corner transform, so a missing avatar
                // still shows the default image with rounded corners.
                RoundCornersTransformation transformation = new RoundCornersTransformation(mContext, RxImageTool.dp2px(8), RoundCornersTransformation.CornerType.ALL);
                if (!RxDataTool.isNullString(item.getHeadImg())){
                    Glide.with(mContext).load(item.getHeadImg())
                            .transform(transformation)
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(headImg);
                }else {
                    Glide.with(mContext).load(R.mipmap.image_default)
                            .transform(transformation)
                            .placeholder(R.mipmap.image_default)
                            .error(R.mipmap.image_default)
                            .into(headImg);
                }

                headImg.setOnClickListener(view -> {
                    if (listener != null)
                        listener.onItemClickHeadImage(view,helper.getAdapterPosition(),item);
                });

                helper.setText(R.id.nameTv, item.getNickName());

                ExpandTextView expandTextView = helper.getView(R.id.contentTv);

                // Emojiconize is applied to the view before the text is set, so the post content
                // renders emoji.
                Emojiconize.view(expandTextView).go();

                if (!RxDataTool.isNullString(item.getContent())){
                    expandTextView.setVisibility(View.VISIBLE);
                    expandTextView.setText(item.getContent());
                }else {
                    helper.getView(R.id.contentTv).setVisibility(View.GONE);
                }
                //判断是什么类型的话题
                SuperTextView superTextView = helper.getView(R.id.tv_circle_type);
                // The tag is shown unless the string form of the topic is judged a null string;
                // ids "1", "2" and "3" set the three labels.
                if (!RxDataTool.isNullString(String.valueOf(item.getBlogType()))){

                    superTextView.setVisibility(View.VISIBLE);
                    //当前话题类型
                    if (item.getBlogType().getId().equals("1")){
                        superTextView.setCenterString("爆料");
                    }else if (item.getBlogType().getId().equals("2")){
                        superTextView.setCenterString("求助");
                    }else if (item.getBlogType().getId().equals("3")){
                        superTextView.setCenterString("二手");
                    }

                }else {
                    superTextView.setVisibility(View.INVISIBLE);
                }

                ShineButton iv_praise_btn = helper.getView(R.id.iv_praise_btn);
                // Cleared first because rows are recycled, and the previous post's liked state
                // would otherwise carry over.
                iv_praise_btn.setChecked(false);
                if (item.getFavorite()!= null && item.getFavorite().size() > 0){
                    for(int i = 0;i<item.getFavorite().size();i++){

                        //当前用户是否已点赞
                        if (item.getFavorite().get(i).getUserId().equals(""+ BaseSpUtils.getInstance().getUserId(mContext))){
                            iv_praise_btn.setChecked(true);
                            break;
                        }else {
                            iv_praise_btn.setChecked(false);
                        }
                    }
                }

                iv_praise_btn.setOnClickListener(v -> {


                    if (listener != null) listener.onItemAddPraiseClick(v,helper.getAdapterPosition(),item);

                });

                if (!RxDataTool.isNullString(item.getAddTime())){
                    helper.setText(R.id.timeTv, TimeUtile.putDate(item.getAddTime()));
                }else {
                    helper.setText(R.id.timeTv, "");
                }

                MultiImageView multiImagView = helper.getView(R.id.multiImagView);
                String blogImgStr = item.getBlogImg();
                List<String> blogImgs = item.getBlogImgs();

                // Visibility follows the single blogImg string, while the grid and the image
                // browser are fed from the blogImgs list.
                if (!RxDataTool.isNullString(blogImgStr)){
                    multiImagView.setVisibility(View.VISIBLE);

                    multiImagView.setList(blogImgs);

                    multiImagView.setOnItemClickListener((v,pos) -> {
                        Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                        // 图片数据
                        intent.putStringArrayListExtra("Key_ImageList", (ArrayList<String>) blogImgs);
                        // 当前图片序号
                        intent.putExtra("Key_CurrentPosition", pos);
                        // 启动
                        mContext.startActivity(intent);
                    });
                }else {
                    multiImagView.setVisibility(View.GONE);
                }


                //评论、点赞
                LinearLayout digCommentBody = helper.getView(R.id.digCommentBody);
                // The likes and replies section is hidden only when both lists exist and are
                // empty; when either list is null, this step does not change its visibility.
                if (item.getFavorite() != null && item.getReplyVos() != null){
                    int size = item.getFavorite().size();
                    int replyVos = item.getReplyVos().size();

                    if (size == 0 && replyVos == 0){
                        digCommentBody.setVisibility(View.GONE);
                    }else {
                        digCommentBody.setVisibility(View.VISIBLE);
                    }
                }

                final PraiseListView praiseListView = helper.getView(R.id.praiseListView);
                CommentListView commentListView = helper.getView(R.id.rl_commentList);

                if (item.getFavorite() != null && item.getFavorite().size() > 0){

                    praiseListView.setVisibility(View.VISIBLE);
                    praiseListView.setDatas(item.getFavorite());
                    // invalidate forces a redraw after the new likers are set.
                    praiseListView.invalidate();

                }else {
                    praiseListView.setVisibility(View.GONE);
                }

                if (item.getReplyVos() != null && item.getReplyVos().size() > 0){
                    commentListView.setVisibility(View.VISIBLE);
                    commentListView.setDatas(item.getReplyVos());
                    // The callback gets the tapped comment's index within the reply list and the
                    // post's adapter position.
                    commentListView.setOnItemClickListener((v, position) -> {
                        if (listener != null) listener.onItemPutCommentPosition(helper.itemView,position,helper.getAdapterPosition(),item);
                    });

                }else {
                    commentListView.setVisibility(View.GONE);
                }

                // The comment button passes the whole row view to the listener, not the tapped
                // button.
                helper.getView(R.id.snsBtn).setOnClickListener(v -> {
                    if (listener != null) listener.onItemAddCommentClick(helper.itemView,helper.getAdapterPosition(),item);
                });

                break;
            case 0:
                // Writes the height straight into the row's existing layout params.
                helper.itemView.getLayoutParams().height = bottomHeight;
                break;
            default:
                break;

        }
    }

    public void setListener(OnCircleItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCircleItemClickListener{

        //头像点击事件
        void onItemClickHeadImage(View view , int position, BlogsListBean.EmbeddedBean.ContentBean item);

        //点赞点击事件
        void onItemAddPraiseClick(View view,int position,BlogsListBean.EmbeddedBean.ContentBean item);

        //添加评论点击事件
        void onItemAddCommentClick(View view,int position,BlogsListBean.EmbeddedBean.ContentBean item);

        //评论列表回调
        void onItemPutCommentPosition(View itemView, int position,int itemPosition, BlogsListBean.EmbeddedBean.ContentBean item);

        //跳转到详情
        void onItemClickListener(View view, int position, BlogsListBean.EmbeddedBean.ContentBean item);
    }

}
