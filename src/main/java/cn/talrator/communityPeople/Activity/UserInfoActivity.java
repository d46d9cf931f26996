/*
 * Edits the signed-in user's profile in five rows (avatar, name, nickname, sex and location),
 * built from the user info held by UserManager. Edits live only in the row text views and in the
 * location and avatarBitmap fields until saved; a chosen location or a cropped avatar sets
 * modified and reveals the save button. Saving uploads the avatar first when one was cropped, and
 * otherwise saves the collected info directly through UserManager. Choosing an avatar chains
 * through activity results: the gallery or camera result leads to the crop screen, whose returned
 * bitmap replaces the avatar row's icon.
 */
package cn.talrator.communityPeople.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.R;
import cn.talrator.communityPeople.Bean.CityLocation;
import cn.talrator.communityPeople.Bean.UserInfo;
import cn.talrator.communityPeople.View.LoadingDialog;
import cn.talrator.communityPeople.net.AddressLoader;
import cn.talrator.communityPeople.net.FileUploader;
import cn.talrator.communityPeople.net.UploadCallback;
import cn.talrator.communityPeople.net.UserManager;
import cn.talrator.communityPeople.util.ImageLoader;
import cn.talrator.communityPeople.util.Log2;
import cn.talrator.communityPeople.util.MessageHelper;

import java.io.File;
import java.io.FileOutputStream;

