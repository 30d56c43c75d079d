package com.ralbeFen.Qihoo.utils;

public abstract interface SdkHttpCallback
{
  public abstract void onCancel();

  public abstract void onResult(String paramString);
}
