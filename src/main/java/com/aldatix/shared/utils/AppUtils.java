/*
 * Static fields hold one User and one AppSetting for the whole process. appSetting starts as a
 * default AppSetting, so isBasketInCategories can be called before any setting arrives, while user
 * starts null.
 */
package com.aldatix.shared.utils;

import com.aldatix.models.AppSetting;
import com.aldatix.models.User;

/**
 * Holds the signed-in user and the app's setting in memory, for whoever signs in.
 */
public class AppUtils {
    private static User user;
    private static AppSetting appSetting = new AppSetting();

    /** Null while nobody is signed in. */
    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        AppUtils.user = user;
    }

    public static AppSetting getAppSetting() {
        return appSetting;
    }

    public static void setAppSetting(AppSetting appSetting) {
        AppUtils.appSetting = appSetting;
    }

    public static boolean isSalesPerson() {
        // Checks the user for null first, so nobody signed in gives false rather than an
        // exception.
        return user != null && user.isSalesPerson();
    }

    public static boolean isBasketInCategories() {
        return appSetting.isBasketInCategories();
    }
}
