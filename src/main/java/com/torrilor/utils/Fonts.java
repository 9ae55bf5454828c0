/*
 * Static factories for the app's bundled typefaces, each loading a TTF file from the assets font
 * folder through the Application singleton. Because the enum has no constants, it cannot be
 * instantiated. Nothing is cached: every call reads the asset again and returns a new Typeface.
 * createFromAsset throws if the path matches no asset.
 */
package com.torrilor.utils;

import android.graphics.Typeface;

import com.torrilor.app.Application;

public enum Fonts { ;
    public static Typeface asapBold() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Asap-Bold.ttf");
    }

    public static Typeface nunitoBold() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Nunito-Bold.ttf");
    }

    public static Typeface nunitoSemiBold() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Nunito-SemiBold.ttf");
    }

    public static Typeface proximaNovaRegular() {
        // This file name and the next one contain spaces, which must match the asset names
        // exactly.
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Proxima Nova Rg Regular.ttf");
    }

    public static Typeface proximaNovaSemibold() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Proxima Nova Semibold.ttf");
    }

    public static Typeface asapRegular() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/Asap-Regular.ttf");
    }

    public static Typeface sfProTextMedium() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/SF-Pro-Text-Medium.ttf");
    }

    public static Typeface sfProTextRegular() {
        return Typeface.createFromAsset(Application.getInstance().getAssets(), "font/SF-Pro-Text-Regular.ttf");
    }
}
