package com.talnevex.sdk.proxy;

import com.talnevex.sdk.core.Throttler;
import com.talnevex.sdk.model.ProxySessionConfig;

import kotlinx.coroutines.CoroutineScope;

public final class TunneledSessionFactoryKt {
   // Bit 0x20 of the mask means the last argument was omitted and defaults to 0.
   public static TunneledSession create$default(ITunneledSessionFactory factory, short id, ProxySessionConfig config, Throttler.NwPermission permission, ProxyClient client, CoroutineScope scope, int acquiredNwThreads, int defaultMask, Object superMarker) {
      // A non-null superMarker rejects the call before any default is applied.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
      } else {
         if ((defaultMask & 32) != 0) {
            acquiredNwThreads = 0;
         }

         // Every other argument passes through unchanged; only acquiredNwThreads may have been replaced.
         return factory.create(id, config, permission, client, scope, acquiredNwThreads);
      }
   }
}
