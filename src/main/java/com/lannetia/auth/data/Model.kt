/*
 * Tells whether the language flavor found under the given key is FRIM.
 */
package com.lannetia.auth.data

import drug.vokrug.LangFlavor
import drug.vokrug.getLangFlavor

internal fun isFrim() = getLangFlavor("dgvg") == LangFlavor.FRIM
