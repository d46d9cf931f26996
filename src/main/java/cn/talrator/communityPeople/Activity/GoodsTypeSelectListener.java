/*
 * Records the goods type picked in a list dialog on the send-express page and shows its label.
 */
package cn.talrator.communityPeople.Activity;

import android.content.DialogInterface;

class GoodsTypeSelectListener implements DialogInterface.OnClickListener {
	private final ExpressSubmitSendActivity activity;

	GoodsTypeSelectListener(ExpressSubmitSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped index and must lie within goodsTypes.
		activity.typeIndex = which;
		activity.goodsTypeText.setText(activity.goodsTypes[which]);
	}
}
