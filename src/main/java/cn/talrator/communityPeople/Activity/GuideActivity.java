/*
 * Runs the first-launch guide: four full-screen images in a ViewPager, with a matching row of dot
 * indicators tagged with their page index as text. selectPoint marks the dot for a given page. The
 * page-change listener built in the constructor is attached to the pager in onCreate. A click on
 * the last page, reported to onBannerClick, clears the first-launch flag with CoverageApi, opens
 * MainActivity and finishes the guide.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.adapter.BannerClickListener;
import cn.talrator.communityPeople.adapter.BannerPagerAdapter;
import cn.talrator.communityPeople.service.CoverageApi;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements BannerClickListener{

	ViewPager viewPager;
	LinearLayout pointsLayout;
	List guidePages;
	ViewPager.OnPageChangeListener pageChangeListener;
	
	public GuideActivity(){
        // Built once with this activity before onCreate runs, and attached to the pager there.
        this.pageChangeListener = new GuidePageChangeListener(this);
	}
	
	private List createPages(){
		List pages = new ArrayList();
		for(int index = 0; index < 4; index ++){
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each index gets its own start image, 0 to 3 in order.
			switch(index){
			case 0:
				imageView.setBackgroundResource(R.drawable.app_start_1);
				break;
			case 1:
				imageView.setBackgroundResource(R.drawable.app_start_2);
				break;
			case 2:
				imageView.setBackgroundResource(R.drawable.app_start_3);
				break;
			case 3:
				imageView.setBackgroundResource(R.drawable.app_start_4);
				break;
			}
			pages.add(imageView);
		}
		return pages;
	}
	
	private void addPoints(int count){
		LinearLayout.LayoutParams layoutParams = null;
		for(int index = 0; index < count; index ++){
			ImageView point = new ImageView(this);
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins are raw pixels, 15 on every side.
			layoutParams.setMargins(15, 15, 15, 15);
		    point.setLayoutParams(layoutParams);
			// The tag is the index as a string, the key that selectPoint searches by.
			point.setTag("" + index);
			// Dot 0 starts selected to match setCurrentItem(0) in onCreate.
			if(index == 0){
				point.setBackgroundResource(R.drawable.point_ok);
			}else{
				point.setBackgroundResource(R.drawable.point_no);
			}
			pointsLayout.addView(point);
		}
	}
	
    public void selectPoint(int index){
    	View view = null;
    	// Walks one dot per page, which holds because onCreate adds one dot per page. For example,
    	// index 2 with four pages marks dot "2" and clears dots 0, 1 and 3; an out-of-range index
    	// clears every dot.
    	for(int i = 0; i < guidePages.size(); i ++){
    		if(index == i){
    			view = pointsLayout.findViewWithTag(""+i);
    			view.setBackgroundResource(R.drawable.point_ok);
    		}else{
    			view = pointsLayout.findViewWithTag(""+i);
    			view.setBackgroundResource(R.drawable.point_no);
    		}
    	}
    }

	@Override
	public void onBannerClick(int index) {
		// Only the last page, index 3 of four, ends the guide; clicks on other pages do nothing.
		if(index == guidePages.size()-1){
			CoverageApi.setFirstLaunch(this, false);
			Intent i = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(i);
            // Finishing removes the guide, so Back from MainActivity does not return to it.
            finish();
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		viewPager = (ViewPager)findViewById(R.id.guideViewPager);
		pointsLayout = (LinearLayout)findViewById(R.id.guide_dian);
		guidePages = createPages();
		addPoints(guidePages.size());
		viewPager.setAdapter(new BannerPagerAdapter(guidePages, this));
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);
	}
	

}
