/*
 * Records the goods weight picked in a list dialog on the send-express page and shows its label.
 */
package cn.talrator.communityPeople.Activity;

import android.content.DialogInterface;

class GoodsWeightSelectListener implements DialogInterface.OnClickListener {
	private final ExpressSubmitSendActivity activity;

	GoodsWeightSelectListener(ExpressSubmitSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped index and must lie within goodsWeights.
		activity.weightIndex = which;
		activity.goodsWeightText.setText(activity.goodsWeights[which]);
	}
}
