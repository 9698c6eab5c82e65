package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xmiles.toolmodularui.adapter.ModularUiAdapter;
import com.xmiles.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener implements BaseQuickAdapter.oOO0o0oo {
	public final ModularUiAdapter adapter;

	public ModularItemClickListener(ModularUiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void ooo0o(BaseQuickAdapter baseAdapter, View view, int i) {
		Object da = baseAdapter.getItem(i);
		if (da!=null && da instanceof ModularInner) {
			ModularInner modularInner = (ModularInner) da;
			ModularItemListener listener = adapter.itemListener;
			if (listener!=null) {
				CleanUtils.handleModularClick(modularInner, i, listener);
			}
		}
	}
}
