/*
 * Receives the three outcomes of a charge, each tagged with the caller's billing index.
 */
package zj.sdk.charge;

public interface BillingCallback
{
  public void onBillingSuccess(String billingIndex);

  public void onBillingFail(String billingIndex, int errorcode);
  
  /**
   * 用户取消订购
   * @param billingIndex
   */
  public void onUserOperCancel(String billingIndex);
}
