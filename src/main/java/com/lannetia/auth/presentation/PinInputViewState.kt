/*
 * Pin input state: the text of each digit and the index holding focus.
 */
package com.lannetia.auth.presentation

data class PinInputViewState(
    val digits: List<String>,
    val focusedIndex: Int
)
