/*
 * Static wrappers that forward to single JDK or Android calls, plus an executor shutdown that
 * blocks until termination. Only shutdownExecutor holds logic of its own; every other method
 * passes its arguments straight through.
 */
package app.call;

import filters.ItemFilter;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Static helpers around platform and JDK calls.
 */
public abstract class CompatUtils {
    /**
     * The filter is used directly as the removeIf predicate, so every element it accepts is
     * removed.
     */
    public static void removeMatching(ArrayList list, ItemFilter predicate) {
        list.removeIf(predicate);
    }

    public static void acceptTrue(Consumer consumer) {
        consumer.accept(Boolean.TRUE);
    }

    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt,
                                                              int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static Locale getFormatLocale() {
        // Uses the locale of the formatting category, which can differ from the plain default
        // locale.
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static void noOp() {
    }

    public static void applyExtras(PhoneAccount.Builder accountBuilder,
                                   Bundle extras) {
        accountBuilder.setExtras(extras);
    }

    /**
     * Behaves the same as removeMatching.
     */
    public static void removeAllMatching(ArrayList list, ItemFilter predicate) {
        list.removeIf(predicate);
    }

    /**
     * Waits in one-day slices until the executor terminates; the first interrupt escalates to
     * shutdownNow and later interrupts are ignored while waiting continues.
     */
    public static void shutdownExecutor(ExecutorService executor) {
        /* ForkJoinPool.commonPool() is left running above API level 23 */
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && executor == ForkJoinPool.commonPool())
            return;
        boolean didInterrupt = false;
        // An executor that has already terminated is left alone, and no interrupt is restored.
        if (!executor.isTerminated()) {
            executor.shutdown();
            while (true) {
                try {
                    // A false result just means the day ran out, so the loop waits again with no
                    // overall limit.
                    if (executor.awaitTermination(1, TimeUnit.DAYS)) {
                        break;
                    }
                } catch (InterruptedException e) {
                    if (!didInterrupt) {
                        executor.shutdownNow();
                        didInterrupt = true;
                    }
                }
            }
            /* Restore the interrupt status swallowed while waiting */
            if (didInterrupt) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void acceptFalse(Consumer consumer) {
        consumer.accept(Boolean.FALSE);
    }

}
