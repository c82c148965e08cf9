/*
 * Callback contract: OnBackResult receives one untyped result object.
 */
package com.melvozo.student.logic.service;

public interface ICallbackResult {
    public void OnBackResult(Object result);
}
