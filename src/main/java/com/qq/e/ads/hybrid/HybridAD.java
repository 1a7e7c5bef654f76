/*
 * Wraps the hybrid ad object built by the factory and forwards loadUrl to it, holding back calls
 * made before that object is ready. A one-shot latch is released by both the success and the error
 * callback. A loadUrl that arrives too early starts a thread that waits up to 30 seconds on the
 * latch, then either forwards the URL or logs and passes 2001 to a(int).
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD implements HADI {
  /**
   * Count of one, so the first countDown releases every waiter and any later await returns at
   * once.
   */
  private CountDownLatch countDownLatch = new CountDownLatch(1);
  private HybridADListener listener;
  private HybridADSetting setting;

  public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
    this.setting = setting;
    this.listener = listener;
    a(context, "NO_POS_ID");
  }

  @Deprecated
  public HybridAD(Context context, String appId, HybridADSetting setting,
      HybridADListener listener) {
    this(context, setting, listener);
    c(); 
  }

  @Override
  protected final Object a(Context context, POFactory poFactory, String appId, String posId,
      String uoId) {
    return poFactory.getHybridAD(setting, listener);
  }

  @Override
  protected final void a(Object adObject) {
    countDownLatch.countDown();
  }

  @Override
  protected final void b(int errorCode) {
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    // Also counted down on failure, so a waiting loadUrl thread wakes right away instead of
    // sitting out the full timeout.
    countDownLatch.countDown();
  }

  @Override
  public void loadUrl(final String url) {
    if (!b()) {
      return;
    }
    if (a()) {
      if (a != null) {
        ((HADI) a).loadUrl(url);
      } else {
        a("loadUrl");
      }
    } else {
      final HybridAD ad = this;
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // Wait up to 30 seconds for the ad instance to be initialized
            ad.countDownLatch.await(30, TimeUnit.SECONDS);
            if (ad.a() && ad.a != null) {
              ((HADI) ad.a).loadUrl(url);
            } else {
              GDTLogger.e("初始化错误：广告实例未被初始化");
              ad.a(2001);
            }
          } catch (InterruptedException e) {
            GDTLogger.e("初始化错误：广告实例未被初始化");
            ad.a(2001);
          }
        }
      }).start();
    }
  }
}
