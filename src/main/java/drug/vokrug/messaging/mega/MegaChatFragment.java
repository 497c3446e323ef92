package drug.vokrug.messaging.mega;

import androidx.fragment.app.Fragment;

/**
 * Фрагмент отображения мегачата
 */
public class MegaChatFragment extends Fragment {
}
