package com.melvozo.student.view.dsbridge;

/**
 * Given to an asynchronous bridge method (one whose last parameter is a CompletionHandler); the
 * method answers the page through it, once with complete, or several times with setProgressData.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
