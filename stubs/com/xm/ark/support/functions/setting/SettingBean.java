package com.xm.ark.support.functions.setting;

/** Stand-in for the maker's SDK: the settings page's options. */
public class SettingBean {
}
