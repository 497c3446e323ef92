/*
 * Exposes the kotlinx.coroutines IO scheduler singleton as a static field. The field is set during
 * class initialization, after Dispatchers has been loaded.
 */
package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public abstract class BidTokenDefaults {
   public static final DefaultIoScheduler bidTokenFormat;

   static {
      // Reading this field makes sure Dispatchers is initialized first.
      DefaultScheduler defaultScheduler = Dispatchers.Default;
      bidTokenFormat = DefaultIoScheduler.INSTANCE;
   }
}
