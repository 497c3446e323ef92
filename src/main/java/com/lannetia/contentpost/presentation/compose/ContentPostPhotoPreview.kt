/*
 * Shows a bitmap as a square thumbnail with a small round remove button over its top-right corner.
 * The outer box sets size and spacing, the image fills it, and an overlaid circle holds the close
 * icon and passes taps to onClickRemove. Removal itself is left to the caller.
 */
package com.lannetia.contentpost.presentation.compose

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R

@Composable
fun ContentPostPhotoPreview(
    bitmap: Bitmap,
    onClickRemove: () -> Unit
) {
    // Padding comes before size, so the image stays 96 dp while the whole slot takes 112 by 104
    // dp.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 0.dp, top = 0.dp, bottom = 8.dp)
            .size(96.dp)
    ) {
        // FillBounds stretches the bitmap to the square, so non-square photos are distorted rather
        // than cropped.
        Image(
            modifier = Modifier.fillMaxSize(),
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillBounds
        )

        // The 6 dp padding is applied before the background, so the 24 dp dark circle sits inset
        // from the corner and only that circle is clickable.
        Box(
            modifier = Modifier
                .padding(6.dp)
                .background(Color.Black.copy(alpha = 0.38f), shape = CircleShape)
                .size(24.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = onClickRemove),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.size(18.dp),
                painter = painterResource(R.drawable.ic_close_white),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
