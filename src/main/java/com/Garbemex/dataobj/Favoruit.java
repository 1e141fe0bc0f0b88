/*
 * Plain holder for one favourite's topiidfav, title, prophetnamefav and detail text, all strings.
 * It has no constructor arguments, so each field stays null until its setter is called.
 */
package com.Garbemex.dataobj;

/** One favourite: a row of table favlist in StorageDB. */
public class Favoruit {
	private String topiidfav,topictitlefav,prophetnamefav,topicDetail;

	public String getTopiidfav() {
		return topiidfav;
	}
	public void setTopiidfav(String topiidfav) {
		this.topiidfav = topiidfav;
	}
	public String getTopictitlefav() {
		return topictitlefav;
	}
	public void setTopictitlefav(String topictitlefav) {
		this.topictitlefav = topictitlefav;
	}
	public String getProphetnamefav() {
		return prophetnamefav;
	}
	public void setProphetnamefav(String prophetnamefav) {
		this.prophetnamefav = prophetnamefav;
	}
	public String getTopicDetail() {
		return topicDetail;
	}
	public void setTopicDetail(String topicDetail) {
		this.topicDetail = topicDetail;
	}
}
