/*
 * Shows the static help_view layout on create and has no other behavior.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.os.Bundle;

import cn.talrator.communityPeople.R;

public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_view);
	}
}
