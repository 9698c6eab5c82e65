/*
 * A Guava Ordering that ranks keys by the values they map to, compared with the given comparator.
 * A key missing from the map is compared as a null value, so the comparator must accept null.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Map;

public final class MapValueOrdering extends Ordering {
    public final Comparator valueComparator;
    public final Map valueMap;

    public MapValueOrdering(Comparator comparator, Map map) {
        this.valueComparator = comparator;
        this.valueMap = map;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return this.valueComparator.compare(this.valueMap.get(obj), this.valueMap.get(obj2));
    }
}
