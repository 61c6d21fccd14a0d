package zj.sdk.charge;

public abstract interface BillingCallback
{
  public abstract void onBillingSuccess(String billingIndex);

  public abstract void onBillingFail(String billingIndex, int errorcode);
  
  /**
   * 用户取消订购
   * @param billingIndex
   */
  public abstract void onUserOperCancel(String billingIndex);
}
