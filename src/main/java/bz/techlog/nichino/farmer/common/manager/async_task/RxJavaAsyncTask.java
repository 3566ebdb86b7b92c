/*
 * Reproduces the AsyncTask lifecycle on RxJava. execute builds one chain: onPreExecute runs on the
 * task's scheduler, then doInBackground runs on a fixed thread pool sized to the processor count.
 * The outcome is posted to the main thread through a Handler as onPostExecute or onCancelled. The
 * background result crosses threads in an AtomicReference. cancel and cleanUp share the executor,
 * handler and pre-execute fields and set them to null, so publishProgress must be called before
 * either of them runs.
 */
package bz.techlog.nichino.farmer.common.manager.async_task;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public abstract class RxJavaAsyncTask<Params, Progress, Result> {
    private final String taskName;
    /**
     * Thread for onPreExecute and for observing the chain's end; the one-argument constructor uses
     * the shared single-thread scheduler.
     */
    private final Scheduler scheduler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pool sized to the available processors; it is shut down by cancel, by disposal of the chain
     * and by cleanUp.
     */
    private ExecutorService bgExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Set by cancel or by disposal, and checked in both subscribe callbacks so that nothing is
     * posted afterwards.
     */
    private boolean isCancelled = false;
    /**
     * Starts as an already-completed Completable; execute replaces it with the onPreExecute step.
     */
    private Completable preExecuteCompletable = Completable.complete();

    public RxJavaAsyncTask(final String taskName) {
        this.taskName = taskName;
        scheduler = Schedulers.single();
    }

    public RxJavaAsyncTask(final String taskName, final Scheduler scheduler) {
        this.taskName = taskName;
        this.scheduler = scheduler;
    }

    public void execute(final Params... params) {
        // onPreExecute runs on the task's scheduler, not on the main thread, unless the caller
        // passed a main-thread scheduler.
        preExecuteCompletable = Completable.fromCallable(() -> {
                    onPreExecute();
                    return null;
                })
                .subscribeOn(scheduler)
                .observeOn(scheduler);

        // A Completable completes without a value, so the result is parked here for the completion
        // callback to hand to onPostExecute.
        final AtomicReference<Result> result = new AtomicReference<>();

        // The chain runs onPreExecute, then computes the result in the background before
        // delivering it.
        preExecuteCompletable.andThen(Completable.fromCallable(() -> {
                    result.set(doInBackground(params));
                    return null;
                }).subscribeOn(Schedulers.from(bgExecutor)))
                .subscribeOn(Schedulers.from(bgExecutor))
                .observeOn(scheduler)
                .doOnDispose(() -> {
                    isCancelled = true;
                    bgExecutor.shutdownNow();
                })
                .subscribe(
                        () -> {
                            // Success is delivered only if no cancel happened meanwhile; cleanUp
                            // runs right after onPostExecute, inside the same posted block on the
                            // main thread.
                            if (isCancelled) {
                            } else {
                                mainHandler.post(() -> {
                                    onPostExecute(result.get());
                                    cleanUp();
                                });
                            }
                        },
                        e -> {
                            // Any error other than a cancellation is reported on the main thread
                            // as onCancelled with a null result.
                            if (e instanceof CancellationException || isCancelled) {
                            } else {
                                mainHandler.post(() -> {
                                    onCancelled(null);
                                    cleanUp();
                                });
                            }
                        });
    }

    /**
     * Acts only when mayInterruptIfRunning is true; a false argument leaves the task unchanged.
     */
    public void cancel(final boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            isCancelled = true;
            if (preExecuteCompletable != null) {
                preExecuteCompletable = preExecuteCompletable.doOnSubscribe(Disposable::dispose);
            }
            if (bgExecutor != null) {
                // shutdownNow interrupts running doInBackground work; the fields are nulled, so a
                // later cleanUp skips them.
                bgExecutor.shutdownNow();
                bgExecutor = null;
            }
            if (mainHandler != null) {
                // Drops any onPostExecute, onCancelled or progress posts that have not run yet.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
        }
    }


    public abstract Result doInBackground(Params... params);

    /**
     * Meant to be called from doInBackground; onProgressUpdate then runs later on the main thread.
     */
    public void publishProgress(Progress... values) {
        mainHandler.post(() -> {
            onProgressUpdate(values);
        });
    }

    public void onPreExecute() {

    }

    public void onPostExecute(Result result) {

    }

    public void onCancelled(Result result) {

    }

    public void onProgressUpdate(Progress... values) {
        
    }

    /**
     * Unlike cancel, this uses shutdown, which lets submitted pool work finish; it also removes
     * pending main-thread posts.
     */
    public void cleanUp() {
        if (preExecuteCompletable != null) {
            preExecuteCompletable = null;
        }

        if (bgExecutor != null) {
            bgExecutor.shutdown();
            bgExecutor = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
