/*
 * Has a single method, so Java lambdas can implement it.
 */
package unnamed;

import com.xmiles.toolmodularui.bean.ModularInner;

/** Handed in by the modular list's user: told of each item clicked. */
public interface ModularItemListener {
    void onItemClick(ModularInner item, int position);
}
