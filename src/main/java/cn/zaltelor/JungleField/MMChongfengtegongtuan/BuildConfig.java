package cn.zaltelor.JungleField.MMChongfengtegongtuan;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
