/*
 * Installs a process-wide uncaught-exception handler as a two-argument suspend lambda. invoke
 * builds a fresh copy through create and runs its body at once, returning Unit whatever the body
 * returns; the body never suspends. The body saves the current default handler into the shared
 * CrashHandlerHolder and installs a CrashUncaughtHandler built on that holder.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CrashHandlerInstaller extends SuspendLambda implements Function2 {
   public final CrashHandlerHolder crashHandler;

   public CrashHandlerInstaller(CrashHandlerHolder crashHandler, Continuation completion) {
      super(2, completion);
      this.crashHandler = crashHandler;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CrashHandlerInstaller(this.crashHandler, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CrashHandlerInstaller installer = (CrashHandlerInstaller) this.create(p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      installer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      CrashHandlerHolder crashHandler = this.crashHandler;
      // Install only once, keeping the previous handler to delegate to.
      if (crashHandler.previousHandler == null) {
         // The current handler must be read before it is replaced, because afterwards
         // getDefaultUncaughtExceptionHandler would return the new handler.
         crashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
         Thread.setDefaultUncaughtExceptionHandler(new CrashUncaughtHandler(crashHandler));
      }
      return Unit.INSTANCE;
   }
}
