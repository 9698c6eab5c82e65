package com.xmiles.toolmodularui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import unnamed.ModularItemListener;

/** Stand-in for the maker's modular list adapter: the listener its user hands in. */
public class ModularUiAdapter extends BaseQuickAdapter {
    public ModularItemListener itemListener;

    public ModularUiAdapter(List<?> data) {
        super(data);
    }
}
