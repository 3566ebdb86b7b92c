package bz.techlog.nichino.farmer.views.cropview;

/**
 * Receives the result of an asynchronous CropView operation on the main thread.
 */
public interface CallBackResult<T> {
    void execute(T result);
}
