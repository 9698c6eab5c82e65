/*
 * Adapts a list adapter's item click into a call on the ModularUiAdapter's itemListener, passing
 * the clicked ModularInner and its position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xmiles.toolmodularui.adapter.ModularUiAdapter;
import com.xmiles.toolmodularui.bean.ModularInner;

public final class ModularItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	public final ModularUiAdapter adapter;

	public ModularItemClickListener(ModularUiAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
		Object item = baseAdapter.getItem(position);
		// Items that are not ModularInner, including null, are ignored.
		if (item instanceof ModularInner) {
			ModularInner modularInner = (ModularInner) item;
			// Read at click time, so a listener set on the adapter later still receives clicks.
			ModularItemListener listener = adapter.itemListener;
			if (listener!=null) {
				listener.onItemClick(modularInner, position);
			}
		}
	}
}
