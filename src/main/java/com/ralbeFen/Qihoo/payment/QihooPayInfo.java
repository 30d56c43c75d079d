/*
 * Holds the parameters of one payment order as plain strings: the order and product, the paying
 * user and role, the server, the callback and notify URLs, a token and free-form extra data.
 * Callers fill it through the setters and later read it back through the getters. The class never
 * validates, converts or copies anything, so every field starts as null and keeps exactly the last
 * string stored. All accessors are final, so a subclass cannot change how a value is stored or
 * returned.
 */
package com.ralbeFen.Qihoo.payment;

public class QihooPayInfo
{
  /**
   * Kept as text, not a number, so the amount's format and unit are whatever the caller stores.
   */
  private String amount;
  private String callbackUrl;
  private String ext;
  private String notifyUrl;
  private String orderId;
  private String productName;
  private String roleId;
  private String roleName;
  private String serverId;
  private String subject;
  /**
   * Stored as given; a null or empty token is accepted here without any check.
   */
  private String token;
  private String userId;

  public final String getCallbackUrl()
  {
    return this.callbackUrl;
  }

  public final String getExt()
  {
    return this.ext;
  }

  public final String getNotifyUrl()
  {
    return this.notifyUrl;
  }

  public final String getOrderId()
  {
    return this.orderId;
  }

  public final String getProductName()
  {
    return this.productName;
  }

  public final String getRoleId()
  {
    return this.roleId;
  }

  public final String getRoleName()
  {
    return this.roleName;
  }

  public final String getServerId()
  {
    return this.serverId;
  }

  public final String getSubject()
  {
    return this.subject;
  }

  public final String getToken()
  {
    return this.token;
  }

  public final String getUserId()
  {
    return this.userId;
  }

  public final void setAmount(String paramString)
  {
    this.amount = paramString;
  }

  public final void setCallbackUrl(String paramString)
  {
    this.callbackUrl = paramString;
  }

  public final void setExt(String paramString)
  {
    this.ext = paramString;
  }

  public final void setNotifyUrl(String paramString)
  {
    this.notifyUrl = paramString;
  }

  public final void setOrderId(String paramString)
  {
    this.orderId = paramString;
  }

  public final void setProductName(String paramString)
  {
    this.productName = paramString;
  }

  public final void setRoleId(String paramString)
  {
    this.roleId = paramString;
  }

  public final void setRoleName(String paramString)
  {
    this.roleName = paramString;
  }

  public final void setServerId(String paramString)
  {
    this.serverId = paramString;
  }

  public final void setSubject(String paramString)
  {
    this.subject = paramString;
  }

  public final void setToken(String paramString)
  {
    this.token = paramString;
  }

  public final void setUserId(String paramString)
  {
    this.userId = paramString;
  }
}
