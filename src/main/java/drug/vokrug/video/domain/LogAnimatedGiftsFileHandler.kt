package drug.vokrug.video.domain

import drug.vokrug.server.data.loading.FileInfo

// Ignores the emitted file info
val LogAnimatedGiftsFileHandler: (FileInfo) -> Unit = { }
