// Stand-in for the interface that Android's data-binding compiler generates into each app (it is in
// no library). The app declares no binding adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
