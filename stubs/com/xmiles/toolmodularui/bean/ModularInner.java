package com.xmiles.toolmodularui.bean;

/** Stand-in for the maker's modular list item. */
public class ModularInner {
}
