/*
 * Holds one charge point's settings as strings, filled field by field through putValue from parsed
 * configuration. Lookups elsewhere use the getters: the code for SMS and telecom payments, and the
 * nickname for the unicom-style SDK path.
 */
package zj.sdk.charge;

public class ChargeInfo
{
  private String key;
  private String feeTip;
  private String tip_suc;
  private String code;
  private String name;
  private String money;
  private String feeNickName;

  /**
   * Key names differ from field names: "fee_sucTip" fills tip_suc, "feeCode" fills code, and
   * "key_nickname" fills feeNickName. Matching is case-sensitive. An unknown or null keyName is
   * ignored, and a repeated name overwrites the earlier value.
   */
  public void putValue(String keyName, String value)
  {
    if ("key".equals(keyName)) {
      setKey(value);
      return;
    }
    if ("feeTip".equals(keyName))
    {
      setFeeTip(value);
      return;
    }
    if ("fee_sucTip".equals(keyName))
    {
      settip_suc(value);
      return;
    }
    if ("feeCode".equals(keyName))
    {
      setCode(value);
      return;
    }if ("name".equals(keyName))
    {
      setName(value);
      return;
    }if("money".equals(keyName)){
    	setMoney(value);
    	return;
    }
    if("key_nickname".equals(keyName)){
    	this.feeNickName = value;
    	return;
    }
  }

  public void setFeeTip(String feeTip)
  {
    this.feeTip = feeTip;
  }

  public String getFeeTip()
  {
    return this.feeTip;
  }

  public void settip_suc(String tip_suc)
  {
    this.tip_suc = tip_suc;
  }

  public String gettip_suc()
  {
    return this.tip_suc;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public String getCode()
  {
    return this.code;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setMoney(String money)
  {
    this.money = money;
  }

  public String getMoney()
  {
    return this.money;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getKey()
  {
    return this.key;
  }
  
  public String getFeeNickName(){
	  return this.feeNickName;
  }
}
