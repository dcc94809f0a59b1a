package com.android.support;

public class sr {
    private String newString;

    public String getNewString() {
        return newString;
    }

    public void setNewString(String newString) {
        this.newString = newString;
    }
}
