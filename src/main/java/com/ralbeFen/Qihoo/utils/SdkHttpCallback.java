/*
 * Receives the outcome of one SdkHttpTask: either the response body, which may be null, or a
 * cancellation.
 */
package com.ralbeFen.Qihoo.utils;

public interface SdkHttpCallback
{
  public void onCancel();

  public void onResult(String result);
}
