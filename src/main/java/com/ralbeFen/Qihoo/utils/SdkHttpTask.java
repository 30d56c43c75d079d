/*
 * Performs one HTTP GET, or a form-encoded POST when usePost is set, on a background thread and
 * delivers the body to an SdkHttpCallback on the main thread. start stores the callback, resets
 * the retry state and executes the task. doInBackground calls request, which loops over attempts
 * and uses readStream to collect the body. onPostExecute or onCancelled then reports to the
 * callback once and drops it. Each instance can be started only once, as AsyncTask allows.
 */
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
  /**
   * Counts attempts across the loop in request; start resets it so the three-attempt limit applies
   * to each run.
   */
  private int retryCount = 0;
  private boolean usePost;
  /**
   * Form fields sent as the POST body; when null, the POST goes out with no entity.
   */
  private ArrayList<NameValuePair> postParams;
  
  public SdkHttpTask(Context paramContext)
  {
    this.context = paramContext;
  }

  // tries the request up to three times until a body is read
  private String request(String[] urls)
  {
    String result = null;
    // For example, two IOExceptions followed by a readable body return that body on the third
    // pass. Three failures leave result null. An empty body "" also ends the loop, because it is
    // not null.
    while ((result == null) && (retryCount < 3))
    {
      if (isCancelled())
      {
        result = null;
        break;
      }
      try
      {
        // Only the first URL passed to execute is used; any others are ignored.
        String url = urls[0];
        HttpResponse response;
        if (usePost)
        {
          // Spaces are the only characters escaped here, so the rest of the URL must already be
          // encoded.
          url = url.replaceAll(" ", "%20");
          HttpClient httpClient = new DefaultHttpClient();
          HttpParams clientParams = httpClient.getParams();
          HttpConnectionParams.setConnectionTimeout(clientParams, 15000);
          HttpConnectionParams.setSoTimeout(clientParams, 20000);
          // Redirects are not followed, so whatever body a redirect response carries is what gets
          // read.
          HttpClientParams.setRedirecting(clientParams, false);
          HttpPost httpPost = new HttpPost(url);
          httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
          httpPost.setHeader("Charset", "UTF-8");
          if (postParams != null)
            httpPost.setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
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
        // A cancellation that arrives while the request is in flight discards the response. The
        // next pass then breaks out at the cancellation check at the top of the loop.
        if ((response != null) && (!isCancelled()))
        {
          HttpEntity httpentity = response.getEntity();
          if (httpentity != null)
          {
            InputStream is = httpentity.getContent();
            if (is != null)
              result = readStream(is);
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
      retryCount++;
    }
    return result;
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
  protected void onPostExecute(String result)
  {
    super.onPostExecute(result);
    // Skipped when the task was cancelled, so the callback sees either onResult or onCancel, never
    // both.
    if ((callback != null) && (!isCancelled()))
    {
      callback.onResult(result);
      callback = null;
    }
  }

  public final void start(SdkHttpCallback callback, String url)
  {
    this.callback = callback;
    this.usePost = false;
    this.retryCount = 0;
    execute(url);
  }

  /**
   * Joins lines without their line breaks, so a multi-line body comes back as one line. A read
   * error returns null, which makes request retry.
   */
  private static String readStream(InputStream in)
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    StringBuilder builder = new StringBuilder();
    try
    {
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
          break;
        builder.append(line);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return builder.toString();
  }

  @Override
  protected String doInBackground(String... urls)
  {
    return request(urls);
  }
}
