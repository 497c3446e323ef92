/*
 * Entry activity for a photo shared from another app as a message. It takes the shared Uri and
 * builds a send-photo-message deep link. It launches that link tagged with the share-photo source,
 * then closes itself.
 */
package drug.vokrug.activity.share

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import drug.vokrug.deeplink.IDeepLinkUseCases
import javax.inject.Inject

class SharePhotoMessage : AppCompatActivity() {

    @Inject lateinit var deepLinkUseCases: IDeepLinkUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so deepLinkUseCases is ready.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // A null Uri leads to no launch from here.
        extractPhotoUri()?.let { photoUri ->
            val deepLink = deepLinkUseCases.getSendPhotoMessageDeepLink(photoUri)
            val intent = deepLinkUseCases.getLaunchIntent(this, deepLink)
            intent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.SHARE_PHOTO.value)
            startActivity(intent)
            finish()
        }
    }
}
