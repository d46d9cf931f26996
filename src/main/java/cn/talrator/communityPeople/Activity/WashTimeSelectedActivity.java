/*
 * Picker for a service day and time slot that returns "date\ttime" under service-time with result
 * code 1. Whether today can still be booked is decided once at creation (until 18:30); when it
 * cannot, formatDate and dayLabel shift every day offset by one, so offset 0 means tomorrow. The
 * date grid uses a DateAdapter; the time grid uses a TimeAdapter over buildAvailableTimes, which
 * drops slots for today whose start has already passed. The package-visible selectedDayOffset and
 * selectedTimeIndex are read when OK is pressed.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.util.Log2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WashTimeSelectedActivity extends Activity implements View.OnClickListener {

	private GridView dateGrid,timeGrid;
	private String[] weekNames;
	private String[] timeSlots = {"9:30-10:30","10:30-11:30","11:30-12:30","13:30-14:30","14:30-15:30","15:30-16:30",
			"16:30-17:30","17:30-18:30","18:30-19:30" };
	
	/**
	 * Computed once in onCreate and not refreshed while the screen stays open.
	 */
	private boolean hasTodayService;
	int selectedDayOffset = 0;
	int selectedTimeIndex = 0;
	List timeList;
	TimeAdapter timeAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wash_time_selectd);
		
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.wash_time_ok).setOnClickListener(this);
		
		((TextView)findViewById(R.id.title_name)).setText(R.string.wash_time_title);
		
		// Must run first: formatDate, dayLabel and isTimeExpired read hasTodayService and
		// weekNames.
		initTodayFlag();
		initDateGrid();
		initTimeGrid();
		
	}
	
	
	private void initTodayFlag() {
		hasTodayService = isTodayAvailable();
		weekNames = getResources().getStringArray(R.array.week);
	}
	
	
	/**
	 * 
	 * @param time
	 * @return true if time is invalid
	 */
	private boolean isTimeExpired(String time){
		Log2.log("isInvalidTime content:"+time);
		if ( (selectedDayOffset == 0) && hasTodayService ){
			// Parses the start hour before ':' and adds 1, so "14:30-15:30" gives 15. The slot
			// counts as expired when its start hour is below the current hour, or equals it with
			// the minute past 30. At 14:45, 14:30 is expired and 15:30 is kept; at 14:20, 14:30 is
			// kept.
			int hour = Integer.parseInt( time.subSequence(0, time.indexOf(":")).toString() ) + 1;
			int curHour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
			int curMin = Calendar.getInstance(Locale.getDefault()).get(Calendar.MINUTE);
			if (hour >= (curHour + 1) ) {
				if ( hour == ++curHour && curMin > 30 ) {
					
					return true;
				}
				return false;
			}
			return true;
		}
		
		return false;
	}
	
	
	private boolean isTodayAvailable(){
		int hour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
		int min = Calendar.getInstance(Locale.getDefault()).get(Calendar.MINUTE);
		// True when the hour is below 18, or 18 with minutes up to 30: 18:30 is true, 18:31 and
		// 19:00 are false.
		if ( hour <= 18 && !(hour == 18 && min > 30) )
		{
			Log2.log("enableTodayService:" + true);
			return true;
		}
		
		return false;
	}
	
	
	final String formatDate(int daysOffset){
		if ( hasTodayService == false ){
			++daysOffset;
		}
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("M-d");
		// Adds whole days in milliseconds to now and prints month-day without padding, such as
		// 3-7.
		String sdate = format.format(now.getTime() + 24 * 60 * 60 * 1000 * daysOffset);
		Log2.log("enbleServiceDays:" + daysOffset + ",date:"+sdate);
		return sdate;
	}
	
	private void initDateGrid() {
		dateGrid = (GridView)findViewById(R.id.wash_time_date);
		DateAdapter dAdap = new DateAdapter(this, this);
		dateGrid.setAdapter(dAdap);
	}
	
	
	private void initTimeGrid() {
		timeGrid = (GridView)findViewById(R.id.wash_time_time);
		timeList = buildAvailableTimes();
		timeAdapter = new TimeAdapter(this, this, timeList);
		timeGrid.setAdapter(timeAdapter);
	}
	
	
	final List buildAvailableTimes(){
		List res= new ArrayList();
		 for ( int i = 0;  i < timeSlots.length; ++i ){
			 if ( isTimeExpired(timeSlots[i]) )
				 continue;
			 // The first slot that is not expired and every later slot are copied; at 14:45 today
			 // that is the 4 slots from 15:30-16:30 on. If all are expired, the list stays empty.
			 for ( int j =0;  j < timeSlots.length - i ; ++j ){
				 res.add(timeSlots[i+j]);
			 }
			 break;
		 }
		
		return res;
	}
	
	String dayLabel(int daysOffset){
		 // hasTodayService 的变量带入此处
		if ( hasTodayService == false ){
			++daysOffset;
		}
		// DAY_OF_WEEK minus 1 makes Sunday 0, so weekNames must start with Sunday and hold at
		// least 7 entries.
		int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		String today = getResources().getString(R.string.today);
		switch (daysOffset) {
			case 0:
				today = getResources().getString(R.string.today);
				break;
			case 1:
				today = getResources().getString(R.string.tomorrow);
				break;
			case 2:
				today = getResources().getString(R.string.the_day_after_tomorrow);
				break;
			default: {
				// Offsets of 3 or more name the weekday: on Friday (index 5) offset 3 gives (5 +
				// 3) % 7 = 1.
				int weekIndex = (index + daysOffset) % 7;
				Log2.log("week:"+weekIndex);
				today = weekNames[weekIndex]  ;
				
			}
				break;
		}
		
		Log2.log("week:"+today+"todayOFWeek:"+index + ",enbleServiceDays:" + daysOffset);
		
		return today;
	}
	
	
	private String getSelectedDate(){
		return formatDate(selectedDayOffset);
	}
	
	private String getSelectedTime(){
		// Indexes the list built by buildAvailableTimes, which was computed with the day offset as
		// it was during onCreate.
		return (String)timeList.get(selectedTimeIndex);
	}
	
	public void onClick(View v) {
		if ( v.getId() == R.id.title_back ){
			finish();
		} else if ( v.getId() == R.id.wash_time_ok ){
			// Tab-separated, such as "3-7\t15:30-16:30"; WashSaleActivity stores and displays this
			// string as the service time.
			String res = getSelectedDate() + "\t" + getSelectedTime();
			Intent it = new Intent();
			it.putExtra("service-time", res);
			setResult(1, it);
			finish();
		}
	}
	
}
