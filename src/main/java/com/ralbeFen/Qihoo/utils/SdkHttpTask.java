package com.ralbeFen.Qihoo.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SdkHttpTask extends AsyncTask<String, Void, String>
{
  private Context context;
  private SdkHttpCallback callback;
  private int retryCount = 0;
  private boolean usePost;
  private ArrayList<NameValuePair> postParams;
  
  public SdkHttpTask(Context paramContext)
  {
    this.context = paramContext;
  }

  // tries the request up to three times until a body is read
  private String request(String[] paramArrayOfString)
  {
    String str = null;
    while ((str == null) && (retryCount < 3))
    {
      if (isCancelled())
      {
        str = null;
        break;
      }
      try
      {
        String url = paramArrayOfString[0];
        HttpResponse response;
        if (usePost)
        {
          ArrayList<NameValuePair> params = postParams;
          boolean hasParams = params != null;
          url = url.replaceAll(" ", "%20");
          HttpClient httpClient = new DefaultHttpClient();
          HttpParams clientParams = httpClient.getParams();
          HttpConnectionParams.setConnectionTimeout(clientParams, 15000);
          HttpConnectionParams.setSoTimeout(clientParams, 20000);
          HttpClientParams.setRedirecting(clientParams, false);
          HttpPost httpPost = new HttpPost(url);
          httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
          httpPost.setHeader("Charset", "UTF-8");
          if (hasParams)
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
          response = httpClient.execute(httpPost);
        }
        else
        {
          url = url.replaceAll(" ", "%20");
          HttpClient httpClient = new DefaultHttpClient();
          HttpParams clientParams = httpClient.getParams();
          HttpConnectionParams.setConnectionTimeout(clientParams, 15000);
          HttpConnectionParams.setSoTimeout(clientParams, 20000);
          HttpClientParams.setRedirecting(clientParams, false);
          HttpGet httpGet = new HttpGet(url);
          httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded");
          httpGet.setHeader("Charset", "UTF-8");
          response = httpClient.execute(httpGet);
        }
        if ((response != null) && (!isCancelled()))
        {
          HttpEntity httpentity = response.getEntity();
          if (httpentity != null)
          {
            InputStream is = httpentity.getContent();
            if (is != null)
              str = readStream(is);
          }
        }
      }
      catch (SSLHandshakeException e)
      {
        e.printStackTrace();
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
      }
      catch (ClientProtocolException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      retryCount = (1 + retryCount);
    }
    return str;
  }

  @Override
  protected void onCancelled()
  {
    super.onCancelled();
    if (callback != null)
    {
      callback.onCancel();
      callback = null;
    }
  }

  @Override
  protected void onPostExecute(String paramString)
  {
    super.onPostExecute(paramString);
    if ((callback != null) && (!isCancelled()))
    {
      callback.onResult(paramString);
      callback = null;
    }
  }

  public final void start(SdkHttpCallback paramSdkHttpCallback, String paramString)
  {
    this.callback = paramSdkHttpCallback;
    this.usePost = false;
    this.retryCount = 0;
    execute(new String[] { paramString });
  }

  private static String readStream(InputStream paramInputStream)
  {
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream));
    StringBuilder localStringBuilder = new StringBuilder();
    try
    {
      while (true)
      {
        String str = localBufferedReader.readLine();
        if (str == null)
          break;
        localStringBuilder.append(str);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      return null;
    }
    finally
    {
      try
      {
        paramInputStream.close();
      }
      catch (IOException localIOException1)
      {
        localIOException1.printStackTrace();
      }
    }
    return localStringBuilder.toString();
  }

  @Override
  protected String doInBackground(String... arg1)
  {
    return request(arg1);
  }
}
