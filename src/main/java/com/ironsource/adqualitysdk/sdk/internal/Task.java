/*
 * Runnable base whose final run wraps execute, so any Throwable, errors included, goes to
 * ErrorReporter under the subclass's class name and never reaches the thread or Handler.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// A unit of work for TaskExecutor and the Handlers; whatever its body throws is reported, not thrown on
public abstract class Task implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            ErrorReporter.report(getClass().getName(), "task failed", t, false);
        }
    }

    public abstract void execute() throws Exception;
}
