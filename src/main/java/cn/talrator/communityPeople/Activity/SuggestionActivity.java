/*
 * Collects a free-text suggestion and sends it through SuggestionApi along with the user's mobile
 * number. The submit button stays gray and unclickable until at least 10 characters are typed.
 * Users who are not logged in are sent to the login screen instead of submitting.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.SuggestionApi;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.Log2;

public class SuggestionActivity extends Activity implements TextWatcher,
		View.OnClickListener {

	private TextView submitButton;
	private EditText contentInput;

	public void submit() {
		String content = contentInput.getText().toString();
		// The mobile number is read before the login check but is only used on the logged-in path;
		// on the logged-out path the typed text stays in the input.
		String mobile = UserManager.getInstance(this).getMobile();
		if (!UserManager.getInstance(this).isLoggedIn()) {
			Intent intent = new Intent(this, UserLoginActivity.class);
			startActivity(intent);
		} else {
			LoadingDialog dialog = new LoadingDialog(this);
			dialog.showLoading();
			SuggestionApi api = new SuggestionApi();
			// The second argument is sent as an empty string.
			api.submit(mobile, "", content, new SuggestionCallback(this, this, dialog));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		Log2.log("s:" + s);
		// The threshold counts characters of the current text: 9 characters leave the button gray
		// and unclickable, and 10 or more enable it with the normal background.
		if (s.length() >= 10) {
			submitButton.setClickable(true);
			submitButton.setBackground(getResources().getDrawable(
					R.drawable.base_button_bg));
		} else {
			submitButton.setClickable(false);
			submitButton.setBackgroundColor(getResources().getColor(
					R.color.gray_slate));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back: {
			finish();
			break;
		}
		case R.id.tm_submit: {
			submit();
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_suggestion);
		this.findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) this.findViewById(R.id.title_name)).setText(R.string.suggestion_submit);
		submitButton = (TextView) findViewById(R.id.tm_submit);
		// setOnClickListener also makes the view clickable, so it must run before the initial
		// state call below, which can turn clickability back off.
		submitButton.setOnClickListener(this);
		contentInput = (EditText) this.findViewById(R.id.edt_content);
		// afterTextChanged runs only on text changes, so it is called once here to set the initial
		// button state.
		contentInput.addTextChangedListener(this);
		afterTextChanged(contentInput.getText());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
