/*
 * Runs tasks on the Android main thread or on one lazily created background HandlerThread,
 * reaching each through a Handler. Callers choose between running at once when already on the
 * right thread (runOrPostWorker, runOnMainThread) and always posting, optionally with a delay. An
 * Error thrown while posting is caught and logged, not propagated, and that task does not run. The
 * worker handler is built once under the class lock and then shared by every worker post.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class TaskExecutor {

    // Keys of the string cipher, set by initKeys()
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    /**
     * Stays null until the first getWorkerHandler call, and is read and written only inside the
     * TaskExecutor.class lock.
     */
    private static Handler workerHandler = null;

    static {
        // Static initializers run in textual order, so the keys that decrypt needs are set before
        // the mainHandler field below is initialized.
        initKeys();
    }

    /**
     * Bound to the main Looper when the class loads, so tasks posted from any thread run on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Hands the task to the worker thread when called on the main thread, else runs it at once
    public static void runOrPostWorker(Task task) {
        // On the main thread the task is queued, never run inline, so the UI thread is not blocked
        // by it.
        if (isMainThread()) {
            try {
                getWorkerHandler().post(task);

            }catch (Error e){
                Logger.log(decrypt("", 12).intern(),decrypt("", 36).intern(), false);
            }
        } else {
            task.run();
        }
    }

    public static void runOnMainThread(Task task) {
        // Off the main thread the task runs later from the main queue; on it, the task finishes
        // before this method returns.
        if (!isMainThread()) {
            postToMainThread(task);
        } else {
            task.run();
        }
    }

    public static void postToMainThread(Task task) {
        try {
            getMainHandler().post(task);

        }catch (Error e){
            Logger.log(decrypt("", 12).intern(),decrypt("", 29).intern(), false);
        }
    }

    public static void postToWorkerThread(Task task) {
        try {
            getWorkerHandler().post(task);

        }catch (Error e){
            Logger.log(decrypt("", 12).intern(),decrypt("", 36).intern(), false);
        }
    }

    private static boolean isMainThread(){
        // A thread with no Looper gets null from myLooper, so it counts as not main.
        return(Looper.myLooper() == Looper.getMainLooper());
    }

    public static Handler getWorkerHandler() {
        // The class lock stops two first callers from each creating a thread and a handler.
        synchronized (TaskExecutor.class) {
            if (workerHandler == null) {
                try {
                    HandlerThread workerThread = new HandlerThread(decrypt("", 10).intern());
                    initHandler:
                    {
                        // Up to three attempts to start the worker thread
                        for (int i = 0; i < 3; i++) {
                            try {
                                workerThread.start();
                                // HandlerThread.getLooper waits until the started thread has
                                // prepared its Looper, so the handler is bound to a running loop.
                                workerHandler = new Handler(workerThread.getLooper());
                                // Leaves the labelled block on success, which skips the fallback
                                // assignment below.
                                break initHandler;
                            } catch (Error e) {
                                Logger.log(decrypt("", 12).intern(), decrypt("", 48).intern(), true);
                            }
                        }
                        // Runs only after all three attempts threw an Error; an Error here goes to
                        // the outer catch instead of a retry.
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                }catch (Error e){
                    Logger.log(decrypt("", 12).intern(),decrypt("", 35).intern(), true);
                }
            }

            return workerHandler;
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void postDelayedToWorkerThread(Task action, long delayMillis) {
        try {
            // The delay is counted on the uptime clock; for example, 500 runs the task about half
            // a second later on the worker thread.
            getWorkerHandler().postDelayed(action, delayMillis);

        }catch (Error e){
            Logger.log(decrypt("", 12).intern(),decrypt("", 36).intern(), false);
        }
    }

    public static void postDelayedToMainThread(Task action, long delayMillis) {
        try {
            getMainHandler().postDelayed(action, delayMillis);

        }catch (Error e){
            Logger.log(decrypt("", 12).intern(),decrypt("", 37).intern(), false);
        }
    }

    // Decodes an obfuscated string with a 16-round TEA-style block cipher over pairs of chars
    private static String decrypt(String data, int length) {
        // The lock is needed because DecodeState.index is shared static state that every call
        // resets and advances.
        synchronized (DecodeState.lock) {
            char[] ciphertext = data != null ? data.toCharArray() : null;
            char[] plaintext = new char[ciphertext.length];
            DecodeState.index = 0;

            char[] block = new char[2];
            // Reads the input two chars at a time as one 32-bit block split into two 16-bit
            // halves.
            while (DecodeState.index < ciphertext.length) {
                block[0] = ciphertext[DecodeState.index];
                block[1] = ciphertext[DecodeState.index + 1];

                // Every block starts from the same sum. Each of the 16 rounds reverses the second
                // half first, then the first half, and then subtracts 40503 from sum; the char
                // casts keep each half at 16 bits.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char v0 = block[0];
                    char v1 = (char) (block[1] - ((v0 + sum) ^ ((v0 << 4) + key2) ^ ((v0 >>> 5) + key3)));
                    block[1] = v1;
                    block[0] = (char) (v0 - (((v1 >>> 5) + key1) ^ ((v1 + sum) ^ ((v1 << 4) + key0))));
                    sum -= 40503;
                }

                plaintext[DecodeState.index] = block[0];
                plaintext[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }

            // Keeps only the first length chars, so the result can be shorter than the even-sized
            // decoded buffer.
            return new String(plaintext, 0, length);
        }
    }

    /**
     * Package-private and also called by the static block; calling it again only writes the same
     * four constants.
     */
    static void initKeys() {
        key2 = '\u9db4';
        key1 = '\u0366';
        key3 = '\ud5d9';
        key0 = '\uafcd';
    }
}
