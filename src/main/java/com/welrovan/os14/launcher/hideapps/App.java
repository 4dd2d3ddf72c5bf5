package com.welrovan.os14.launcher.hideapps;

/**
 * A hidden app, as kept in the settings' JSON list.
 */
public class App {
    private String componentName;
    private int userHandle;

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setUserHandle(int userHandle) {
        this.userHandle = userHandle;
    }
}
