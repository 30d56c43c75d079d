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

  public static QihooUserInfo parse(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
    {
      QihooUserInfo localQihooUserInfo = null;
      try
      {
        JSONObject localJSONObject1 = new JSONObject(paramString);
        String str = localJSONObject1.optString("status", null);
        JSONObject localJSONObject2 = localJSONObject1.optJSONObject("data");
        // a response with a status keeps the user fields under "data"; a bare one counts as "ok"
        if ((!TextUtils.isEmpty(str)) && (localJSONObject2 != null))
          localJSONObject1 = localJSONObject2;
        else
          str = "ok";
        if ((str != null) && (str.equals("ok")))
        {
          String id = localJSONObject1.getString("id");
          String name = localJSONObject1.getString("name");
          String avatar = localJSONObject1.getString("avatar");
          localQihooUserInfo = new QihooUserInfo();
          localQihooUserInfo.userId = id;
          localQihooUserInfo.userName = name;
          localQihooUserInfo.avatarUrl = avatar;
          if (localJSONObject1.has("sex"))
            localQihooUserInfo.sex = localJSONObject1.getString("sex");
          if (localJSONObject1.has("area"))
            localQihooUserInfo.area = localJSONObject1.getString("area");
          if (localJSONObject1.has("nick"))
            localQihooUserInfo.nickName = localJSONObject1.getString("nick");
          return localQihooUserInfo;
        }
      }
      catch (JSONException localJSONException)
      {
        localJSONException.printStackTrace();
        return localQihooUserInfo;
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
