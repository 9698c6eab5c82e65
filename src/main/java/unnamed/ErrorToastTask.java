/*
 * Runnable that shows one toast of the prefix, a colon and the exception's message: prefix "Load"
 * with message "timeout" gives "Load:timeout", and a null message gives "Load:null".
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.toast.ToastUtils;

public final class ErrorToastTask implements Runnable {
    public final Context context;
    public final String prefix;
    public final Exception exception;

    @Override
    public final void run() {
        ToastUtils.showSingleToast(context, prefix + ":" + exception.getMessage());
    }

    public ErrorToastTask(Context context, String prefix, Exception exception) {
        this.context = context;
        this.prefix = prefix;
        this.exception = exception;
    }
}