public class UserInfoActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	TextView saveButton;
	private LinearLayout contentLayout;
	/**
	 * Row order is fixed: 0 avatar, 1 name, 2 nickname, 3 sex, 4 location. onClick,
	 * collectUserInfo and the dialogs all rely on these positions.
	 */
	View[] itemViews;
	private Bitmap avatarBitmap;
	File tempImageFile;
	String[] sexOptions;
	/**
	 * Set only in onActivityResult here; while it is true, back is blocked and save does the
	 * upload and save.
	 */
	boolean modified;
	CityLocation location;
	Handler handler = new UserInfoHandler(this);

	/**
	 * A null or empty content shows an empty second text, and a leftImg of -1 hides the icon.
	 */
	private View createInfoItem(String title, String content, int leftImg) {
		View view = LayoutInflater.from(this)
				.inflate(R.layout.user_info_item, null);
		TextView titleView = (TextView) view
				.findViewById(R.id.user_info_item_content);
		titleView.setText(title);
		if (content != null && !content.isEmpty()) {
			((TextView) view.findViewById(R.id.user_info_item_content2))
					.setText(content);
		} else {
			((TextView) view.findViewById(R.id.user_info_item_content2))
					.setText("");
		}
		// values above 0x7f000000 are local drawable resources, others are loaded as remote images
		if (leftImg > 0x7f000000)
			((ImageView) view.findViewById(R.id.user_info_item_icon))
					.setImageResource(leftImg);
		else if (leftImg != -1) {
			ImageView iconView = (ImageView) view
					.findViewById(R.id.user_info_item_icon);
			ImageLoader.loadImage(leftImg, iconView);
		} else {
			view.findViewById(R.id.user_info_item_icon).setVisibility(
					View.GONE);
		}
		view.setOnClickListener(this);
		return view;
	}

	/**
	 * Builds the profile to save from the stored UserInfo, overwriting its fields with what the
	 * rows show. An imgId of -1 keeps the stored image id, and a null location keeps the stored
	 * location id.
	 */
	private UserInfo collectUserInfo(int imgId) {
		UserInfo userInfo = UserManager.getInstance(this).getUserInfo();
		userInfo.imageId = (imgId == -1) ? userInfo.imageId : imgId;
		userInfo.name = ((TextView) itemViews[1]
				.findViewById(R.id.user_info_item_content2)).getText()
				.toString();
		userInfo.nickname = ((TextView) itemViews[2]
				.findViewById(R.id.user_info_item_content2)).getText()
				.toString();
		userInfo.locationId = (location != null) ? location.getId() : userInfo.locationId;
		userInfo.sex = -1;
		String sexStr = ((TextView) itemViews[3]
				.findViewById(R.id.user_info_item_content2)).getText()
				.toString();
		// Sex becomes the index of the option whose text matches; with no match it stays -1 and is
		// then stored as 0. For example, text equal to sexOptions[1] gives 1. If two options share
		// the same text, the later index wins.
		for (int i = 0; i < sexOptions.length; i++) {
			if (sexOptions[i].equals(sexStr)) {
				userInfo.sex = i;
			}
		}
		userInfo.sex = (userInfo.sex != -1) ? userInfo.sex : 0;
		return userInfo;
	}

	private void initItems() {
		String[] items = getResources().getStringArray(
				R.array.user_info_content_title);

		UserInfo userInfo = UserManager.getInstance(this).getUserInfo();

		// Five titles are read from the resource array, one per row in the fixed order.
		itemViews = new View[5];
		// An image id of -1 shows the default portrait resource instead.
		itemViews[0] = createInfoItem(
				items[0],
				null,
				(userInfo.imageId == -1) ? R.drawable.portraits_default
						: userInfo.imageId);
		itemViews[1] = createInfoItem(items[1],
				(userInfo.name == null) ? "" : userInfo.name, -1);
		itemViews[2] = createInfoItem(items[2],
				(userInfo.nickname == null) ? "" : userInfo.nickname, -1);
		// A stored sex of -1 is shown as option 0.
		itemViews[3] = createInfoItem(
				items[3],
				sexOptions[(userInfo.sex == -1) ? 0 : userInfo.sex],
				-1);

		CityLocation cachedCity = UserManager.getInstance(this).getLocation();
		// The cached city is used only when its id matches the user's location id. Otherwise the
		// row starts blank and, unless the id is -1, the address list is loaded asynchronously
		// with a callback that receives the user info.
		if (cachedCity != null && cachedCity.getId() == userInfo.locationId) {
			itemViews[4] = createInfoItem(items[4], cachedCity.getName(), -1);
			location = cachedCity;
		} else {
			itemViews[4] = createInfoItem(items[4], "", -1);
			if (userInfo.locationId != -1) {
				AddressLoader adsLoader = new AddressLoader();
				adsLoader.load(new AddressLoadCallback(this, userInfo));
			}
		}

		int divViewHeight = 1;
		int divViewColor = 0xFFDDDDDD;
		// Each row, including the last, is followed by a 1 px divider in 0xFFDDDDDD.
		for (View item : itemViews) {
			contentLayout.addView(item);
			item.setOnClickListener(this);
			View divView = new View(this);
			divView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					divViewHeight));
			divView.setBackgroundColor(divViewColor);
			contentLayout.addView(divView);
		}
	}

	/**
	 * The third argument to saveUserInfo is passed as true; an imgId of -1 keeps the stored image
	 * id.
	 */
	private void saveUserInfo(int imgId, LoadingDialog dialog) {
		UserManager.getInstance(this).saveUserInfo(collectUserInfo(imgId),
				new SaveUserCallback(this, this, dialog), true);
	}

	private void handleCropResult(Intent data) {
		// The crop screen returns the bitmap in the extras under "data", because cropImage asked
		// for return-data. The old bitmap is recycled first, so only one is held.
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			if (avatarBitmap != null && !avatarBitmap.isRecycled())
				avatarBitmap.recycle();
			avatarBitmap = (Bitmap) bundle.getParcelable("data");
			((ImageView) itemViews[0].findViewById(R.id.user_info_item_icon))
					.setImageBitmap(avatarBitmap);
			tempImageFile.deleteOnExit();
		}
	}

	/**
	 * Writes the bitmap as a PNG named icon.png in the cache directory, replacing any earlier
	 * file, then uploads that path with the user's mobile number. PNG is lossless, so the quality
	 * value of 90 has no effect.
	 */
	private void uploadAvatar(Bitmap bitMap, UploadCallback callback) {
		Log2.log("uploadFile bitmap:" + bitMap);
		String root = getCacheDir().getPath();
		String filePath = root + "/icon.png";
		File file = new File(filePath);
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(file);
			if (bitMap.compress(Bitmap.CompressFormat.PNG, 90, fout)) {
				fout.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		FileUploader upload = new FileUploader();
		upload.upload(filePath, UserManager.getInstance(this).getMobile(), callback);
	}

	private void cropImage(Uri uri) {
		// Asks for a square 1:1 crop scaled to 150 x 150 px and returned as data; request code 3
		// routes the result to handleCropResult.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	private void showAvatarDialog() {
		// The camera case in onActivityResult crops this file if it exists, so it must be assigned
		// before that result arrives.
		tempImageFile = new File(Environment.getExternalStorageDirectory(),
				"userimg.jpg");
		tempImageFile.deleteOnExit();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.user_info_img_title)
				.setMessage(R.string.user_info_img_from)
				.setNegativeButton(R.string.user_info_img_from_gallery,
						new GalleryClickListener(this))
				.setPositiveButton(R.string.user_info_img_from_camera,
						new CameraClickListener(this)).show();
	}

	private void showEditNameDialog() {
		final TextView nameView = (TextView) itemViews[1]
				.findViewById(R.id.user_info_item_content2);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.user_info_modify_name);
		View editLayout = getLayoutInflater().inflate(
				R.layout.user_info_edit_text, null);
		final EditText editInput = (EditText) editLayout
				.findViewById(R.id.user_info_edit_input);
		editInput.setText(nameView.getText());
		editInput.selectAll();
		builder.setView(editLayout);

		builder.setPositiveButton(android.R.string.ok,
				new EditNameClickListener(this, editInput, nameView));
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	private void showEditNicknameDialog() {
		final TextView nicknameView = (TextView) itemViews[2]
				.findViewById(R.id.user_info_item_content2);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.user_info_modify_nicename);
		View editLayout = getLayoutInflater().inflate(
				R.layout.user_info_edit_text, null);
		final EditText editInput = (EditText) editLayout
				.findViewById(R.id.user_info_edit_input);
		editInput.setText(nicknameView.getText());
		editInput.selectAll();
		builder.setView(editLayout);

		builder.setPositiveButton(android.R.string.ok,
				new EditNicknameClickListener(this, editInput, nicknameView));
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	private void showSexDialog() {
		final TextView sexView = (TextView) itemViews[3]
				.findViewById(R.id.user_info_item_content2);
		String lastSex = sexView.getText().toString();
		// Text that matches neither of the first two options preselects index 2.
		int initSex = 0;
		if (sexOptions[0].equals(lastSex))
			initSex = 0;
		else if (sexOptions[1].equals(lastSex))
			initSex = 1;
		else
			initSex = 2;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.user_info_sex_title);
		builder.setSingleChoiceItems(sexOptions, initSex,
				new SexSelectListener(this));
		builder.show();
	}

	private void selectLocation() {
		Intent data = new Intent(UserInfoActivity.this, SelectLocActivity.class);
		// Request code 0 brings the chosen location back through onActivityResult.
		startActivityForResult(data, 0);
	}

	/**
	 * An unmodified profile just closes. Otherwise a loading dialog is shown; a cropped avatar is
	 * uploaded first, with the failure text passed to SaveAvatarCallback, and with no avatar the
	 * info is saved directly, keeping the stored image id. Returns true on every path.
	 */
	private boolean saveOrExit() {
		if (modified == false) {
			this.finish();
		} else {
			LoadingDialog dialog = new LoadingDialog(UserInfoActivity.this,
					UserInfoActivity.this.getString(R.string.save_wait));
			dialog.showLoading();
			String saveFailMsg = UserInfoActivity.this
					.getString(R.string.user_info_save_fail);
			if (avatarBitmap != null) {
				uploadAvatar(avatarBitmap,
						new SaveAvatarCallback(this, this, dialog, saveFailMsg));
			} else {
				this.saveUserInfo(-1, dialog);
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are 0 location, 1 gallery, 2 camera and 3 crop. Only a chosen location or
		// a returned crop reaches the end and marks the profile modified.
		switch (requestCode) {
		case 0: {
			if (resultCode == Activity.RESULT_OK) {
				// The location row text is updated at once, and this field is what collectUserInfo
				// later saves.
				location = (CityLocation) data.getSerializableExtra("location");
				((TextView) itemViews[4]
						.findViewById(R.id.user_info_item_content2))
						.setText(location.getName());
			} else {
				return;
			}
			break;
		}
		case 1: {
			if (data != null) {
				cropImage(data.getData());
			}
			return;
		}
		case 2: {
			if (tempImageFile.exists()) {
				cropImage(Uri.fromFile(tempImageFile));
			}
			return;
		}
		case 3: {
			if (resultCode == Activity.RESULT_OK && data != null) {
				handleCropResult(data);
			} else {
				return;
			}
			break;
		}
		default:
			return;
		}
		modified = true;
		// The save button becomes visible only here, since onCreate leaves it invisible.
		saveButton.setVisibility(View.VISIBLE);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		onClick(backButton);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// Unsaved changes block leaving: a message is shown and the screen stays open. The
			// back key reaches here through onBackPressed.
			if (modified) {
				MessageHelper.showMessage(this,R.string.dialog_no_saved_persion_note);
				return;
			}
			this.finish();
		} else if (v == saveButton) {
			saveOrExit();
		} else if (v == itemViews[0]) {
			showAvatarDialog();
		} else if (v == itemViews[1]) {
			showEditNameDialog();
		} else if (v == itemViews[2]) {
			showEditNicknameDialog();
		} else if (v == itemViews[3]) {
			showSexDialog();
		} else if (v == itemViews[4]) {
			selectLocation();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_user_info);
		((TextView) findViewById(R.id.title_name))
				.setText(R.string.user_info_title);
		backButton = (ImageView) this.findViewById(R.id.title_back);
		backButton.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.title_operator);
		saveButton.setOnClickListener(this);
		saveButton.setText(R.string.save);
		saveButton.setVisibility(View.INVISIBLE);

		contentLayout = (LinearLayout) findViewById(R.id.user_info_content_view);
		// sexOptions must be loaded before initItems, which indexes it to fill the sex row.
		sexOptions = getResources().getStringArray(R.array.sex_select);

		modified = false;
		initItems();
	}

	@Override
	protected void onDestroy() {
		// Frees the cropped avatar bitmap's pixel memory when the screen is destroyed.
		if (avatarBitmap != null && !avatarBitmap.isRecycled())
			avatarBitmap.recycle();
		super.onDestroy();
	}
}
