package cn.talrator.communityPeople.adapter;

/**
 * 列表行上的操作，opCode：0 编辑，1 删除，2 设为默认，3 选中该行
 */
public interface OnItemActionListener {
	void onItemAction(int opCode, int position);
}
