/*
 * ChoiceDialog reads download and url; a null url makes confirm do nothing.
 */
package cn.talrator.communityPeople.Bean;

/**
 * 确认对话框的内容：download 为 true 时，确认即打开 url 下载
 */
public class ConfirmDialogInfo {
	public boolean download;
	public String name;
	public String url;

	public ConfirmDialogInfo(boolean download, String name, String url) {
		this.download = download;
		this.name = name;
		this.url = url;
	}
}
