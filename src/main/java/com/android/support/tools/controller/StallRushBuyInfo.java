package com.android.support.tools.controller;

public class StallRushBuyInfo {

	private String newString;

	public String getNewString() {
		return newString;
	}

	public void setNewString(String newString) {
		this.newString = newString;
	}
}
