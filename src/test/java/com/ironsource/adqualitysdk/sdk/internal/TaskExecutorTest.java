/*
 * Robolectric tests of TaskExecutor's threading: each test records the thread its Task ran on.
 * Work posted to the main looper waits until the test idles it, as the null check before idle
 * shows.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    /**
     * An AtomicReference, because the task may set it on a background thread while the test thread
     * reads it.
     */
    private final AtomicReference<Thread> ranOn = new AtomicReference<>();
    private final Task recordThread = new Task() {
        @Override
        public void execute() {
            ranOn.set(Thread.currentThread());
        }
    };

    @Test
    public void runOnMainThreadFromABackgroundThreadRunsOnTheMainThread() throws Exception {
        inBackground(() -> TaskExecutor.runOnMainThread(recordThread));
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
    }

    @Test
    public void postDelayedToMainThreadRunsAfterItsDelay() {
        TaskExecutor.postDelayedToMainThread(recordThread, 1000);
        // At 999 ms the 1000 ms delay hasn't passed; one more millisecond releases it.
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS);
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertSame(Thread.currentThread(), ranOn.get());
    }

    @Test
    public void runOrPostWorkerOffTheMainThreadRunsAtOnce() throws Exception {
        Thread background = inBackground(() -> TaskExecutor.runOrPostWorker(recordThread));
        // Off the main thread the task runs inline on the calling thread, so the joined background
        // thread is what gets recorded.
        assertEquals(background, ranOn.get());
    }

    static Thread inBackground(Runnable body) throws InterruptedException {
        Thread thread = new Thread(body);
        thread.start();
        // join before returning, so the body has finished and its writes are visible to the
        // caller.
        thread.join();
        return thread;
    }
}
