/*
 * Carries one string flag that is set at construction and can be replaced later. A null argument
 * is stored as is.
 */
package com.torrilor.model.eventmodels;

public class StreamListEventModel {

	private String eventFlag;


	public StreamListEventModel(String eventFlag) {
		this.eventFlag = eventFlag;
	}

	public String getEventFlag() {
		return eventFlag;
	}

	public void setEventFlag(String eventFlag) {
		this.eventFlag = eventFlag;
	}
}
