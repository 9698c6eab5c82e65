/*
 * Subclass whose overrides each call the inherited method of the same name and cast the result to
 * LoggingRequestOptions, so a chain of option calls keeps this concrete type. A few readable
 * methods (cloneLocal, fitCenter, priority, apply) hold the real super call, and the matching
 * odd-named overrides forward to them. Each cast throws ClassCastException if the inherited call
 * returns an object of another class. The only override that sets state itself is oo0oo0o0, which
 * changes a field on this instance and returns it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Declares Cloneable itself, and both clone and oOoOOO0O_3 below end up in cloneLocal.
 */
public final class LoggingRequestOptions extends u5 implements Cloneable {
    @CheckResult
    public LoggingRequestOptions cloneLocal() {
        // Must call super rather than this.oOoOOO0O_3, because that override calls back into
        // cloneLocal and the two would recurse until the stack overflows.
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOoOOO0O_3();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 O0OO0OO() {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.O0OO0OO();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o00o0OOo() {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o00o0OOo();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // The throws clause satisfies Object.clone's signature, but this body only forwards to
        // cloneLocal and throws nothing checked itself.
        LoggingRequestOptions cloneLocal = cloneLocal();
        return cloneLocal;
    }

    @Override
    @CheckResult
    public p5 oOoOOO0O_3() {
        // Goes through cloneLocal, which calls the inherited version, so copies made by either
        // name follow the same path.
        LoggingRequestOptions cloneLocal = cloneLocal();
        return cloneLocal;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o0ooo00O(@NonNull Class cls) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o0ooo00O(cls);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 ooOOo0Oo(@NonNull DownsampleStrategy downsampleStrategy) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.ooOOo0Oo(downsampleStrategy);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOooooOo(@Nullable Drawable drawable) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOooooOo(drawable);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOooOO(@DrawableRes int i) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOooOO(i);
        return loggingRequestOptions;
    }

    @CheckResult
    @NonNull
    public LoggingRequestOptions fitCenter() {
        // The super call lives here and the o0oOOOoo override forwards to this method; reversing
        // that wiring without keeping the super call would loop forever.
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o0oOOOoo();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o0oOOOoo() {
        // Forwards to fitCenter so both names give the same result.
        LoggingRequestOptions loggingRequestOptions = fitCenter();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOO00O0o(@NonNull DecodeFormat decodeFormat) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOO00O0o(decodeFormat);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 Oooo00o(int i, int i2) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.Oooo00o(i, i2);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oO0ooO0(@DrawableRes int i) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oO0ooO0(i);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 ooOO00(@Nullable Drawable drawable) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.ooOO00(drawable);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 OoOOO00(@NonNull Priority priority) {
        // Forwards to priority, which holds the super call; the same split as fitCenter avoids
        // recursion.
        LoggingRequestOptions loggingRequestOptions = priority(priority);
        return loggingRequestOptions;
    }

    @CheckResult
    @NonNull
    public LoggingRequestOptions priority(@NonNull Priority priority) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.OoOOO00(priority);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOO0o0oo(@NonNull z value) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOO0o0oo(value);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oo0o0Oo(@NonNull O00O00 optionKey, @NonNull Object obj) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oo0o0Oo(optionKey, obj);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o0O000OO(boolean z) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o0O000OO(z);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o000o0O(boolean z) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o000o0O(z);
        return loggingRequestOptions;
    }

    /**
     * The SafeVarargs annotation is accepted only because the method is final, which the language
     * requires for instance methods carrying it.
     */
    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final p5 o0OOO0o0(@NonNull o0o0O0... transformations) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o0OOO0o0(transformations);
        return loggingRequestOptions;
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final p5 oOO0000O(@NonNull o0o0O0... transformations) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOO0000O(transformations);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOOoOO0O() {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oOOoOO0O();
        return loggingRequestOptions;
    }

    @Override
    @NonNull
    public p5 oo00Oo0o() {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oo00Oo0o();
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oOO0OOoo(@NonNull o0o0O0 transformation) {
        // Unlike its neighbours this does not call super.oOO0OOoo; it calls the inherited oOo0o0oO
        // directly, passing true as the second argument.
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) oOo0o0oO(transformation, true);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 o0o0O(@NonNull o0o0000 value) {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.o0o0O(value);
        return loggingRequestOptions;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 oooOOOo0() {
        LoggingRequestOptions loggingRequestOptions = (LoggingRequestOptions) super.oooOOOo0();
        return loggingRequestOptions;
    }

    @CheckResult
    @NonNull
    public LoggingRequestOptions apply(@NonNull p5<?> options) {
        // The super call lives here, and the ooo0o override forwards to this method so that both
        // names share one path.
        LoggingRequestOptions loggingRequestOptions2 = (LoggingRequestOptions) super.ooo0o(options);
        return loggingRequestOptions2;
    }

    @Override
    @CheckResult
    @NonNull
    public p5 ooo0o(@NonNull p5 options) {
        LoggingRequestOptions loggingRequestOptions = apply(options);
        return loggingRequestOptions;
    }

    @Override
    @NonNull
    public p5 oo0oo0o0() {
        // Sets the inherited o0o0O flag directly on this instance and returns the same object
        // rather than a copy; no super method runs.
        o0o0O = true;
        return this;
    }
}
