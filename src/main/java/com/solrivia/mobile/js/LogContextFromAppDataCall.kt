package com.solrivia.mobile.js

import com.solrivia.mobile.js.modules.AppDataServiceBase
import com.solrivia.mobile.logger.LogContext

/**
 * Extension form of [logContextFromAppData], as the banner view calls it.
 */
fun AppDataServiceBase.logContextFromAppData(): () -> LogContext = logContextFromAppData(this)
