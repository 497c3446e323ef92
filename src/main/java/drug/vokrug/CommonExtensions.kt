/*
 * Picks a random list element (an empty list makes nextInt throw) and runs a block only from
 * Lollipop up or only below it.
 */
package drug.vokrug

import android.os.Build

import java.util.Random

fun <E> List<E>.getRandomElement(): E {
    return this[Random().nextInt(size)]
}

fun runOnLollipopAndAbove(block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        block()
    }
}

fun runOnKitKatAndBelow(block: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        block()
    }
}
