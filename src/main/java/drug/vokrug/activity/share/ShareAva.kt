package drug.vokrug.activity.share

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.share.internal.j
import drug.vokrug.deeplink.IDeepLinkUseCases
import javax.inject.Inject

class ShareAva : AppCompatActivity() {

    @Inject lateinit var deepLinkUseCases: IDeepLinkUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        j.r(this)
        super.onCreate(savedInstanceState)

        extractPhotoUri()?.let { photoUri ->
            val deepLink = deepLinkUseCases.getUploadAlbumPhotoDeepLink(photoUri)
            val intent = deepLinkUseCases.getLaunchIntent(this, deepLink)
            intent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.SHARE_PHOTO.value)
            startActivity(intent)
            finish()
        }
    }
}
