/*
 * Shows a bottom sheet that lists the cards from a scan result and passes the tapped card's
 * details to a listener. The constructor inflates the layout and wires the header click.
 * addCardInfos rebuilds the list's adapter and overlap decoration from the given info, then shows
 * the dialog. The dialog is created on the first show and reused after that. setScanCardListener
 * should be called before the user can tap a card, because the item click handler calls the
 * listener directly.
 */
package com.jz.community.moduleothers.scan.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleothers.R;
import com.jz.community.moduleothers.scan.adapter.HomeQrCardAdapter;
import com.jz.community.moduleothers.scan.bean.ScanCardInfo;

/*
 * 支持多张卡片切换pop
 */
public class ScanCardPop
        implements View.OnClickListener {
    private Context mContext;

    private View view;
    private BottomSheetDialog bottomSheetDialog;
    public void setScanCardListener(ScanCardListener scanCardListener) {
        this.scanCardListener = scanCardListener;
    }

    private ScanCardListener scanCardListener;

    /**
     * Returns true only when the dialog has been created and is on screen, so it is false before
     * the first showPopUp.
     */
    public boolean isShow(){
        if(bottomSheetDialog != null && bottomSheetDialog.isShowing()){
            return true;
        }else{
            return false;
        }
    }
    public interface ScanCardListener{
        void cardCallBack(String card,int type,String id,String name,String img);
    }

    /**
     * initView must run before addListener, because addListener uses scan_top_layout, which only
     * initView assigns.
     */
    public ScanCardPop(Context context){
        this.mContext=context;
        initView();
        addListener();
    }
    public void addCardInfos(ScanCardInfo info){
        handleCardAdapter(info);
        showPopUp();
    }
    private void addListener() {
        scan_top_layout.setOnClickListener(this);
    }

    /**
     * The dialog and its content view are set up once, on the first call; later calls only show
     * the same dialog again.
     */
    public void showPopUp() {
        if (null == bottomSheetDialog) {
            bottomSheetDialog = new BottomSheetDialog(mContext);
            bottomSheetDialog.setContentView(view);
        }
        bottomSheetDialog.show();
    }

    private RelativeLayout scan_top_layout;
    private RecyclerView rvHomeQrCardlist;
    public void initView() {

        view = LayoutInflater.from(mContext).inflate(R.layout.module_other_card_pop_bs, null);
        scan_top_layout = (RelativeLayout) view.findViewById(R.id.scan_top_layout);
        rvHomeQrCardlist = (RecyclerView) view.findViewById(R.id.rv_home_qr_cardlist);
    }
    private HomeQrCardAdapter homeQrCardAdapter;
    private RecyclerView.ItemDecoration cardDecoration;
    /**
     * Each call builds a new layout manager and adapter from info.get_embedded().getContent(), so
     * info and its _embedded part must be non-null.
     */
    private void handleCardAdapter(ScanCardInfo info) {
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rvHomeQrCardlist.setLayoutManager(manager);
        homeQrCardAdapter = new HomeQrCardAdapter(info.get_embedded().getContent());
        rvHomeQrCardlist.setAdapter(homeQrCardAdapter);
        // The previous decoration is removed before a new one is added, so repeated calls do not
        // stack the offsets.
        if (cardDecoration != null) {
            rvHomeQrCardlist.removeItemDecoration(cardDecoration);
        }
        cardDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // overlap every card except the last one
                if(parent.getChildAdapterPosition(view)!=homeQrCardAdapter.getData().size()-1){
                    // A bottom offset of -40 pulls the next card up by 40 pixels. With 3 cards,
                    // positions 0 and 1 get -40 and position 2 (size - 1) keeps 0.
                    outRect.bottom=-40;
                }
            }
        };
        rvHomeQrCardlist.addItemDecoration(cardDecoration);
        homeQrCardAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on rows whose card number is null or empty are ignored.
            if(!Preconditions.isNullOrEmpty(homeQrCardAdapter.getData().get(position).getCardno())){
                String cardno=homeQrCardAdapter.getData().get(position).getCardno();
                int cardtype=homeQrCardAdapter.getData().get(position).getCardtype();
                String id=homeQrCardAdapter.getData().get(position).getId();
                String brand=homeQrCardAdapter.getData().get(position).getBrand();
                String brandIcon=homeQrCardAdapter.getData().get(position).getBrandIcon();
                scanCardListener.cardCallBack(cardno,cardtype,id,brand,brandIcon);

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.scan_top_layout) {
            // The header can only be tapped while the sheet is shown, so bottomSheetDialog has
            // already been created here.
            bottomSheetDialog.dismiss();
        }
    }
}
