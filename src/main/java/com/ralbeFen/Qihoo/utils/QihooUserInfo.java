/*
 * Turns a JSON user-info response into a QihooUserInfo holding the id, name and avatar, plus sex,
 * area and nickname when present; hasUserId lets callers check the result before using getUserId.
 */
package com.ralbeFen.Qihoo.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooUserInfo
{
  private String area;
  private String avatarUrl;
  private String nickName;
  private String sex;
  private String userId;
  private String userName;

  /**
   * Returns null for a null or empty response, for unparseable JSON, or for a status other than
   * "ok". For example, {"status":"fail","data":{}} yields null, while
   * {"id":"1","name":"a","avatar":"b"} yields a filled object.
   */
  public static QihooUserInfo parse(String response)
  {
    if (!TextUtils.isEmpty(response))
    {
      QihooUserInfo userInfo = null;
      try
      {
        JSONObject json = new JSONObject(response);
        String status = json.optString("status", null);
        JSONObject data = json.optJSONObject("data");
        // a response with a status keeps the user fields under "data"; a bare one counts as "ok"
        if ((!TextUtils.isEmpty(status)) && (data != null))
          json = data;
        else
          status = "ok";
        // If id, name or avatar is missing, getString throws and the catch returns null, because
        // userInfo has not been created yet.
        if ((status != null) && (status.equals("ok")))
        {
          String id = json.getString("id");
          String name = json.getString("name");
          String avatar = json.getString("avatar");
          userInfo = new QihooUserInfo();
          userInfo.userId = id;
          userInfo.userName = name;
          userInfo.avatarUrl = avatar;
          if (json.has("sex"))
            userInfo.sex = json.getString("sex");
          if (json.has("area"))
            userInfo.area = json.getString("area");
          if (json.has("nick"))
            userInfo.nickName = json.getString("nick");
          return userInfo;
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        return userInfo;
      }
    }
    return null;
  }

  public final boolean hasUserId()
  {
    return !TextUtils.isEmpty(this.userId);
  }

  public final String getUserId()
  {
    return this.userId;
  }
}
