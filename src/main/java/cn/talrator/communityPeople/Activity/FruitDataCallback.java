/*
 * Handles shop data exactly as ShopDataCallback does, with no behaviour of its own.
 */
package cn.talrator.communityPeople.Activity;

import android.content.Context;

import cn.talrator.communityPeople.View.LoadingDialog;

class FruitDataCallback extends ShopDataCallback {
	FruitDataCallback(Context context, DownstairsShopActivity activity, LoadingDialog dialog) {
		super(context, activity, dialog);
	}
}
