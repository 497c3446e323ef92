package drug.vokrug.video.domain

import drug.vokrug.server.data.loading.FileInfo

// Ignores the emitted pair
val LogAnimatedGiftsPairHandler: (Pair<FileInfo, FileInfo>) -> Unit = { }
