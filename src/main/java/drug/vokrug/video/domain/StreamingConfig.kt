package drug.vokrug.video.domain

const val DEFAULT = "default"
