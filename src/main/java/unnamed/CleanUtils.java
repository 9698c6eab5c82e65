package unnamed;

import com.xmiles.toolmodularui.bean.ModularInner;

import java.io.File;

public class CleanUtils {
    public static boolean pathExists(String path) {
        return new File(path).exists();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static void handleModularClick(ModularInner item, int position, ModularItemListener listener) {
        listener.onItemClick(item, position);
    }
}
