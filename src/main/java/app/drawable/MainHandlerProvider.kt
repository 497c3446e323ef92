package app.drawable

import android.os.Handler
import android.os.Looper

// Creates a handler bound to the main looper
val MainHandlerProvider: () -> Handler =
  {
    Handler(Looper.getMainLooper())
  }
